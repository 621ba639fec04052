/*
 * Wraps the view_giftcard_item layout, exposing its ConstraintLayout root and four children as
 * final fields. inflate creates the view tree and bind resolves the children by ID and builds the
 * instance. Fields are fixed after construction, so a binding stays tied to the one view tree it
 * was built from.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * Every field is set once in the constructor and is never null.
 */
public final class ViewGiftcardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gifCodeLabel;

  @NonNull
  public final TextView giftAmoutLabel;

  @NonNull
  public final TextView giftDeleteButton;

  /**
   * Typed as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View giftDivider;

  private ViewGiftcardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gifCodeLabel, @NonNull TextView giftAmoutLabel,
      @NonNull TextView giftDeleteButton, @NonNull View giftDivider) {
    this.rootView = rootView;
    this.gifCodeLabel = gifCodeLabel;
    this.giftAmoutLabel = giftAmoutLabel;
    this.giftDeleteButton = giftDeleteButton;
    this.giftDivider = giftDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftcardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftcardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false makes inflate return the ConstraintLayout root, not parent, which bind's
    // cast relies on.
    View root = inflater.inflate(R.layout.view_giftcard_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftcardItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Children are looked up in field order. The first one missing stops the search, and id then
      // holds its ID.
      id = R.id.gifCodeLabel;
      TextView gifCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (gifCodeLabel == null) {
        break missingId;
      }

      id = R.id.giftAmoutLabel;
      TextView giftAmoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (giftAmoutLabel == null) {
        break missingId;
      }

      id = R.id.giftDeleteButton;
      // giftDeleteButton must be a TextView; a view with this ID of another type throws
      // ClassCastException here.
      TextView giftDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (giftDeleteButton == null) {
        break missingId;
      }

      id = R.id.giftDivider;
      View giftDivider = ViewBindings.findChildViewById(rootView, id);
      if (giftDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewGiftcardItemBinding((ConstraintLayout) rootView, gifCodeLabel, giftAmoutLabel,
          giftDeleteButton, giftDivider);
    }
    // For example, if giftDivider alone is missing, id is R.id.giftDivider here, and the message
    // carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
