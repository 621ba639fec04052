/*
 * Wraps the view_search_item layout so callers reach its 23 child views through typed final fields
 * instead of repeated lookups. Both inflate methods end in bind, and bind can also be handed a
 * view that was inflated elsewhere. bind resolves every child id in a fixed order and calls the
 * private constructor only after all of them are found, so a returned instance never holds a null
 * field. getRoot returns the LinearLayout at the top of the tree, which is the view to place in a
 * parent hierarchy.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing the concrete layout
 * class.
 */
public final class ViewSearchItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor. Only bind calls that
   * constructor, after null-checking every lookup, so none of these fields is null on a returned
   * binding.
   */
  @NonNull
  public final Button addCartButton;

  @NonNull
  public final ImageButton addToWishlistButton;

  @NonNull
  public final LinearLayout authorLayout;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ImageView availabilityCircle;

  @NonNull
  public final TextView availabilityLabel;

  @NonNull
  public final LinearLayout availabilityLayout;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageView bgBlur;

  @NonNull
  public final Button bookingButton;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView discoutText;

  @NonNull
  public final TextView numReviewReview;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView publisherText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingLayout;

  /**
   * Held as a plain View, so bind accepts any view class with this id, and callers get only View
   * methods on it.
   */
  @NonNull
  public final View ratingMargin;

  @NonNull
  public final TextView ratingValue;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toReadText;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the call
   * in bind exactly: many parameters share the TextView type, so a swapped pair would still
   * compile and bind the wrong views.
   */
  private ViewSearchItemBinding(@NonNull LinearLayout rootView, @NonNull Button addCartButton,
      @NonNull ImageButton addToWishlistButton, @NonNull LinearLayout authorLayout,
      @NonNull TextView authorText, @NonNull ImageView availabilityCircle,
      @NonNull TextView availabilityLabel, @NonNull LinearLayout availabilityLayout,
      @NonNull TextView badgeText, @NonNull ImageView bgBlur, @NonNull Button bookingButton,
      @NonNull TextView categoryTitle, @NonNull TextView discoutText,
      @NonNull TextView numReviewReview, @NonNull TextView originalPriceText,
      @NonNull ImageView photoImageView, @NonNull TextView priceText,
      @NonNull TextView publisherText, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout ratingLayout, @NonNull View ratingMargin, @NonNull TextView ratingValue,
      @NonNull TextView titleText, @NonNull TextView toReadText) {
    this.rootView = rootView;
    this.addCartButton = addCartButton;
    this.addToWishlistButton = addToWishlistButton;
    this.authorLayout = authorLayout;
    this.authorText = authorText;
    this.availabilityCircle = availabilityCircle;
    this.availabilityLabel = availabilityLabel;
    this.availabilityLayout = availabilityLayout;
    this.badgeText = badgeText;
    this.bgBlur = bgBlur;
    this.bookingButton = bookingButton;
    this.categoryTitle = categoryTitle;
    this.discoutText = discoutText;
    this.numReviewReview = numReviewReview;
    this.originalPriceText = originalPriceText;
    this.photoImageView = photoImageView;
    this.priceText = priceText;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The result has no parent, so the caller must attach
   * getRoot itself.
   */
  @NonNull
  public static ViewSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent is used only to build fitting LayoutParams
    // for root, and attaching is done by hand below. This way bind receives the inflated root
    // itself and not the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.view_search_item, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. It throws ClassCastException if a
   * found view, or the root, has another class than its field.
   */
  @NonNull
  public static ViewSearchItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the last id tried when a break
    // leaves the block.
    int id;
    // Every lookup assigns id before searching, and a break on the first null skips the return, so
    // the throw below reports that id. Example: if addCartButton is found but addToWishlistButton
    // is not, id equals R.id.addToWishlistButton at the throw, and no later id is looked up.
    missingId: {
      id = R.id.addCartButton;
      // findChildViewById has a generic return type, so assigning to Button casts. A view with
      // this id of another class throws ClassCastException here instead of giving null.
      Button addCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addCartButton == null) {
        break missingId;
      }

      id = R.id.addToWishlistButton;
      ImageButton addToWishlistButton = ViewBindings.findChildViewById(rootView, id);
      if (addToWishlistButton == null) {
        break missingId;
      }

      id = R.id.authorLayout;
      LinearLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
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
      LinearLayout availabilityLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.numReviewReview;
      TextView numReviewReview = ViewBindings.findChildViewById(rootView, id);
      if (numReviewReview == null) {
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
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all 23 lookups succeeded. The cast requires the root passed to bind to
      // be a LinearLayout.
      return new ViewSearchItemBinding((LinearLayout) rootView, addCartButton, addToWishlistButton,
          authorLayout, authorText, availabilityCircle, availabilityLabel, availabilityLayout,
          badgeText, bgBlur, bookingButton, categoryTitle, discoutText, numReviewReview,
          originalPriceText, photoImageView, priceText, publisherText, ratingBar, ratingLayout,
          ratingMargin, ratingValue, titleText, toReadText);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
