/*
 * Binds the orders_items_order_view layout and exposes ten child views, eight text views and two
 * image views, as final fields. inflate creates the tree and passes its root to bind, and bind can
 * also be called on a tree built elsewhere. bind resolves the four gift-card views first and then
 * the six product views. It aborts with a NullPointerException naming the first missing id, so a
 * constructed instance never has a null field. The root itself is kept private and returned by
 * getRoot.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class OrdersItemsOrderViewBinding implements ViewBinding {
  /**
   * Private root, typed to match the ConstraintLayout cast in bind and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderGiftCardDate;

  @NonNull
  public final TextView orderGiftCardEmail;

  @NonNull
  public final TextView orderGiftCardMessage;

  @NonNull
  public final TextView orderGiftCardSignature;

  @NonNull
  public final TextView orderProductAuthor;

  @NonNull
  public final TextView orderProductDelete;

  @NonNull
  public final ImageView orderProductImage;

  @NonNull
  public final ImageView orderProductStatusInfoButton;

  @NonNull
  public final TextView orderProductStatusTextView;

  @NonNull
  public final TextView orderProductTitle;

  /**
   * Only bind calls this, once all ten lookups have returned non-null views, so the NonNull
   * annotations hold for every field.
   */
  private OrdersItemsOrderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderGiftCardDate, @NonNull TextView orderGiftCardEmail,
      @NonNull TextView orderGiftCardMessage, @NonNull TextView orderGiftCardSignature,
      @NonNull TextView orderProductAuthor, @NonNull TextView orderProductDelete,
      @NonNull ImageView orderProductImage, @NonNull ImageView orderProductStatusInfoButton,
      @NonNull TextView orderProductStatusTextView, @NonNull TextView orderProductTitle) {
    this.rootView = rootView;
    this.orderGiftCardDate = orderGiftCardDate;
    this.orderGiftCardEmail = orderGiftCardEmail;
    this.orderGiftCardMessage = orderGiftCardMessage;
    this.orderGiftCardSignature = orderGiftCardSignature;
    this.orderProductAuthor = orderProductAuthor;
    this.orderProductDelete = orderProductDelete;
    this.orderProductImage = orderProductImage;
    this.orderProductStatusInfoButton = orderProductStatusInfoButton;
    this.orderProductStatusTextView = orderProductStatusTextView;
    this.orderProductTitle = orderProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersItemsOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so container layout params are not applied and the tree is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersItemsOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root; attaching to parent is a
    // separate step below.
    View root = inflater.inflate(R.layout.orders_items_order_view, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersItemsOrderViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written and each sets id first. Example: a tree lacking both
    // orderProductImage and orderProductTitle breaks at the seventh lookup with id equal to
    // R.id.orderProductImage, so the exception names orderProductImage and orderProductTitle is
    // never searched.
    missingId: {
      id = R.id.orderGiftCardDate;
      TextView orderGiftCardDate = ViewBindings.findChildViewById(rootView, id);
      if (orderGiftCardDate == null) {
        break missingId;
      }

      id = R.id.orderGiftCardEmail;
      TextView orderGiftCardEmail = ViewBindings.findChildViewById(rootView, id);
      if (orderGiftCardEmail == null) {
        break missingId;
      }

      id = R.id.orderGiftCardMessage;
      TextView orderGiftCardMessage = ViewBindings.findChildViewById(rootView, id);
      if (orderGiftCardMessage == null) {
        break missingId;
      }

      id = R.id.orderGiftCardSignature;
      TextView orderGiftCardSignature = ViewBindings.findChildViewById(rootView, id);
      if (orderGiftCardSignature == null) {
        break missingId;
      }

      id = R.id.orderProductAuthor;
      TextView orderProductAuthor = ViewBindings.findChildViewById(rootView, id);
      if (orderProductAuthor == null) {
        break missingId;
      }

      id = R.id.orderProductDelete;
      TextView orderProductDelete = ViewBindings.findChildViewById(rootView, id);
      if (orderProductDelete == null) {
        break missingId;
      }

      id = R.id.orderProductImage;
      ImageView orderProductImage = ViewBindings.findChildViewById(rootView, id);
      if (orderProductImage == null) {
        break missingId;
      }

      id = R.id.orderProductStatusInfoButton;
      ImageView orderProductStatusInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (orderProductStatusInfoButton == null) {
        break missingId;
      }

      id = R.id.orderProductStatusTextView;
      TextView orderProductStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderProductStatusTextView == null) {
        break missingId;
      }

      id = R.id.orderProductTitle;
      TextView orderProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderProductTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new OrdersItemsOrderViewBinding((ConstraintLayout) rootView, orderGiftCardDate,
          orderGiftCardEmail, orderGiftCardMessage, orderGiftCardSignature, orderProductAuthor,
          orderProductDelete, orderProductImage, orderProductStatusInfoButton,
          orderProductStatusTextView, orderProductTitle);
    }
    // Reached only by a break; the resource name of the id left from the failed lookup completes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
