/*
 * Binds the view_address_checkout layout, whose LinearLayout root holds three address text views,
 * an order number text view, a billing_address ConstraintLayout, a Button and an ImageButton. The
 * inflate overloads create the tree and delegate to bind. bind finds the seven children by id in
 * declaration order and throws on the first one missing. The root itself doubles as
 * selectAddressLayout, so the binding exposes it under two names.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewAddressCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressPhoneText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView addressUserText;

  @NonNull
  public final ConstraintLayout billingAddress;

  @NonNull
  public final Button changeAddressButton;

  @NonNull
  public final ImageButton editAddressButton;

  @NonNull
  public final TextView orderNumberText;

  /**
   * Not a child: bind sets it to the root view, so it is the same object that getRoot returns and
   * can never be reported missing.
   */
  @NonNull
  public final LinearLayout selectAddressLayout;

  private ViewAddressCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressPhoneText, @NonNull TextView addressText,
      @NonNull TextView addressUserText, @NonNull ConstraintLayout billingAddress,
      @NonNull Button changeAddressButton, @NonNull ImageButton editAddressButton,
      @NonNull TextView orderNumberText, @NonNull LinearLayout selectAddressLayout) {
    this.rootView = rootView;
    this.addressPhoneText = addressPhoneText;
    this.addressText = addressText;
    this.addressUserText = addressUserText;
    this.billingAddress = billingAddress;
    this.changeAddressButton = changeAddressButton;
    this.editAddressButton = editAddressButton;
    this.orderNumberText = orderNumberText;
    this.selectAddressLayout = selectAddressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root that bind expects; a
    // non-null parent still lends its layout params.
    View root = inflater.inflate(R.layout.view_address_checkout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressCheckoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addressPhoneText;
      TextView addressPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (addressPhoneText == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.addressUserText;
      TextView addressUserText = ViewBindings.findChildViewById(rootView, id);
      if (addressUserText == null) {
        break missingId;
      }

      // The only id here written with an underscore; the field name is its camel-case form, so the
      // field and the id differ in spelling.
      id = R.id.billing_address;
      ConstraintLayout billingAddress = ViewBindings.findChildViewById(rootView, id);
      if (billingAddress == null) {
        break missingId;
      }

      id = R.id.changeAddressButton;
      Button changeAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressButton == null) {
        break missingId;
      }

      id = R.id.editAddressButton;
      ImageButton editAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (editAddressButton == null) {
        break missingId;
      }

      id = R.id.orderNumberText;
      TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      // Cast instead of a lookup because this view is the root; this cast and the one in the
      // constructor call below both require the root to be a LinearLayout.
      LinearLayout selectAddressLayout = (LinearLayout) rootView;

      return new ViewAddressCheckoutBinding((LinearLayout) rootView, addressPhoneText, addressText,
          addressUserText, billingAddress, changeAddressButton, editAddressButton, orderNumberText,
          selectAddressLayout);
    }
    // Example: if addressText is absent, the break leaves id at R.id.addressText even though
    // addressPhoneText was found. getResourceName then turns it into a full name ending in
    // id/addressText for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
