/*
 * Wraps one inflated product-item layout whose root is a ConstraintLayout, holding a typed
 * reference to each of its 26 child views so that callers can reach them without their own
 * lookups. Callers either inflate the layout through one of the two inflate methods or pass an
 * existing root to bind. Both routes end in bind, which finds every child by resource id and
 * builds the object through the private constructor. If any child is missing, bind throws an
 * exception that names the first missing id in lookup order, so a half-filled binding is never
 * returned.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * Immutable holder: every field is final and set once, in the constructor. The references point
 * into the view tree under rootView.
 */
public final class ViewEventProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addCartButton;

  @NonNull
  public final ImageButton addToWishlistButton;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ImageView availabilityCircle;

  @NonNull
  public final TextView availabilityLabel;

  @NonNull
  public final ConstraintLayout availabilityLayout;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageView bgBlur;

  @NonNull
  public final Button bookingButton;

  @NonNull
  public final LinearLayout buttonsLl;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView discoutText;

  @NonNull
  public final RelativeLayout leftRl;

  @NonNull
  public final TextView numReviewReview;

  @NonNull
  public final TextView ofAuthorText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ConstraintLayout productInfo;

  @NonNull
  public final TextView publisherText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ConstraintLayout ratingLayout;

  @NonNull
  public final View ratingMargin;

  @NonNull
  public final TextView ratingValue;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toReadText;

  /**
   * Only bind calls this, after every lookup has returned a non-null view. The constructor itself
   * does no checks.
   */
  private ViewEventProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addCartButton, @NonNull ImageButton addToWishlistButton,
      @NonNull TextView authorText, @NonNull ImageView availabilityCircle,
      @NonNull TextView availabilityLabel, @NonNull ConstraintLayout availabilityLayout,
      @NonNull TextView badgeText, @NonNull ImageView bgBlur, @NonNull Button bookingButton,
      @NonNull LinearLayout buttonsLl, @NonNull TextView categoryTitle,
      @NonNull TextView discoutText, @NonNull RelativeLayout leftRl,
      @NonNull TextView numReviewReview, @NonNull TextView ofAuthorText,
      @NonNull TextView originalPriceText, @NonNull ImageView photoImageView,
      @NonNull TextView priceText, @NonNull ConstraintLayout productInfo,
      @NonNull TextView publisherText, @NonNull RatingBar ratingBar,
      @NonNull ConstraintLayout ratingLayout, @NonNull View ratingMargin,
      @NonNull TextView ratingValue, @NonNull TextView titleText, @NonNull TextView toReadText) {
    this.rootView = rootView;
    this.addCartButton = addCartButton;
    this.addToWishlistButton = addToWishlistButton;
    this.authorText = authorText;
    this.availabilityCircle = availabilityCircle;
    this.availabilityLabel = availabilityLabel;
    this.availabilityLayout = availabilityLayout;
    this.badgeText = badgeText;
    this.bgBlur = bgBlur;
    this.bookingButton = bookingButton;
    this.buttonsLl = buttonsLl;
    this.categoryTitle = categoryTitle;
    this.discoutText = discoutText;
    this.leftRl = leftRl;
    this.numReviewReview = numReviewReview;
    this.ofAuthorText = ofAuthorText;
    this.originalPriceText = originalPriceText;
    this.photoImageView = photoImageView;
    this.priceText = priceText;
    this.productInfo = productInfo;
    this.publisherText = publisherText;
    this.ratingBar = ratingBar;
    this.ratingLayout = ratingLayout;
    this.ratingMargin = ratingMargin;
    this.ratingValue = ratingValue;
    this.titleText = titleText;
    this.toReadText = toReadText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted. The parent then only
    // supplies LayoutParams, and the view is added by hand below, so the return value is always
    // the layout root and never the parent.
    View root = inflater.inflate(R.layout.view_event_product_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException. The view is added before bind runs, so a missing child still leaves
    // the view attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventProductItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // Each step stores its id before the lookup. A break therefore leaves id holding the one that
    // failed. The success path returns inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.addCartButton;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It returns null when rootView is not a ViewGroup. For example, binding a bare
      // TextView stops here, and the message names addCartButton.
      Button addCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addCartButton == null) {
        break missingId;
      }

      id = R.id.addToWishlistButton;
      ImageButton addToWishlistButton = ViewBindings.findChildViewById(rootView, id);
      if (addToWishlistButton == null) {
        break missingId;
      }

      id = R.id.authorText;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.availabilityCircle;
      ImageView availabilityCircle = ViewBindings.findChildViewById(rootView, id);
      if (availabilityCircle == null) {
        break missingId;
      }

      id = R.id.availabilityLabel;
      TextView availabilityLabel = ViewBindings.findChildViewById(rootView, id);
      if (availabilityLabel == null) {
        break missingId;
      }

      id = R.id.availabilityLayout;
      ConstraintLayout availabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (availabilityLayout == null) {
        break missingId;
      }

      id = R.id.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.bgBlur;
      ImageView bgBlur = ViewBindings.findChildViewById(rootView, id);
      if (bgBlur == null) {
        break missingId;
      }

      id = R.id.bookingButton;
      Button bookingButton = ViewBindings.findChildViewById(rootView, id);
      if (bookingButton == null) {
        break missingId;
      }

      // The id buttons_ll feeds the field buttonsLl.
      id = R.id.buttons_ll;
      LinearLayout buttonsLl = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLl == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.discoutText;
      TextView discoutText = ViewBindings.findChildViewById(rootView, id);
      if (discoutText == null) {
        break missingId;
      }

      id = R.id.left_rl;
      RelativeLayout leftRl = ViewBindings.findChildViewById(rootView, id);
      if (leftRl == null) {
        break missingId;
      }

      id = R.id.numReviewReview;
      TextView numReviewReview = ViewBindings.findChildViewById(rootView, id);
      if (numReviewReview == null) {
        break missingId;
      }

      id = R.id.ofAuthorText;
      TextView ofAuthorText = ViewBindings.findChildViewById(rootView, id);
      if (ofAuthorText == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.productInfo;
      ConstraintLayout productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.publisherText;
      TextView publisherText = ViewBindings.findChildViewById(rootView, id);
      if (publisherText == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      ConstraintLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.ratingMargin;
      View ratingMargin = ViewBindings.findChildViewById(rootView, id);
      if (ratingMargin == null) {
        break missingId;
      }

      id = R.id.ratingValue;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toReadText;
      TextView toReadText = ViewBindings.findChildViewById(rootView, id);
      if (toReadText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all 26 children were found. A root of
      // another type therefore fails with a ClassCastException and not with the missing-id
      // message.
      return new ViewEventProductItemBinding((ConstraintLayout) rootView, addCartButton,
          addToWishlistButton, authorText, availabilityCircle, availabilityLabel,
          availabilityLayout, badgeText, bgBlur, bookingButton, buttonsLl, categoryTitle,
          discoutText, leftRl, numReviewReview, ofAuthorText, originalPriceText, photoImageView,
          priceText, productInfo, publisherText, ratingBar, ratingLayout, ratingMargin, ratingValue,
          titleText, toReadText);
    }
    // Reached only by a break. getResourceName gives the full package:type/entry form, so a
    // missing titleText reads "Missing required view with ID: <app package>:id/titleText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
