/*
 * Wraps the view tree of the myorders_item_layout resource and exposes its nine child views as
 * final fields, so callers do not repeat id lookups. Callers go through inflate, which builds the
 * tree and passes its root to bind, or call bind directly on a tree that already exists. bind
 * resolves each required child by id in a fixed order and hands them all to the private
 * constructor. If any child is absent it throws a NullPointerException naming that id, so an
 * instance exists only when every view was found.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class MyordersItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; its ConstraintLayout type relies on the cast
   * bind performs on the given root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView goToDetailsButton;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final HorizontalScrollView orderItemsCoverScrollView;

  @NonNull
  public final LinearLayout orderItemsImagesLayout;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTotal;

  @NonNull
  public final Button trackingButton;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private MyordersItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView goToDetailsButton, @NonNull TextView orderDate,
      @NonNull HorizontalScrollView orderItemsCoverScrollView,
      @NonNull LinearLayout orderItemsImagesLayout, @NonNull TextView orderNumber,
      @NonNull TextView orderStatus, @NonNull TextView orderTotal, @NonNull Button trackingButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.goToDetailsButton = goToDetailsButton;
    this.orderDate = orderDate;
    this.orderItemsCoverScrollView = orderItemsCoverScrollView;
    this.orderItemsImagesLayout = orderItemsImagesLayout;
    this.orderNumber = orderNumber;
    this.orderStatus = orderStatus;
    this.orderTotal = orderTotal;
    this.trackingButton = trackingButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyordersItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the layout's root gets no layout params from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyordersItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the returned
    // view is the layout's own root rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.myorders_item_layout, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyordersItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so breaking out of this labeled block leaves
    // id holding the first missing view's id in the order checked: if both orderDate and
    // orderTotal are absent, orderDate is reported and orderTotal is never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.goToDetailsButton;
      TextView goToDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToDetailsButton == null) {
        break missingId;
      }

      id = R.id.orderDate;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.orderItemsCoverScrollView;
      HorizontalScrollView orderItemsCoverScrollView = ViewBindings.findChildViewById(rootView, id);
      if (orderItemsCoverScrollView == null) {
        break missingId;
      }

      id = R.id.orderItemsImagesLayout;
      LinearLayout orderItemsImagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderItemsImagesLayout == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.orderTotal;
      TextView orderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.trackingButton;
      Button trackingButton = ViewBindings.findChildViewById(rootView, id);
      if (trackingButton == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the cast still throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new MyordersItemLayoutBinding((ConstraintLayout) rootView, divider, goToDetailsButton,
          orderDate, orderItemsCoverScrollView, orderItemsImagesLayout, orderNumber, orderStatus,
          orderTotal, trackingButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // such as one ending in id/orderDate, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
