/*
 * Binds the orders_address_view layout, turning an icon, two text views, an edit image button and
 * a LinearLayout named optionsLayout into final fields of one object. Callers either inflate the
 * layout through inflate, which then calls bind, or pass an existing tree straight to bind. bind
 * checks the five children in a fixed order and stops at the first absent one with a
 * NullPointerException carrying its resource name. Every field of a returned instance is therefore
 * non-null.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class OrdersAddressViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its ConstraintLayout type depends on the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressInfo;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final ImageButton editAddressButton;

  @NonNull
  public final LinearLayout optionsLayout;

  /**
   * Only bind calls this, after each of the five lookups returned a view.
   */
  private OrdersAddressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addressIcon, @NonNull TextView addressInfo, @NonNull TextView addressTitle,
      @NonNull ImageButton editAddressButton, @NonNull LinearLayout optionsLayout) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.addressInfo = addressInfo;
    this.addressTitle = addressTitle;
    this.editAddressButton = editAddressButton;
    this.optionsLayout = optionsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the new tree gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout's own root; attaching, when asked, is
    // done by hand below.
    View root = inflater.inflate(R.layout.orders_address_view, parent, false);
    // Calling with attachToParent true and a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersAddressViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when one fails the break leaves id on that view: a tree
    // that has addressIcon, addressInfo and addressTitle but no editAddressButton is reported as
    // missing editAddressButton, and optionsLayout is never searched.
    missingId: {
      id = R.id.addressIcon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.addressInfo;
      TextView addressInfo = ViewBindings.findChildViewById(rootView, id);
      if (addressInfo == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.editAddressButton;
      ImageButton editAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (editAddressButton == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      // Reached only when all five children exist; the root must also be a ConstraintLayout for
      // this cast to succeed.
      return new OrdersAddressViewBinding((ConstraintLayout) rootView, addressIcon, addressInfo,
          addressTitle, editAddressButton, optionsLayout);
    }
    // getResourceName maps the int id kept from the failed step to a readable resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
