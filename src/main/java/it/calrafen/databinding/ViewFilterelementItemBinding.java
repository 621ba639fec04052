/*
 * Wraps the view_filterelement_item layout so its root LinearLayout and four child views are
 * reachable through final fields without repeated lookups. Both inflate methods end in bind, which
 * finds each child by ID and passes them all to the private constructor. Instances share no state,
 * and their fields never change after construction.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * An instance exists only if every child lookup in bind succeeded, so none of the public fields is
 * ever null.
 */
public final class ViewFilterelementItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView elementNameText;

  @NonNull
  public final RatingBar ratingBar;

  private ViewFilterelementItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkImage, @NonNull TextView countText,
      @NonNull TextView elementNameText, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.countText = countText;
    this.elementNameText = elementNameText;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterelementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not resolved against any parent's
    // LayoutParams, and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterelementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false makes inflate return the layout's own root instead of parent. Parent is
    // still passed so the root gets LayoutParams matching that parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.view_filterelement_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterelementItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the ID that was not found.
      // For example, if countText is absent, the break leaves id equal to R.id.countText, and the
      // message names that resource.
      id = R.id.checkImage;
      // If a view with this ID exists but is not an ImageView, the assignment throws
      // ClassCastException rather than reaching the missing-ID message.
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.elementNameText;
      TextView elementNameText = ViewBindings.findChildViewById(rootView, id);
      if (elementNameText == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ViewFilterelementItemBinding((LinearLayout) rootView, checkImage, countText,
          elementNameText, ratingBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
