/*
 * Binds an order list entry: a LinearLayout root with eight text views and one status image, all
 * required. inflate builds the tree from the view_order_item layout and passes its root to bind,
 * and bind can also be called directly on a tree that already exists. bind checks the nine ids in
 * declaration order and builds the binding only when every lookup succeeds. The first missing one
 * ends binding with a NullPointerException carrying its resource name.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewOrderItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView dateOrderText;

  @NonNull
  public final TextView orderDateLabel;

  @NonNull
  public final TextView orderNumberText;

  /**
   * The only child in this binding that is not a TextView; bind looks it up as an ImageView.
   */
  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView totalsLabel;

  @NonNull
  public final TextView totalsText;

  /**
   * Private, so callers get instances only from bind or inflate.
   */
  private ViewOrderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryText,
      @NonNull TextView dateOrderText, @NonNull TextView orderDateLabel,
      @NonNull TextView orderNumberText, @NonNull ImageView statusImage,
      @NonNull TextView statusLabel, @NonNull TextView statusText, @NonNull TextView totalsLabel,
      @NonNull TextView totalsText) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.dateOrderText = dateOrderText;
    this.orderDateLabel = orderDateLabel;
    this.orderNumberText = orderNumberText;
    this.statusImage = statusImage;
    this.statusLabel = statusLabel;
    this.statusText = statusText;
    this.totalsLabel = totalsLabel;
    this.totalsText = totalsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the root keeps no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets the inflater build layout params for
    // it, while returning the layout root that bind expects.
    View root = inflater.inflate(R.layout.view_order_item, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and id tracks the current one, so only the first missing
      // view is reported. If dateOrderText and statusText are both absent, the message names
      // dateOrderText.
      id = R.id.categoryText;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.dateOrderText;
      TextView dateOrderText = ViewBindings.findChildViewById(rootView, id);
      if (dateOrderText == null) {
        break missingId;
      }

      id = R.id.orderDateLabel;
      TextView orderDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDateLabel == null) {
        break missingId;
      }

      id = R.id.orderNumberText;
      TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.statusImage;
      // findChildViewById is generic, so if this id resolved to a view that is not an ImageView,
      // the assignment would throw ClassCastException rather than break.
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.totalsLabel;
      TextView totalsLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalsLabel == null) {
        break missingId;
      }

      id = R.id.totalsText;
      TextView totalsText = ViewBindings.findChildViewById(rootView, id);
      if (totalsText == null) {
        break missingId;
      }

      // Reached only after all nine checks passed; the cast requires the root to be a
      // LinearLayout.
      return new ViewOrderItemBinding((LinearLayout) rootView, categoryText, dateOrderText,
          orderDateLabel, orderNumberText, statusImage, statusLabel, statusText, totalsLabel,
          totalsText);
    }
    // Resolves the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
