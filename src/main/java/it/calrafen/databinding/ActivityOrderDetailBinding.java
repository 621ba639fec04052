/*
 * Holds typed references to the order detail screen's views: the back button, three edit buttons,
 * the status and order-number texts, the product and payment lists, and two nested bindings.
 * Either inflate overload loads activity_order_detail and hands its root to bind. bind looks up
 * every required child by id in a fixed order and builds the instance only if all of them are
 * found. The first absent id stops binding with a NullPointerException that names that id, so
 * callers get either a complete binding or none.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot. bind casts the inflated root to LinearLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Wraps the included view found under R.id.detail through ViewOrderDetailBinding.bind, so its
   * inner views are reached through detail rather than through this class.
   */
  @NonNull
  public final ViewOrderDetailBinding detail;

  @NonNull
  public final Button editBillingButton;

  @NonNull
  public final Button editDeliveryButton;

  @NonNull
  public final Button editPaymentButton;

  @NonNull
  public final TextView infoTextView;

  /**
   * Wraps the view found under R.id.item in the same way, using ViewCardItemBinding.bind.
   */
  @NonNull
  public final ViewCardItemBinding item;

  @NonNull
  public final LinearLayout orderDetailContainer;

  @NonNull
  public final LinearLayout orderDetailLayout;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final RecyclerView orderProductsList;

  @NonNull
  public final RecyclerView paymentGiftCardList;

  @NonNull
  public final RecyclerView paymentGiftWithCreditList;

  @NonNull
  public final LinearLayout paymentOtherTypeLayout;

  @NonNull
  public final TextView paymentOtherTypeName;

  @NonNull
  public final TextView statusText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ViewOrderDetailBinding detail, @NonNull Button editBillingButton, @NonNull Button editDeliveryButton, @NonNull Button editPaymentButton, @NonNull TextView infoTextView, @NonNull ViewCardItemBinding item, @NonNull LinearLayout orderDetailContainer, @NonNull LinearLayout orderDetailLayout, @NonNull TextView orderNumberText, @NonNull RecyclerView orderProductsList, @NonNull RecyclerView paymentGiftCardList, @NonNull RecyclerView paymentGiftWithCreditList, @NonNull LinearLayout paymentOtherTypeLayout, @NonNull TextView paymentOtherTypeName, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.detail = detail;
    this.editBillingButton = editBillingButton;
    this.editDeliveryButton = editDeliveryButton;
    this.editPaymentButton = editPaymentButton;
    this.infoTextView = infoTextView;
    this.item = item;
    this.orderDetailContainer = orderDetailContainer;
    this.orderDetailLayout = orderDetailLayout;
    this.orderNumberText = orderNumberText;
    this.orderProductsList = orderProductsList;
    this.paymentGiftCardList = paymentGiftCardList;
    this.paymentGiftWithCreditList = paymentGiftWithCreditList;
    this.paymentOtherTypeLayout = paymentOtherTypeLayout;
    this.paymentOtherTypeName = paymentOtherTypeName;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout root that bind expects. A non-null
    // parent only supplies layout params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Passing true here with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Shared by every lookup. A break leaves it on the id that failed, which the error message
    // after the block reports.
    int id;
    // Every successful path returns from inside this labeled block, so reaching its end means a
    // view was missing.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the views below rootView, so an id set on the root itself would
      // not match.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.detail;
      View detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }
      ViewOrderDetailBinding binding_detail = ViewOrderDetailBinding.bind(detail);

      id = R.id.editBillingButton;
      // The order of lookups decides which id is reported. If editBillingButton and statusText are
      // both absent, binding stops here and only editBillingButton appears in the message.
      Button editBillingButton = ViewBindings.findChildViewById(rootView, id);
      if (editBillingButton == null) {
        break missingId;
      }

      id = R.id.editDeliveryButton;
      Button editDeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (editDeliveryButton == null) {
        break missingId;
      }

      id = R.id.editPaymentButton;
      Button editPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentButton == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.item;
      View item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }
      ViewCardItemBinding binding_item = ViewCardItemBinding.bind(item);

      id = R.id.orderDetailContainer;
      LinearLayout orderDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailContainer == null) {
        break missingId;
      }

      id = R.id.orderDetailLayout;
      LinearLayout orderDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailLayout == null) {
        break missingId;
      }

      id = R.id.orderNumberText;
      TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.orderProductsList;
      RecyclerView orderProductsList = ViewBindings.findChildViewById(rootView, id);
      if (orderProductsList == null) {
        break missingId;
      }

      id = R.id.paymentGiftCardList;
      RecyclerView paymentGiftCardList = ViewBindings.findChildViewById(rootView, id);
      if (paymentGiftCardList == null) {
        break missingId;
      }

      id = R.id.paymentGiftWithCreditList;
      RecyclerView paymentGiftWithCreditList = ViewBindings.findChildViewById(rootView, id);
      if (paymentGiftWithCreditList == null) {
        break missingId;
      }

      id = R.id.paymentOtherTypeLayout;
      LinearLayout paymentOtherTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentOtherTypeLayout == null) {
        break missingId;
      }

      id = R.id.paymentOtherTypeName;
      TextView paymentOtherTypeName = ViewBindings.findChildViewById(rootView, id);
      if (paymentOtherTypeName == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, backButton, binding_detail, editBillingButton, editDeliveryButton, editPaymentButton, infoTextView, binding_item, orderDetailContainer, orderDetailLayout, orderNumberText, orderProductsList, paymentGiftCardList, paymentGiftWithCreditList, paymentOtherTypeLayout, paymentOtherTypeName, statusText);
    }
    // getResourceName turns the numeric id into its full name, for example one ending in
    // id/statusText when only statusText is absent, and concat appends it to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
