/*
 * Exposes the reviews screen's views as fields: back and info buttons, a reviews RecyclerView, an
 * empty-state title, a scrollReviews LinearLayout, and text views for the title, the author and
 * the reviews heading. The inflate overloads load activity_reviews and forward the root to bind,
 * which resolves the eight children by id in a fixed order. Binding either yields an object with
 * every field set, or stops at the first missing child with a NullPointerException that names its
 * id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ActivityReviewsBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView emptyReviewsTitle;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final RecyclerView reviewsList;

  @NonNull
  public final TextView reviewsTitle;

  /**
   * Typed as LinearLayout, so the layout must declare that class for this id or the lookup in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout scrollReviews;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after confirming that all eight views exist.
   */
  private ActivityReviewsBinding(@NonNull LinearLayout rootView, @NonNull TextView authorText, @NonNull ImageView backButton, @NonNull TextView emptyReviewsTitle, @NonNull ImageView infoButton, @NonNull RecyclerView reviewsList, @NonNull TextView reviewsTitle, @NonNull LinearLayout scrollReviews, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.backButton = backButton;
    this.emptyReviewsTitle = emptyReviewsTitle;
    this.infoButton = infoButton;
    this.reviewsList = reviewsList;
    this.reviewsTitle = reviewsTitle;
    this.scrollReviews = scrollReviews;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind always receives the layout root rather than the parent.
    // Attaching happens through addView only when asked.
    View root = inflater.inflate(R.layout.activity_reviews, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewsBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the failure path can report it.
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

      id = R.id.emptyReviewsTitle;
      TextView emptyReviewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyReviewsTitle == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.reviewsList;
      // If reviewsList is missing, authorText, backButton, emptyReviewsTitle and infoButton have
      // already been found but are discarded. reviewsTitle, scrollReviews and titleText are then
      // never looked up.
      RecyclerView reviewsList = ViewBindings.findChildViewById(rootView, id);
      if (reviewsList == null) {
        break missingId;
      }

      id = R.id.reviewsTitle;
      TextView reviewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewsTitle == null) {
        break missingId;
      }

      id = R.id.scrollReviews;
      LinearLayout scrollReviews = ViewBindings.findChildViewById(rootView, id);
      if (scrollReviews == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root class throws ClassCastException.
      return new ActivityReviewsBinding((LinearLayout) rootView, authorText, backButton, emptyReviewsTitle, infoButton, reviewsList, reviewsTitle, scrollReviews, titleText);
    }
    // getResourceName converts the stored id to its full name, which ends in id/reviewsList for
    // the case above, and concat appends it to the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
