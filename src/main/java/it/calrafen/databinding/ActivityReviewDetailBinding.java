/*
 * Supplies typed references to the review detail screen: a back button, a RatingBar and text views
 * for the title, author, user name, date and review body. Either inflate overload loads
 * activity_review_detail and passes its root to bind. bind checks the eight children in
 * alphabetical field order and creates the binding only when all are present. The first missing
 * child ends binding with a NullPointerException that names its id, so no partly bound instance
 * ever exists.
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

public final class ActivityReviewDetailBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView reviewDate;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userNameText;

  /**
   * Called only from bind, once every lookup has succeeded.
   */
  private ActivityReviewDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView authorText, @NonNull ImageView backButton, @NonNull RatingBar ratingBar, @NonNull TextView reviewDate, @NonNull TextView reviewText, @NonNull TextView reviewTitle, @NonNull TextView titleText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.backButton = backButton;
    this.ratingBar = ratingBar;
    this.reviewDate = reviewDate;
    this.reviewText = reviewText;
    this.reviewTitle = reviewTitle;
    this.titleText = titleText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: there is no parent to supply layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the result is the layout root. A non-null parent
    // only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.activity_review_detail, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewDetailBinding bind(@NonNull View rootView) {
    // Shared by every lookup, so on failure it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.authorText;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The layout must declare a RatingBar for this id, or the assignment throws
      // ClassCastException.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.reviewDate;
      TextView reviewDate = ViewBindings.findChildViewById(rootView, id);
      if (reviewDate == null) {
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

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      return new ActivityReviewDetailBinding((LinearLayout) rootView, authorText, backButton, ratingBar, reviewDate, reviewText, reviewTitle, titleText, userNameText);
    }
    // If reviewDate is missing, the checks for authorText, backButton and ratingBar pass, the
    // break leaves id at R.id.reviewDate, and the message ends with id/reviewDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
