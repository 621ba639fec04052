/*
 * Gives typed access to the five required views of review_item_layout, a ConstraintLayout root
 * holding a RatingBar and four TextViews. inflate creates the tree from
 * R.layout.review_item_layout and passes the root to bind. bind finds each child by id and calls
 * the private constructor only if all are present, so every public field is non-null once an
 * instance exists.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ReviewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatingBar rbRate;

  @NonNull
  public final TextView tvReviewAuthor;

  @NonNull
  public final TextView tvReviewDate;

  @NonNull
  public final TextView tvReviewDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way in is bind, which has already checked each argument for null.
   */
  private ReviewItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RatingBar rbRate,
      @NonNull TextView tvReviewAuthor, @NonNull TextView tvReviewDate,
      @NonNull TextView tvReviewDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rbRate = rbRate;
    this.tvReviewAuthor = tvReviewAuthor;
    this.tvReviewDate = tvReviewDate;
    this.tvReviewDescription = tvReviewDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no parent-derived layout params, and since nothing is
    // attached the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.review_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rbRate;
      RatingBar rbRate = ViewBindings.findChildViewById(rootView, id);
      if (rbRate == null) {
        break missingId;
      }

      id = R.id.tvReviewAuthor;
      TextView tvReviewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewAuthor == null) {
        break missingId;
      }

      id = R.id.tvReviewDate;
      TextView tvReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewDate == null) {
        break missingId;
      }

      id = R.id.tvReviewDescription;
      TextView tvReviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException even after all lookups succeeded.
      return new ReviewItemLayoutBinding((ConstraintLayout) rootView, rbRate, tvReviewAuthor,
          tvReviewDate, tvReviewDescription, tvTitle);
    }
    // getResourceName turns the int id into a package:type/entry name. If rbRate and
    // tvReviewAuthor are found but tvReviewDate is missing, the message ends in id/tvReviewDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
