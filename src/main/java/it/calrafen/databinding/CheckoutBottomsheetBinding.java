/*
 * Binds the checkout bottom sheet to typed references: its gift list, next and pay buttons,
 * collapsed and expanded summary sections, cost and discount rows, and an embedded promo-code
 * item. inflate passes the inflated root to bind, which checks each required child by id in a
 * fixed order. bind wraps the promoCodeLayout child in ViewGiftcardcartItemBinding and builds the
 * instance through the private constructor only after every lookup succeeds. The first missing
 * child ends the search and throws an exception carrying its resource name. The binding keeps the
 * found views in final fields and has no other state.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * A final class with a private constructor, so bind is the only source of instances and every
 * field of an existing instance is non-null.
 */
public final class CheckoutBottomsheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The RecyclerView is only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView cartGiftList;

  @NonNull
  public final Button checkoutNextButton;

  @NonNull
  public final Button checkoutPayButton;

  @NonNull
  public final LinearLayout collapseLayout;

  @NonNull
  public final LinearLayout contrassegnoCostLayout;

  @NonNull
  public final TextView contrassegnoCostText;

  @NonNull
  public final LinearLayout deliveryPromotionLayout;

  @NonNull
  public final TextView deliveryPromotionText;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discoutText;

  @NonNull
  public final ImageView expandButton;

  @NonNull
  public final LinearLayout expandedLayout;

  @NonNull
  public final TextView loyaltyCollapseText;

  /**
   * Holds a ViewGiftcardcartItemBinding rather than a view. The child with this id is wrapped by
   * ViewGiftcardcartItemBinding.bind, so its inner views are reached through this object and
   * getRoot() returns the child view.
   */
  @NonNull
  public final ViewGiftcardcartItemBinding promoCodeLayout;

  @NonNull
  public final TextView shippingfeesText;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final LinearLayout summaryHeader;

  @NonNull
  public final LinearLayout summaryLoyalty;

  @NonNull
  public final LinearLayout summaryTotals;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalCollapseText;

  /**
   * Stores each argument unchanged. The argument order must match the call at the end of bind,
   * because many neighbouring parameters share a type such as TextView or LinearLayout, and a swap
   * would still compile.
   */
  private CheckoutBottomsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView cartGiftList, @NonNull Button checkoutNextButton,
      @NonNull Button checkoutPayButton, @NonNull LinearLayout collapseLayout,
      @NonNull LinearLayout contrassegnoCostLayout, @NonNull TextView contrassegnoCostText,
      @NonNull LinearLayout deliveryPromotionLayout, @NonNull TextView deliveryPromotionText,
      @NonNull LinearLayout discountLayout, @NonNull TextView discoutText,
      @NonNull ImageView expandButton, @NonNull LinearLayout expandedLayout,
      @NonNull TextView loyaltyCollapseText, @NonNull ViewGiftcardcartItemBinding promoCodeLayout,
      @NonNull TextView shippingfeesText, @NonNull TextView subtotalText,
      @NonNull LinearLayout summaryHeader, @NonNull LinearLayout summaryLoyalty,
      @NonNull LinearLayout summaryTotals, @NonNull TextView titleText,
      @NonNull TextView totalCollapseText) {
    this.rootView = rootView;
    this.cartGiftList = cartGiftList;
    this.checkoutNextButton = checkoutNextButton;
    this.checkoutPayButton = checkoutPayButton;
    this.collapseLayout = collapseLayout;
    this.contrassegnoCostLayout = contrassegnoCostLayout;
    this.contrassegnoCostText = contrassegnoCostText;
    this.deliveryPromotionLayout = deliveryPromotionLayout;
    this.deliveryPromotionText = deliveryPromotionText;
    this.discountLayout = discountLayout;
    this.discoutText = discoutText;
    this.expandButton = expandButton;
    this.expandedLayout = expandedLayout;
    this.loyaltyCollapseText = loyaltyCollapseText;
    this.promoCodeLayout = promoCodeLayout;
    this.shippingfeesText = shippingfeesText;
    this.subtotalText = subtotalText;
    this.summaryHeader = summaryHeader;
    this.summaryLoyalty = summaryLoyalty;
    this.summaryTotals = summaryTotals;
    this.titleText = titleText;
    this.totalCollapseText = totalCollapseText;
  }

  /**
   * Narrows ViewBinding.getRoot to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached, and the caller must add getRoot()
   * to a container itself.
   */
  @NonNull
  public static CheckoutBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for its layout params without attaching, then attaches by hand only
   * when attachToParent is true, which needs a non-null parent. bind then checks the inflated
   * root.
   */
  @NonNull
  public static CheckoutBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutBottomsheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before every lookup, so the value left at a break belongs to the first
    // child not found. For example, if both collapseLayout and titleText are missing, only
    // collapseLayout is reported because it is checked first.
    missingId: {
      id = R.id.cartGiftList;
      RecyclerView cartGiftList = ViewBindings.findChildViewById(rootView, id);
      if (cartGiftList == null) {
        break missingId;
      }

      id = R.id.checkoutNextButton;
      Button checkoutNextButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutNextButton == null) {
        break missingId;
      }

      id = R.id.checkoutPayButton;
      Button checkoutPayButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPayButton == null) {
        break missingId;
      }

      id = R.id.collapseLayout;
      LinearLayout collapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.contrassegnoCostLayout;
      LinearLayout contrassegnoCostLayout = ViewBindings.findChildViewById(rootView, id);
      if (contrassegnoCostLayout == null) {
        break missingId;
      }

      id = R.id.contrassegnoCostText;
      TextView contrassegnoCostText = ViewBindings.findChildViewById(rootView, id);
      if (contrassegnoCostText == null) {
        break missingId;
      }

      id = R.id.deliveryPromotionLayout;
      LinearLayout deliveryPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPromotionLayout == null) {
        break missingId;
      }

      id = R.id.deliveryPromotionText;
      TextView deliveryPromotionText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPromotionText == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discoutText;
      TextView discoutText = ViewBindings.findChildViewById(rootView, id);
      if (discoutText == null) {
        break missingId;
      }

      id = R.id.expandButton;
      ImageView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.expandedLayout;
      LinearLayout expandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedLayout == null) {
        break missingId;
      }

      id = R.id.loyaltyCollapseText;
      TextView loyaltyCollapseText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCollapseText == null) {
        break missingId;
      }

      id = R.id.promoCodeLayout;
      // Looked up as a plain View, since only the binding built from it is kept.
      View promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }
      // If a view inside the promo-code item is missing, this inner bind throws on its own, and
      // the lookups after it do not run.
      ViewGiftcardcartItemBinding binding_promoCodeLayout = ViewGiftcardcartItemBinding.bind(promoCodeLayout);

      id = R.id.shippingfeesText;
      TextView shippingfeesText = ViewBindings.findChildViewById(rootView, id);
      if (shippingfeesText == null) {
        break missingId;
      }

      id = R.id.subtotalText;
      TextView subtotalText = ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      id = R.id.summaryHeader;
      LinearLayout summaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (summaryHeader == null) {
        break missingId;
      }

      id = R.id.summaryLoyalty;
      LinearLayout summaryLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (summaryLoyalty == null) {
        break missingId;
      }

      id = R.id.summaryTotals;
      LinearLayout summaryTotals = ViewBindings.findChildViewById(rootView, id);
      if (summaryTotals == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.totalCollapseText;
      TextView totalCollapseText = ViewBindings.findChildViewById(rootView, id);
      if (totalCollapseText == null) {
        break missingId;
      }

      // Argument order mirrors the constructor. The cast throws ClassCastException if the layout
      // root is not a RelativeLayout, even though every child was found.
      return new CheckoutBottomsheetBinding((RelativeLayout) rootView, cartGiftList,
          checkoutNextButton, checkoutPayButton, collapseLayout, contrassegnoCostLayout,
          contrassegnoCostText, deliveryPromotionLayout, deliveryPromotionText, discountLayout,
          discoutText, expandButton, expandedLayout, loyaltyCollapseText, binding_promoCodeLayout,
          shippingfeesText, subtotalText, summaryHeader, summaryLoyalty, summaryTotals, titleText,
          totalCollapseText);
    }
    // Resolves the numeric id left by the failed lookup to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so a caller that does not catch it ends with this message naming the
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
