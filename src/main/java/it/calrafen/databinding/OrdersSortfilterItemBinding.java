/*
 * Binds the orders_sortfilter_item layout, a LinearLayout root holding a check ImageView and a
 * text view. inflate builds the tree and calls bind, which finds both children by id. bind throws
 * a NullPointerException naming the first one missing and otherwise builds the object.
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

public final class OrdersSortfilterItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the other bindings here, because
   * bind casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView elementNameText;

  private OrdersSortfilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkImage, @NonNull TextView elementNameText) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.elementNameText = elementNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersSortfilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersSortfilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.orders_sortfilter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersSortfilterItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup: if checkImage is found but elementNameText is not, the break
    // leaves id on elementNameText and the exception names it.
    missingId: {
      id = R.id.checkImage;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.elementNameText;
      TextView elementNameText = ViewBindings.findChildViewById(rootView, id);
      if (elementNameText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the tree's root is not a LinearLayout.
      return new OrdersSortfilterItemBinding((LinearLayout) rootView, checkImage, elementNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
