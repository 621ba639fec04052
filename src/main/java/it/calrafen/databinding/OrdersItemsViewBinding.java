/*
 * Binds the orders_items_view layout, whose children include a RecyclerView, a divider View, three
 * text views, an image view and a Button. inflate builds the tree and passes its root to bind.
 * bind finds each child by id in a fixed order and either builds the object through the private
 * constructor or throws a NullPointerException naming the first id not found. The binding only
 * holds references: the RecyclerView gets no adapter or layout manager here.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class OrdersItemsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView orderDeliveryDate;

  @NonNull
  public final TextView orderDeliveryPart;

  @NonNull
  public final RecyclerView orderItemsRecyclerView;

  @NonNull
  public final ImageView orderStatusInfoButton;

  @NonNull
  public final TextView orderStatusTextView;

  @NonNull
  public final Button orderTrackingButton;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private OrdersItemsViewBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView orderDeliveryDate, @NonNull TextView orderDeliveryPart,
      @NonNull RecyclerView orderItemsRecyclerView, @NonNull ImageView orderStatusInfoButton,
      @NonNull TextView orderStatusTextView, @NonNull Button orderTrackingButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.orderDeliveryDate = orderDeliveryDate;
    this.orderDeliveryPart = orderDeliveryPart;
    this.orderItemsRecyclerView = orderItemsRecyclerView;
    this.orderStatusInfoButton = orderStatusInfoButton;
    this.orderStatusTextView = orderStatusTextView;
    this.orderTrackingButton = orderTrackingButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersItemsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so only the layout's own params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersItemsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's root, which bind expects.
    View root = inflater.inflate(R.layout.orders_items_view, parent, false);
    // An attachToParent of true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersItemsViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup result is assigned to a typed local, so a child that has the right id but an
    // incompatible class fails with ClassCastException rather than the missing-view exception. id
    // is set before each search, so a break leaves it on the first id not found, checked in the
    // order written from divider to orderTrackingButton.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.orderDeliveryDate;
      TextView orderDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryDate == null) {
        break missingId;
      }

      id = R.id.orderDeliveryPart;
      TextView orderDeliveryPart = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryPart == null) {
        break missingId;
      }

      id = R.id.orderItemsRecyclerView;
      RecyclerView orderItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderStatusInfoButton;
      ImageView orderStatusInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusInfoButton == null) {
        break missingId;
      }

      id = R.id.orderStatusTextView;
      TextView orderStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTextView == null) {
        break missingId;
      }

      id = R.id.orderTrackingButton;
      Button orderTrackingButton = ViewBindings.findChildViewById(rootView, id);
      if (orderTrackingButton == null) {
        break missingId;
      }

      // Reached only when all seven children exist; the root must also be a ConstraintLayout or
      // this cast throws.
      return new OrdersItemsViewBinding((ConstraintLayout) rootView, divider, orderDeliveryDate,
          orderDeliveryPart, orderItemsRecyclerView, orderStatusInfoButton, orderStatusTextView,
          orderTrackingButton);
    }
    // Converts the id kept from the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
