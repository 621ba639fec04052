/*
 * Gives typed access to the views of the R.layout.view_review_item layout so callers need no
 * repeated ID lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each required child by ID, and then either returns a binding or throws an
 * exception naming the first ID it could not find. Every field is final and set once in the
 * private constructor, so a binding always points at the single tree it was bound to.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewReviewItemBinding implements ViewBinding {
  /**
   * The top LinearLayout of the bound tree, returned by getRoot; bind also stores this same object
   * in infoPanelCheckBox.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by an ID lookup: bind fills it with the root view itself, so it and getRoot are the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout infoPanelCheckBox;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView readAll;

  @NonNull
  public final TextView reviewAuthor;

  @NonNull
  public final TextView reviewDate;

  @NonNull
  public final TextView reviewReviewer;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final LinearLayout reviewUpperBoxLL;

  private ViewReviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout infoPanelCheckBox, @NonNull RatingBar ratingBar,
      @NonNull TextView readAll, @NonNull TextView reviewAuthor, @NonNull TextView reviewDate,
      @NonNull TextView reviewReviewer, @NonNull TextView reviewText,
      @NonNull TextView reviewTitle, @NonNull LinearLayout reviewUpperBoxLL) {
    this.rootView = rootView;
    this.infoPanelCheckBox = infoPanelCheckBox;
    this.ratingBar = ratingBar;
    this.readAll = readAll;
    this.reviewAuthor = reviewAuthor;
    this.reviewDate = reviewDate;
    this.reviewReviewer = reviewReviewer;
    this.reviewText = reviewText;
    this.reviewTitle = reviewTitle;
    this.reviewUpperBoxLL = reviewUpperBoxLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller must add
    // getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true inflate returns parent rather than
    // the layout's root, and bind would then search the wrong view; attaching is done by addView
    // below instead, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a LinearLayout fails here
      // with ClassCastException rather than with the missing-ID exception.
      LinearLayout infoPanelCheckBox = (LinearLayout) rootView;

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

      id = R.id.reviewAuthor;
      TextView reviewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (reviewAuthor == null) {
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

      id = R.id.reviewUpperBoxLL;
      LinearLayout reviewUpperBoxLL = ViewBindings.findChildViewById(rootView, id);
      if (reviewUpperBoxLL == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ViewReviewItemBinding((LinearLayout) rootView, infoPanelCheckBox, ratingBar,
          readAll, reviewAuthor, reviewDate, reviewReviewer, reviewText, reviewTitle,
          reviewUpperBoxLL);
    }
    // id still holds the last value assigned before the break, so the message names the child that
    // failed; for example, if the six earlier lookups succeed and reviewTitle is absent, the
    // reviewTitle resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
