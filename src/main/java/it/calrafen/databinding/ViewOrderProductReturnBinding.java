/*
 * Binds the view_order_product_return layout, a ConstraintLayout with two text views and three
 * image views, all required. The inflate overloads create the tree and hand its root to bind. bind
 * looks up the five children in order and builds the binding only if none is missing. The first
 * missing child stops binding with a NullPointerException that names its resource.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewOrderProductReturnBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ImageView bgBlur;

  @NonNull
  public final ImageView checkProduct;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final TextView titleText;

  /**
   * Private; instances come only from bind, once all five children are found.
   */
  private ViewOrderProductReturnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorText, @NonNull ImageView bgBlur, @NonNull ImageView checkProduct,
      @NonNull ImageView photoImageView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.bgBlur = bgBlur;
    this.checkProduct = checkProduct;
    this.photoImageView = photoImageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderProductReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderProductReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView below, so inflate
    // returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.view_order_product_return, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderProductReturnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves it on the missing view. If
      // checkProduct is absent, photoImageView and titleText are never checked.
      id = R.id.authorText;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.bgBlur;
      ImageView bgBlur = ViewBindings.findChildViewById(rootView, id);
      if (bgBlur == null) {
        break missingId;
      }

      id = R.id.checkProduct;
      ImageView checkProduct = ViewBindings.findChildViewById(rootView, id);
      if (checkProduct == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewOrderProductReturnBinding((ConstraintLayout) rootView, authorText, bgBlur,
          checkProduct, photoImageView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
