/*
 * Binds view_order_detail, whose root is a RelativeLayout rather than the ConstraintLayout used by
 * the neighbouring bindings. It holds six TextViews in three label and value pairs, for date,
 * order total and product total. inflate builds the tree and bind finds all six by id in order.
 * bind stops with a NullPointerException naming the first absent view. The root is stored only for
 * getRoot and is cast to RelativeLayout when the binding is constructed.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewOrderDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and a layout whose root has another type
   * fails the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each label field has a matching value field, such as dateText; all six are required.
   */
  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView totalOrderLabel;

  @NonNull
  public final TextView totalOrderText;

  @NonNull
  public final TextView totalProductsLabel;

  @NonNull
  public final TextView totalProductsText;

  private ViewOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateLabel,
      @NonNull TextView dateText, @NonNull TextView totalOrderLabel,
      @NonNull TextView totalOrderText, @NonNull TextView totalProductsLabel,
      @NonNull TextView totalProductsText) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.dateText = dateText;
    this.totalOrderLabel = totalOrderLabel;
    this.totalOrderText = totalOrderText;
    this.totalProductsLabel = totalProductsLabel;
    this.totalProductsText = totalProductsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment; the returned root must be added
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the RelativeLayout root needed by bind. attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search so the exception names the first gap. Example: if
    // totalOrderText is missing, id is R.id.totalOrderText, and the two product views are not
    // searched.
    missingId: {
      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.totalOrderLabel;
      TextView totalOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalOrderLabel == null) {
        break missingId;
      }

      id = R.id.totalOrderText;
      TextView totalOrderText = ViewBindings.findChildViewById(rootView, id);
      if (totalOrderText == null) {
        break missingId;
      }

      id = R.id.totalProductsLabel;
      TextView totalProductsLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalProductsLabel == null) {
        break missingId;
      }

      id = R.id.totalProductsText;
      TextView totalProductsText = ViewBindings.findChildViewById(rootView, id);
      if (totalProductsText == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only here, after all six texts are found, so a wrong
      // root type shows up as ClassCastException.
      return new ViewOrderDetailBinding((RelativeLayout) rootView, dateLabel, dateText,
          totalOrderLabel, totalOrderText, totalProductsLabel, totalProductsText);
    }
    // Reached only through a break; the resource name of the missing view's id becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
