/*
 * Gives typed access to the views of the R.layout.view_reviewprod_item layout, whose root is a
 * LinearLayout. The inflate overloads create the view tree and pass its root to bind, which
 * resolves seven children by ID in a fixed order. bind stops at the first child it cannot find and
 * throws a NullPointerException naming that ID; otherwise it hands every view to the private
 * constructor. The fields are final, so each binding stays tied to one inflated tree, and getRoot
 * returns that tree's top view.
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

public final class ViewReviewprodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView readAll;

  @NonNull
  public final TextView reviewDate;

  @NonNull
  public final TextView reviewReviewer;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final ImageView userPhoto;

  private ViewReviewprodItemBinding(@NonNull LinearLayout rootView, @NonNull RatingBar ratingBar,
      @NonNull TextView readAll, @NonNull TextView reviewDate, @NonNull TextView reviewReviewer,
      @NonNull TextView reviewText, @NonNull TextView reviewTitle, @NonNull ImageView userPhoto) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.readAll = readAll;
    this.reviewDate = reviewDate;
    this.reviewReviewer = reviewReviewer;
    this.reviewText = reviewText;
    this.reviewTitle = reviewTitle;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewprodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and the caller must attach getRoot to a container before it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewprodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root for bind even
    // when a parent is given; the parent only provides layout params until addView attaches the
    // view.
    View root = inflater.inflate(R.layout.view_reviewprod_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewprodItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order of the lookups decides which ID is reported when several children are missing:
      // the earliest one in this sequence wins.
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.readAll;
      TextView readAll = ViewBindings.findChildViewById(rootView, id);
      if (readAll == null) {
        break missingId;
      }

      id = R.id.reviewDate;
      TextView reviewDate = ViewBindings.findChildViewById(rootView, id);
      if (reviewDate == null) {
        break missingId;
      }

      id = R.id.reviewReviewer;
      TextView reviewReviewer = ViewBindings.findChildViewById(rootView, id);
      if (reviewReviewer == null) {
        break missingId;
      }

      id = R.id.reviewText;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.reviewTitle;
      TextView reviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // LinearLayout but has every child throws ClassCastException instead of the missing-ID
      // exception.
      return new ViewReviewprodItemBinding((LinearLayout) rootView, ratingBar, readAll, reviewDate,
          reviewReviewer, reviewText, reviewTitle, userPhoto);
    }
    // Uses the id from the lookup that broke out of the block, e.g. the userPhoto resource name
    // when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
