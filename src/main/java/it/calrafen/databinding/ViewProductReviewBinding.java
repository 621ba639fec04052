/*
 * Holds typed references to the views of the view_product_review layout. inflate builds the layout
 * and passes its root to bind. bind resolves twenty-three children by id in a fixed order and
 * takes reviewBox from the root itself. It throws on the first absent child, so an instance exists
 * only with every field non-null. The binding only stores the views. It sets no text, sizes,
 * listeners or adapter on any of them, so that is left to callers.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewProductReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addReviewReviewButton;

  /**
   * nReview1 to nReview5 are five separate required TextViews, one per numbered row, each with its
   * own id.
   */
  @NonNull
  public final TextView nReview1;

  @NonNull
  public final TextView nReview2;

  @NonNull
  public final TextView nReview3;

  @NonNull
  public final TextView nReview4;

  @NonNull
  public final TextView nReview5;

  @NonNull
  public final TextView numReviewReview;

  @NonNull
  public final RatingBar ratingBarReview;

  /**
   * Each numbered row also has a Bar and a Bg view, held as plain View. Callers get only the View
   * API on them, such as layout params and visibility.
   */
  @NonNull
  public final View review1Bar;

  @NonNull
  public final View review1Bg;

  @NonNull
  public final View review2Bar;

  @NonNull
  public final View review2Bg;

  @NonNull
  public final View review3Bar;

  @NonNull
  public final View review3Bg;

  @NonNull
  public final View review4Bar;

  @NonNull
  public final View review4Bg;

  @NonNull
  public final View review5Bar;

  @NonNull
  public final View review5Bg;

  /**
   * Same object as rootView. bind assigns it from the cast root, so it is the one view here that
   * is never looked up by id.
   */
  @NonNull
  public final LinearLayout reviewBox;

  @NonNull
  public final TextView reviewPointText;

  @NonNull
  public final TextView reviewTotalText;

  /**
   * Held as found, with no adapter or layout manager set by this class.
   */
  @NonNull
  public final RecyclerView reviewsList;

  @NonNull
  public final TextView reviewsViewAllButton;

  @NonNull
  public final TextView toReadText;

  /**
   * Private, so only bind creates instances, after checking all twenty-three looked-up views for
   * null.
   */
  private ViewProductReviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button addReviewReviewButton, @NonNull TextView nReview1, @NonNull TextView nReview2,
      @NonNull TextView nReview3, @NonNull TextView nReview4, @NonNull TextView nReview5,
      @NonNull TextView numReviewReview, @NonNull RatingBar ratingBarReview,
      @NonNull View review1Bar, @NonNull View review1Bg, @NonNull View review2Bar,
      @NonNull View review2Bg, @NonNull View review3Bar, @NonNull View review3Bg,
      @NonNull View review4Bar, @NonNull View review4Bg, @NonNull View review5Bar,
      @NonNull View review5Bg, @NonNull LinearLayout reviewBox, @NonNull TextView reviewPointText,
      @NonNull TextView reviewTotalText, @NonNull RecyclerView reviewsList,
      @NonNull TextView reviewsViewAllButton, @NonNull TextView toReadText) {
    this.rootView = rootView;
    this.addReviewReviewButton = addReviewReviewButton;
    this.nReview1 = nReview1;
    this.nReview2 = nReview2;
    this.nReview3 = nReview3;
    this.nReview4 = nReview4;
    this.nReview5 = nReview5;
    this.numReviewReview = numReviewReview;
    this.ratingBarReview = ratingBarReview;
    this.review1Bar = review1Bar;
    this.review1Bg = review1Bg;
    this.review2Bar = review2Bar;
    this.review2Bg = review2Bg;
    this.review3Bar = review3Bar;
    this.review3Bg = review3Bg;
    this.review4Bar = review4Bar;
    this.review4Bg = review4Bg;
    this.review5Bar = review5Bar;
    this.review5Bg = review5Bg;
    this.reviewBox = reviewBox;
    this.reviewPointText = reviewPointText;
    this.reviewTotalText = reviewTotalText;
    this.reviewsList = reviewsList;
    this.reviewsViewAllButton = reviewsViewAllButton;
    this.toReadText = toReadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only shapes the layout params. Attaching happens
    // below, only on request, and requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_product_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductReviewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error message.
    int id;
    // id is set before each lookup, so on break it names the first null result. For example, if
    // review3Bar is absent, the message names review3Bar and the lookups from review3Bg onward
    // never run.
    missingId: {
      id = R.id.addReviewReviewButton;
      Button addReviewReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (addReviewReviewButton == null) {
        break missingId;
      }

      id = R.id.nReview1;
      TextView nReview1 = ViewBindings.findChildViewById(rootView, id);
      if (nReview1 == null) {
        break missingId;
      }

      id = R.id.nReview2;
      TextView nReview2 = ViewBindings.findChildViewById(rootView, id);
      if (nReview2 == null) {
        break missingId;
      }

      id = R.id.nReview3;
      TextView nReview3 = ViewBindings.findChildViewById(rootView, id);
      if (nReview3 == null) {
        break missingId;
      }

      id = R.id.nReview4;
      TextView nReview4 = ViewBindings.findChildViewById(rootView, id);
      if (nReview4 == null) {
        break missingId;
      }

      id = R.id.nReview5;
      TextView nReview5 = ViewBindings.findChildViewById(rootView, id);
      if (nReview5 == null) {
        break missingId;
      }

      id = R.id.numReviewReview;
      TextView numReviewReview = ViewBindings.findChildViewById(rootView, id);
      if (numReviewReview == null) {
        break missingId;
      }

      id = R.id.ratingBarReview;
      RatingBar ratingBarReview = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarReview == null) {
        break missingId;
      }

      id = R.id.review1Bar;
      View review1Bar = ViewBindings.findChildViewById(rootView, id);
      if (review1Bar == null) {
        break missingId;
      }

      id = R.id.review1Bg;
      View review1Bg = ViewBindings.findChildViewById(rootView, id);
      if (review1Bg == null) {
        break missingId;
      }

      id = R.id.review2Bar;
      View review2Bar = ViewBindings.findChildViewById(rootView, id);
      if (review2Bar == null) {
        break missingId;
      }

      id = R.id.review2Bg;
      View review2Bg = ViewBindings.findChildViewById(rootView, id);
      if (review2Bg == null) {
        break missingId;
      }

      id = R.id.review3Bar;
      View review3Bar = ViewBindings.findChildViewById(rootView, id);
      if (review3Bar == null) {
        break missingId;
      }

      id = R.id.review3Bg;
      View review3Bg = ViewBindings.findChildViewById(rootView, id);
      if (review3Bg == null) {
        break missingId;
      }

      id = R.id.review4Bar;
      View review4Bar = ViewBindings.findChildViewById(rootView, id);
      if (review4Bar == null) {
        break missingId;
      }

      id = R.id.review4Bg;
      View review4Bg = ViewBindings.findChildViewById(rootView, id);
      if (review4Bg == null) {
        break missingId;
      }

      id = R.id.review5Bar;
      View review5Bar = ViewBindings.findChildViewById(rootView, id);
      if (review5Bar == null) {
        break missingId;
      }

      id = R.id.review5Bg;
      View review5Bg = ViewBindings.findChildViewById(rootView, id);
      if (review5Bg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here. This happens after the
      // first eighteen lookups succeed and before the last five run.
      LinearLayout reviewBox = (LinearLayout) rootView;

      id = R.id.reviewPointText;
      TextView reviewPointText = ViewBindings.findChildViewById(rootView, id);
      if (reviewPointText == null) {
        break missingId;
      }

      id = R.id.reviewTotalText;
      TextView reviewTotalText = ViewBindings.findChildViewById(rootView, id);
      if (reviewTotalText == null) {
        break missingId;
      }

      id = R.id.reviewsList;
      RecyclerView reviewsList = ViewBindings.findChildViewById(rootView, id);
      if (reviewsList == null) {
        break missingId;
      }

      id = R.id.reviewsViewAllButton;
      TextView reviewsViewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewsViewAllButton == null) {
        break missingId;
      }

      id = R.id.toReadText;
      TextView toReadText = ViewBindings.findChildViewById(rootView, id);
      if (toReadText == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned a view. Argument order must match the
      // constructor's parameter order exactly, since several neighbouring parameters share a type.
      return new ViewProductReviewBinding((LinearLayout) rootView, addReviewReviewButton, nReview1,
          nReview2, nReview3, nReview4, nReview5, numReviewReview, ratingBarReview, review1Bar,
          review1Bg, review2Bar, review2Bg, review3Bar, review3Bg, review4Bar, review4Bg,
          review5Bar, review5Bg, reviewBox, reviewPointText, reviewTotalText, reviewsList,
          reviewsViewAllButton, toReadText);
    }
    // Resolves the failing id to its resource name for the exception message, which tells the
    // maintainer which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
