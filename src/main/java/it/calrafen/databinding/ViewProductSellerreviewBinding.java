/*
 * Binds the views of the view_product_sellerreview layout into one object of typed, final fields,
 * so callers reach each widget without repeated lookups. Both inflate overloads end in bind. bind
 * looks up each required child by ID in a fixed order, then either builds the binding through the
 * private constructor or throws a NullPointerException naming the first absent ID. The root is a
 * LinearLayout and also serves as booksellerReviewBox, so those two references are the same
 * object. Instances do not change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewProductSellerreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView booksellerReviewAngle;

  @NonNull
  public final TextView booksellerReviewAuthor;

  /**
   * Always the same object as rootView, because bind takes it by casting the root rather than by a
   * child lookup.
   */
  @NonNull
  public final LinearLayout booksellerReviewBox;

  @NonNull
  public final TextView booksellerReviewButton;

  @NonNull
  public final ConstraintLayout booksellerReviewContainer;

  @NonNull
  public final LinearLayout booksellerReviewContent;

  @NonNull
  public final TextView booksellerReviewDesc;

  @NonNull
  public final TextView booksellerReviewStore;

  @NonNull
  public final TextView booksellerReviewTitle;

  @NonNull
  public final ImageView booksellerReviewTitleBox;

  private ViewProductSellerreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView booksellerReviewAngle, @NonNull TextView booksellerReviewAuthor,
      @NonNull LinearLayout booksellerReviewBox, @NonNull TextView booksellerReviewButton,
      @NonNull ConstraintLayout booksellerReviewContainer,
      @NonNull LinearLayout booksellerReviewContent, @NonNull TextView booksellerReviewDesc,
      @NonNull TextView booksellerReviewStore, @NonNull TextView booksellerReviewTitle,
      @NonNull ImageView booksellerReviewTitleBox) {
    this.rootView = rootView;
    this.booksellerReviewAngle = booksellerReviewAngle;
    this.booksellerReviewAuthor = booksellerReviewAuthor;
    this.booksellerReviewBox = booksellerReviewBox;
    this.booksellerReviewButton = booksellerReviewButton;
    this.booksellerReviewContainer = booksellerReviewContainer;
    this.booksellerReviewContent = booksellerReviewContent;
    this.booksellerReviewDesc = booksellerReviewDesc;
    this.booksellerReviewStore = booksellerReviewStore;
    this.booksellerReviewTitle = booksellerReviewTitle;
    this.booksellerReviewTitleBox = booksellerReviewTitleBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductSellerreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductSellerreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent is passed only so layout params are built for
    // it; attaching is done by hand below. When attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.view_product_sellerreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductSellerreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.booksellerReviewAngle;
      // findChildViewById searches the views below rootView, not rootView itself; a null result
      // leaves this ID in id and exits the labeled block.
      ImageView booksellerReviewAngle = ViewBindings.findChildViewById(rootView, id);
      if (booksellerReviewAngle == null) {
        break missingId;
      }

      id = R.id.booksellerReviewAuthor;
      TextView booksellerReviewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (booksellerReviewAuthor == null) {
        break missingId;
      }

      // Cast rather than looked up, because this ID names the root itself. The cast runs after the
      // first two lookups, so for a root that is not a LinearLayout, a missing
      // booksellerReviewAngle or booksellerReviewAuthor still yields the missing-ID exception;
      // otherwise a ClassCastException is thrown here.
      LinearLayout booksellerReviewBox = (LinearLayout) rootView;

      id = R.id.booksellerReviewButton;
      TextView booksellerReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (booksellerReviewButton == null) {
        break missingId;
      }

      id = R.id.booksellerReviewContainer;
      ConstraintLayout booksellerReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (booksellerReviewContainer == null) {
        break missingId;
      }

      id = R.id.booksellerReviewContent;
      LinearLayout booksellerReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (booksellerReviewContent == null) {
        break missingId;
      }

      id = R.id.booksellerReviewDesc;
      TextView booksellerReviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (booksellerReviewDesc == null) {
        break missingId;
      }

      id = R.id.booksellerReviewStore;
      TextView booksellerReviewStore = ViewBindings.findChildViewById(rootView, id);
      if (booksellerReviewStore == null) {
        break missingId;
      }

      id = R.id.booksellerReviewTitle;
      TextView booksellerReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (booksellerReviewTitle == null) {
        break missingId;
      }

      id = R.id.booksellerReviewTitleBox;
      ImageView booksellerReviewTitleBox = ViewBindings.findChildViewById(rootView, id);
      if (booksellerReviewTitleBox == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; rootView is passed twice, as the root and as
      // booksellerReviewBox.
      return new ViewProductSellerreviewBinding((LinearLayout) rootView, booksellerReviewAngle,
          booksellerReviewAuthor, booksellerReviewBox, booksellerReviewButton,
          booksellerReviewContainer, booksellerReviewContent, booksellerReviewDesc,
          booksellerReviewStore, booksellerReviewTitle, booksellerReviewTitleBox);
    }
    // The name has the form package:id/entry, for example
    // "it.calrafen:id/booksellerReviewTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported. If booksellerReviewButton and booksellerReviewTitle
    // are both absent, id still holds R.id.booksellerReviewButton at the break, so the message
    // names that one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
