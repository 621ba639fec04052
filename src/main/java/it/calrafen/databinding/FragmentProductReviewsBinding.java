/*
 * Binds the fifteen looked-up views of the fragment_product_reviews layout: five CalrafenRate
 * rows, two rating bars, a CardView and several text views. Either inflate overload inflates the
 * layout, attaches it by hand when asked, and passes the root to bind. bind looks the views up in
 * field order and stops at the first absent id with a NullPointerException naming it, so a
 * returned binding has every field non-null. The root must be a ConstraintLayout for the final
 * cast to succeed.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;
import it.calrafen.instore.views.CalrafenRate;

/**
 * Instances only come from bind and every field is final, so a binding always refers to the views
 * found when it was created.
 */
public final class FragmentProductReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalrafenRate frFiveStars;

  @NonNull
  public final CalrafenRate frFourStars;

  @NonNull
  public final CalrafenRate frOneStars;

  @NonNull
  public final CalrafenRate frThreeStars;

  @NonNull
  public final CalrafenRate frTwoStars;

  @NonNull
  public final TextView lblAllReviews;

  @NonNull
  public final TextView lblAverage;

  /**
   * rbRate is a plain RatingBar while reviewsRatingBar is an AppCompatRatingBar; they are separate
   * views under separate ids and are not interchangeable in the constructor.
   */
  @NonNull
  public final RatingBar rbRate;

  /**
   * Corresponds to the snake_case id review_card rather than a camelCase one.
   */
  @NonNull
  public final CardView reviewCard;

  @NonNull
  public final AppCompatRatingBar reviewsRatingBar;

  @NonNull
  public final TextView tvReviewAuthor;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final TextView tvReviewDate;

  @NonNull
  public final TextView tvReviewDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * The five CalrafenRate arguments share a type and run five, four, one, three, two, following
   * alphabetical field order rather than star count. A swap compiles but attaches the wrong row.
   */
  private FragmentProductReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalrafenRate frFiveStars, @NonNull CalrafenRate frFourStars,
      @NonNull CalrafenRate frOneStars, @NonNull CalrafenRate frThreeStars,
      @NonNull CalrafenRate frTwoStars, @NonNull TextView lblAllReviews,
      @NonNull TextView lblAverage, @NonNull RatingBar rbRate, @NonNull CardView reviewCard,
      @NonNull AppCompatRatingBar reviewsRatingBar, @NonNull TextView tvReviewAuthor,
      @NonNull TextView tvReviewCount, @NonNull TextView tvReviewDate,
      @NonNull TextView tvReviewDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frFiveStars = frFiveStars;
    this.frFourStars = frFourStars;
    this.frOneStars = frOneStars;
    this.frThreeStars = frThreeStars;
    this.frTwoStars = frTwoStars;
    this.lblAllReviews = lblAllReviews;
    this.lblAverage = lblAverage;
    this.rbRate = rbRate;
    this.reviewCard = reviewCard;
    this.reviewsRatingBar = reviewsRatingBar;
    this.tvReviewAuthor = tvReviewAuthor;
    this.tvReviewCount = tvReviewCount;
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
  public static FragmentProductReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the layout root is returned; a non-null parent only supplies layout
    // parameters, and attachToParent true requires it to be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_product_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductReviewsBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.frFiveStars;
      // The lookup result is cast to CalrafenRate, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      CalrafenRate frFiveStars = ViewBindings.findChildViewById(rootView, id);
      if (frFiveStars == null) {
        break missingId;
      }

      id = R.id.frFourStars;
      CalrafenRate frFourStars = ViewBindings.findChildViewById(rootView, id);
      if (frFourStars == null) {
        break missingId;
      }

      id = R.id.frOneStars;
      CalrafenRate frOneStars = ViewBindings.findChildViewById(rootView, id);
      if (frOneStars == null) {
        break missingId;
      }

      id = R.id.frThreeStars;
      CalrafenRate frThreeStars = ViewBindings.findChildViewById(rootView, id);
      if (frThreeStars == null) {
        break missingId;
      }

      id = R.id.frTwoStars;
      CalrafenRate frTwoStars = ViewBindings.findChildViewById(rootView, id);
      if (frTwoStars == null) {
        break missingId;
      }

      id = R.id.lblAllReviews;
      TextView lblAllReviews = ViewBindings.findChildViewById(rootView, id);
      if (lblAllReviews == null) {
        break missingId;
      }

      id = R.id.lblAverage;
      TextView lblAverage = ViewBindings.findChildViewById(rootView, id);
      if (lblAverage == null) {
        break missingId;
      }

      id = R.id.rbRate;
      // Assigned to the plain RatingBar type; the other rating bar further down is looked up as
      // AppCompatRatingBar.
      RatingBar rbRate = ViewBindings.findChildViewById(rootView, id);
      if (rbRate == null) {
        break missingId;
      }

      // review_card is the only snake_case id among this layout's lookups.
      id = R.id.review_card;
      CardView reviewCard = ViewBindings.findChildViewById(rootView, id);
      if (reviewCard == null) {
        break missingId;
      }

      id = R.id.reviewsRatingBar;
      AppCompatRatingBar reviewsRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRatingBar == null) {
        break missingId;
      }

      id = R.id.tvReviewAuthor;
      TextView tvReviewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewAuthor == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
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

      // Reached only after all fifteen lookups succeed; each local goes to the parameter of the
      // same name.
      return new FragmentProductReviewsBinding((ConstraintLayout) rootView, frFiveStars,
          frFourStars, frOneStars, frThreeStars, frTwoStars, lblAllReviews, lblAverage, rbRate,
          reviewCard, reviewsRatingBar, tvReviewAuthor, tvReviewCount, tvReviewDate,
          tvReviewDescription, tvTitle);
    }
    // id still holds the failing lookup. For example, if frThreeStars is absent, the three rows
    // before it were found, tvTitle and the rest were never checked, and only frThreeStars'
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
