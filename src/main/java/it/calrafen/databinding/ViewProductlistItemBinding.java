/*
 * Binds the view_productlist_item layout, a ConstraintLayout root with text, image, rating and
 * guideline views, into fourteen public final fields. Both inflate overloads inflate the layout
 * detached and call bind. bind looks up thirteen child IDs in a fixed order and throws a
 * NullPointerException naming the first one absent. productCatalogLayout is not looked up: it is
 * the root cast, so it and rootView are one object. The guidelines are checked as required views
 * like the rest, so a layout without guideline1 or guideline2 also fails to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewProductlistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ImageView bgBlur;

  @NonNull
  public final ImageView bookingButton;

  @NonNull
  public final ImageView cartButton;

  @NonNull
  public final ImageView favoritesButton;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceText;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout productCatalogLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView titleText;

  private ViewProductlistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorText, @NonNull ImageView bgBlur, @NonNull ImageView bookingButton,
      @NonNull ImageView cartButton, @NonNull ImageView favoritesButton,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull TextView originalPriceText, @NonNull ImageView photoImageView,
      @NonNull LinearLayout priceLayout, @NonNull TextView priceText,
      @NonNull ConstraintLayout productCatalogLayout, @NonNull RatingBar ratingBar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.bgBlur = bgBlur;
    this.bookingButton = bookingButton;
    this.cartButton = cartButton;
    this.favoritesButton = favoritesButton;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.originalPriceText = originalPriceText;
    this.photoImageView = photoImageView;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.productCatalogLayout = productCatalogLayout;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are produced and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; an attachToParent of true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_productlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductlistItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.authorText;
      // The lookups run in this fixed order, which decides which ID the exception reports when
      // several are missing.
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.bgBlur;
      ImageView bgBlur = ViewBindings.findChildViewById(rootView, id);
      if (bgBlur == null) {
        break missingId;
      }

      id = R.id.bookingButton;
      ImageView bookingButton = ViewBindings.findChildViewById(rootView, id);
      if (bookingButton == null) {
        break missingId;
      }

      id = R.id.cartButton;
      ImageView cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.favoritesButton;
      ImageView favoritesButton = ViewBindings.findChildViewById(rootView, id);
      if (favoritesButton == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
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

      // priceLayout is a child LinearLayout inside the ConstraintLayout root, so it is found by
      // lookup rather than cast.
      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Cast after eleven successful lookups. For a root that is not a ConstraintLayout,
      // ClassCastException is thrown here only if every earlier ID was found; otherwise the
      // missing-ID exception comes first.
      ConstraintLayout productCatalogLayout = (ConstraintLayout) rootView;

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView and productCatalogLayout both receive the same cast root.
      return new ViewProductlistItemBinding((ConstraintLayout) rootView, authorText, bgBlur,
          bookingButton, cartButton, favoritesButton, guideline1, guideline2, originalPriceText,
          photoImageView, priceLayout, priceText, productCatalogLayout, ratingBar, titleText);
    }
    // For example, a layout without ratingBar gives "Missing required view with ID:
    // it.calrafen:id/ratingBar".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of the thirteen IDs fails on the first bind call, whether that call
    // comes from inflate or directly from the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
