/*
 * Binds the product_reviews layout: its ConstraintLayout root plus three required children, a
 * RecyclerView and two TextViews. Both inflate overloads lead into bind, which checks the children
 * in order and throws a NullPointerException naming the first missing id, so a binding that is
 * returned never holds a null view.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ProductReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a child view. bind fills it with the root itself, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout reviewsLayout;

  @NonNull
  public final RecyclerView reviewsList;

  @NonNull
  public final TextView reviewsTitle;

  @NonNull
  public final TextView showReviewsButton;

  private ProductReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout reviewsLayout, @NonNull RecyclerView reviewsList,
      @NonNull TextView reviewsTitle, @NonNull TextView showReviewsButton) {
    this.rootView = rootView;
    this.reviewsLayout = reviewsLayout;
    this.reviewsList = reviewsList;
    this.reviewsTitle = reviewsTitle;
    this.showReviewsButton = showReviewsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so parent only provides layout params. The root is added to parent
    // below, and that needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.product_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductReviewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // reviewsLayout needs no id lookup because the root is the view. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout reviewsLayout = (ConstraintLayout) rootView;

      // From here id tracks the current lookup. If reviewsTitle were missing, the break would
      // leave id as R.id.reviewsTitle and the message below would name it.
      id = R.id.reviewsList;
      RecyclerView reviewsList = ViewBindings.findChildViewById(rootView, id);
      if (reviewsList == null) {
        break missingId;
      }

      id = R.id.reviewsTitle;
      TextView reviewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewsTitle == null) {
        break missingId;
      }

      id = R.id.showReviewsButton;
      TextView showReviewsButton = ViewBindings.findChildViewById(rootView, id);
      if (showReviewsButton == null) {
        break missingId;
      }

      return new ProductReviewsBinding((ConstraintLayout) rootView, reviewsLayout, reviewsList,
          reviewsTitle, showReviewsButton);
    }
    // Reached only by a break, so id is always one of the three child ids and never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
