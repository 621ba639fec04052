/*
 * Wraps the view_search_item_new layout, whose root is a ConstraintLayout, and exposes its 31
 * child views as typed final fields. Both inflate methods create the view tree and pass its root
 * to bind; bind can also be called on a view inflated elsewhere. bind looks up every child id in a
 * fixed order under the root and builds the binding only if none is missing, otherwise it throws
 * with the name of the first absent id. Nothing is cached between calls, so each bind call repeats
 * all 31 lookups.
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
 * Implementing ViewBinding lets generic holders call getRoot without knowing this layout.
 */
public final class ViewSearchItemNewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout, so callers can use ConstraintLayout
   * methods on it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final, set only by the private constructor, and non-null, because bind
   * breaks out before construction whenever a lookup returns null.
   */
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

  /**
   * Typed as ConstraintLayout, so bind fails with ClassCastException if the view with this id is a
   * different layout class.
   */
  @NonNull
  public final ConstraintLayout availabilityLayout;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageView bgBlur;

  @NonNull
  public final Button bookingButton;

  /**
   * Looked up through the id buttons_ll; the field name is the camel-cased form of that id.
   */
  @NonNull
  public final LinearLayout buttonsLl;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView discoutText;

  /**
   * Looked up through the id left_rl and held as a RelativeLayout, so the layout must use that
   * class or a subclass for this id.
   */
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

  /**
   * Typed as ConstraintLayout, like productInfo and ratingLayout; each of these casts must hold
   * for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout rankPosition;

  @NonNull
  public final TextView rankProductRank;

  @NonNull
  public final ImageView rankProgressIcon;

  @NonNull
  public final TextView rankProgressText;

  @NonNull
  public final ImageView rankTriangle;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ConstraintLayout ratingLayout;

  /**
   * Held as a plain View, so any view class with this id satisfies bind.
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
   * Only bind calls this constructor. Many parameters share the TextView type, so the argument
   * order in bind must mirror this list exactly, or views would land in the wrong fields without a
   * compile error.
   */
  private ViewSearchItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addCartButton, @NonNull ImageButton addToWishlistButton,
      @NonNull TextView authorText, @NonNull ImageView availabilityCircle,
      @NonNull TextView availabilityLabel, @NonNull ConstraintLayout availabilityLayout,
      @NonNull TextView badgeText, @NonNull ImageView bgBlur, @NonNull Button bookingButton,
      @NonNull LinearLayout buttonsLl, @NonNull TextView categoryTitle,
      @NonNull TextView discoutText, @NonNull RelativeLayout leftRl,
      @NonNull TextView numReviewReview, @NonNull TextView ofAuthorText,
      @NonNull TextView originalPriceText, @NonNull ImageView photoImageView,
      @NonNull TextView priceText, @NonNull ConstraintLayout productInfo,
      @NonNull TextView publisherText, @NonNull ConstraintLayout rankPosition,
      @NonNull TextView rankProductRank, @NonNull ImageView rankProgressIcon,
      @NonNull TextView rankProgressText, @NonNull ImageView rankTriangle,
      @NonNull RatingBar ratingBar, @NonNull ConstraintLayout ratingLayout,
      @NonNull View ratingMargin, @NonNull TextView ratingValue, @NonNull TextView titleText,
      @NonNull TextView toReadText) {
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
    this.rankPosition = rankPosition;
    this.rankProductRank = rankProductRank;
    this.rankProgressIcon = rankProgressIcon;
    this.rankProgressText = rankProgressText;
    this.rankTriangle = rankTriangle;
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
  public static ViewSearchItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent is used only to create
    // matching LayoutParams, and attaching happens below, so that bind gets the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.view_search_item_new, parent, false);
    // When true, parent must be non-null, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing id, and ClassCastException when a found view
   * or the root has a different class than its field expects.
   */
  @NonNull
  public static ViewSearchItemNewBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so its last value survives a break and can be named in the
    // exception.
    int id;
    // Each step stores the id first, then searches, and breaks on null; leaving the block skips
    // the return. Example: if the first eleven views exist but left_rl does not, id equals
    // R.id.left_rl at the throw, and numReviewReview and every later id are never searched.
    missingId: {
      id = R.id.addCartButton;
      // The generic result of findChildViewById is cast by the assignment, so a view of the wrong
      // class fails here with ClassCastException, not with the null check below.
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

      // The lookup order decides which id is reported when several are missing, since only the
      // first failure is reached.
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

      id = R.id.rankPosition;
      ConstraintLayout rankPosition = ViewBindings.findChildViewById(rootView, id);
      if (rankPosition == null) {
        break missingId;
      }

      id = R.id.rankProductRank;
      TextView rankProductRank = ViewBindings.findChildViewById(rootView, id);
      if (rankProductRank == null) {
        break missingId;
      }

      id = R.id.rankProgressIcon;
      ImageView rankProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankProgressIcon == null) {
        break missingId;
      }

      id = R.id.rankProgressText;
      TextView rankProgressText = ViewBindings.findChildViewById(rootView, id);
      if (rankProgressText == null) {
        break missingId;
      }

      id = R.id.rankTriangle;
      ImageView rankTriangle = ViewBindings.findChildViewById(rootView, id);
      if (rankTriangle == null) {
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

      // Reached only after all 31 lookups returned non-null. The cast requires the view passed to
      // bind to be a ConstraintLayout.
      return new ViewSearchItemNewBinding((ConstraintLayout) rootView, addCartButton,
          addToWishlistButton, authorText, availabilityCircle, availabilityLabel, availabilityLayout,
          badgeText, bgBlur, bookingButton, buttonsLl, categoryTitle, discoutText, leftRl,
          numReviewReview, ofAuthorText, originalPriceText, photoImageView, priceText, productInfo,
          publisherText, rankPosition, rankProductRank, rankProgressIcon, rankProgressText,
          rankTriangle, ratingBar, ratingLayout, ratingMargin, ratingValue, titleText, toReadText);
    }
    // getResourceName converts the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
