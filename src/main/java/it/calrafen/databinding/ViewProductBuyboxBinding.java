/*
 * Gives typed, non-null access to the 28 child views of the view_product_buybox layout, whose root
 * is a ConstraintLayout. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up each id in a fixed order and builds an instance only when all 28 are found; otherwise it
 * throws before any object is created. Once built, the root and every child reference are final,
 * so an instance stays tied to the one view tree it was bound to.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and holding one means
 * every field below points to a view found in the same tree.
 */
public final class ViewProductBuyboxBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which is the method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are public and final so callers read views directly, and the non-null annotation holds
   * because bind refuses to construct the object while any lookup is null.
   */
  @NonNull
  public final Button addToCartBuyboxButton;

  @NonNull
  public final TextView allFormatButton;

  @NonNull
  public final ImageView availabilityBuyboxImageView;

  @NonNull
  public final TextView availabilityBuyboxText;

  @NonNull
  public final TextView availabilityStoreButton;

  @NonNull
  public final ImageView availabilityStoreIcon;

  @NonNull
  public final Button bookingBuyboxButton;

  @NonNull
  public final TextView discoutBuyboxText;

  @NonNull
  public final TextView favoritesBuyboxButton;

  @NonNull
  public final ImageView favoritesBuyboxIcon;

  /**
   * Handed over exactly as found: nothing in this class sets an adapter or layout manager on it,
   * so the caller has to configure it before it can display items.
   */
  @NonNull
  public final RecyclerView formatList;

  @NonNull
  public final ImageView infoTooltipButton;

  @NonNull
  public final TextView minPriceLabel;

  @NonNull
  public final TextView minPriceText;

  @NonNull
  public final TextView originalPriceBuyboxText;

  @NonNull
  public final ImageView pointsIcon;

  @NonNull
  public final TextView pointsLabel;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final LinearLayout priceBuyboxLinearLayout;

  @NonNull
  public final TextView priceBuyboxText;

  @NonNull
  public final ImageView promoIcon;

  @NonNull
  public final TextView promoListButton;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final TextView sellerLabel;

  @NonNull
  public final TextView sellerOtherText;

  @NonNull
  public final TextView sellerText;

  @NonNull
  public final TextView shippingCostText;

  @NonNull
  public final TextView shippingDivider;

  /**
   * Only assigns its arguments and checks nothing, relying on bind to have rejected nulls first;
   * many parameters share the type TextView, so swapping two positions would compile and silently
   * wire the wrong views.
   */
  private ViewProductBuyboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addToCartBuyboxButton, @NonNull TextView allFormatButton,
      @NonNull ImageView availabilityBuyboxImageView, @NonNull TextView availabilityBuyboxText,
      @NonNull TextView availabilityStoreButton, @NonNull ImageView availabilityStoreIcon,
      @NonNull Button bookingBuyboxButton, @NonNull TextView discoutBuyboxText,
      @NonNull TextView favoritesBuyboxButton, @NonNull ImageView favoritesBuyboxIcon,
      @NonNull RecyclerView formatList, @NonNull ImageView infoTooltipButton,
      @NonNull TextView minPriceLabel, @NonNull TextView minPriceText,
      @NonNull TextView originalPriceBuyboxText, @NonNull ImageView pointsIcon,
      @NonNull TextView pointsLabel, @NonNull TextView pointsText,
      @NonNull LinearLayout priceBuyboxLinearLayout, @NonNull TextView priceBuyboxText,
      @NonNull ImageView promoIcon, @NonNull TextView promoListButton, @NonNull TextView promoText,
      @NonNull TextView sellerLabel, @NonNull TextView sellerOtherText,
      @NonNull TextView sellerText, @NonNull TextView shippingCostText,
      @NonNull TextView shippingDivider) {
    this.rootView = rootView;
    this.addToCartBuyboxButton = addToCartBuyboxButton;
    this.allFormatButton = allFormatButton;
    this.availabilityBuyboxImageView = availabilityBuyboxImageView;
    this.availabilityBuyboxText = availabilityBuyboxText;
    this.availabilityStoreButton = availabilityStoreButton;
    this.availabilityStoreIcon = availabilityStoreIcon;
    this.bookingBuyboxButton = bookingBuyboxButton;
    this.discoutBuyboxText = discoutBuyboxText;
    this.favoritesBuyboxButton = favoritesBuyboxButton;
    this.favoritesBuyboxIcon = favoritesBuyboxIcon;
    this.formatList = formatList;
    this.infoTooltipButton = infoTooltipButton;
    this.minPriceLabel = minPriceLabel;
    this.minPriceText = minPriceText;
    this.originalPriceBuyboxText = originalPriceBuyboxText;
    this.pointsIcon = pointsIcon;
    this.pointsLabel = pointsLabel;
    this.pointsText = pointsText;
    this.priceBuyboxLinearLayout = priceBuyboxLinearLayout;
    this.priceBuyboxText = priceBuyboxText;
    this.promoIcon = promoIcon;
    this.promoListButton = promoListButton;
    this.promoText = promoText;
    this.sellerLabel = sellerLabel;
    this.sellerOtherText = sellerOtherText;
    this.sellerText = sellerText;
    this.shippingCostText = shippingCostText;
    this.shippingDivider = shippingDivider;
  }

  /**
   * Returns the very root given to bind, so attaching or removing this view moves the whole bound
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the inflater has no parent to build layout
   * parameters for the layout's root.
   */
  @NonNull
  public static ViewProductBuyboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductBuyboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses parent for layout parameters and returns the
    // layout's own root; if it attached here it would return parent instead, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.view_product_buybox, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the new view is already inside parent
    // when bind throws.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one produced by inflate; the lookups
   * search below rootView, and rootView itself must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ViewProductBuyboxBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup so that, when a break leaves the block, it still
      // holds the id that was not found.
      id = R.id.addToCartBuyboxButton;
      Button addToCartBuyboxButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartBuyboxButton == null) {
        break missingId;
      }

      id = R.id.allFormatButton;
      TextView allFormatButton = ViewBindings.findChildViewById(rootView, id);
      if (allFormatButton == null) {
        break missingId;
      }

      id = R.id.availabilityBuyboxImageView;
      ImageView availabilityBuyboxImageView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityBuyboxImageView == null) {
        break missingId;
      }

      id = R.id.availabilityBuyboxText;
      TextView availabilityBuyboxText = ViewBindings.findChildViewById(rootView, id);
      if (availabilityBuyboxText == null) {
        break missingId;
      }

      id = R.id.availabilityStoreButton;
      TextView availabilityStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (availabilityStoreButton == null) {
        break missingId;
      }

      id = R.id.availabilityStoreIcon;
      ImageView availabilityStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (availabilityStoreIcon == null) {
        break missingId;
      }

      id = R.id.bookingBuyboxButton;
      Button bookingBuyboxButton = ViewBindings.findChildViewById(rootView, id);
      if (bookingBuyboxButton == null) {
        break missingId;
      }

      id = R.id.discoutBuyboxText;
      TextView discoutBuyboxText = ViewBindings.findChildViewById(rootView, id);
      if (discoutBuyboxText == null) {
        break missingId;
      }

      id = R.id.favoritesBuyboxButton;
      TextView favoritesBuyboxButton = ViewBindings.findChildViewById(rootView, id);
      if (favoritesBuyboxButton == null) {
        break missingId;
      }

      id = R.id.favoritesBuyboxIcon;
      ImageView favoritesBuyboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoritesBuyboxIcon == null) {
        break missingId;
      }

      id = R.id.formatList;
      RecyclerView formatList = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if this lookup returns null, the ten lookups above have succeeded, id equals
      // R.id.formatList, no later lookup runs, and the message ends with that id's name in the
      // package:id/formatList form.
      if (formatList == null) {
        break missingId;
      }

      id = R.id.infoTooltipButton;
      ImageView infoTooltipButton = ViewBindings.findChildViewById(rootView, id);
      if (infoTooltipButton == null) {
        break missingId;
      }

      id = R.id.minPriceLabel;
      TextView minPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (minPriceLabel == null) {
        break missingId;
      }

      id = R.id.minPriceText;
      TextView minPriceText = ViewBindings.findChildViewById(rootView, id);
      if (minPriceText == null) {
        break missingId;
      }

      id = R.id.originalPriceBuyboxText;
      TextView originalPriceBuyboxText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceBuyboxText == null) {
        break missingId;
      }

      id = R.id.pointsIcon;
      ImageView pointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointsIcon == null) {
        break missingId;
      }

      id = R.id.pointsLabel;
      TextView pointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsLabel == null) {
        break missingId;
      }

      id = R.id.pointsText;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.priceBuyboxLinearLayout;
      LinearLayout priceBuyboxLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceBuyboxLinearLayout == null) {
        break missingId;
      }

      id = R.id.priceBuyboxText;
      TextView priceBuyboxText = ViewBindings.findChildViewById(rootView, id);
      if (priceBuyboxText == null) {
        break missingId;
      }

      id = R.id.promoIcon;
      ImageView promoIcon = ViewBindings.findChildViewById(rootView, id);
      if (promoIcon == null) {
        break missingId;
      }

      id = R.id.promoListButton;
      TextView promoListButton = ViewBindings.findChildViewById(rootView, id);
      if (promoListButton == null) {
        break missingId;
      }

      id = R.id.promoText;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.sellerLabel;
      TextView sellerLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellerLabel == null) {
        break missingId;
      }

      id = R.id.sellerOtherText;
      TextView sellerOtherText = ViewBindings.findChildViewById(rootView, id);
      if (sellerOtherText == null) {
        break missingId;
      }

      id = R.id.sellerText;
      TextView sellerText = ViewBindings.findChildViewById(rootView, id);
      if (sellerText == null) {
        break missingId;
      }

      id = R.id.shippingCostText;
      TextView shippingCostText = ViewBindings.findChildViewById(rootView, id);
      if (shippingCostText == null) {
        break missingId;
      }

      id = R.id.shippingDivider;
      TextView shippingDivider = ViewBindings.findChildViewById(rootView, id);
      // Last of the 28 checks; getting past it means every required view was found.
      if (shippingDivider == null) {
        break missingId;
      }

      // A rootView of another ViewGroup type that still holds all 28 ids gets past every lookup
      // and then fails here with ClassCastException, not with the missing-view message.
      return new ViewProductBuyboxBinding((ConstraintLayout) rootView, addToCartBuyboxButton,
          allFormatButton, availabilityBuyboxImageView, availabilityBuyboxText,
          availabilityStoreButton, availabilityStoreIcon, bookingBuyboxButton, discoutBuyboxText,
          favoritesBuyboxButton, favoritesBuyboxIcon, formatList, infoTooltipButton, minPriceLabel,
          minPriceText, originalPriceBuyboxText, pointsIcon, pointsLabel, pointsText,
          priceBuyboxLinearLayout, priceBuyboxText, promoIcon, promoListButton, promoText,
          sellerLabel, sellerOtherText, sellerText, shippingCostText, shippingDivider);
    }
    // Reached only through a break, so id is the first absent view in lookup order;
    // getResourceName turns the integer into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the non-null return contract, so a broken layout
    // fails at bind time instead of later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
