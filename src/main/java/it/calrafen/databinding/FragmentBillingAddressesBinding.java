/*
 * Either inflate overload builds fragment_billing_addresses and passes the root to bind. bind
 * requires both views and fails on the first one missing. The resulting binding holds only final
 * references.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * Typed references for fragment_billing_addresses: the billing address list and the add button.
 */
public final class FragmentBillingAddressesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final RecyclerView addressList;

  private FragmentBillingAddressesBinding(@NonNull LinearLayout rootView, @NonNull Button addButton, @NonNull RecyclerView addressList) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addressList = addressList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, narrowing the View return type of ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentBillingAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added through addView, so parent must then be non-null;
   * otherwise parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentBillingAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_billing_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingAddressesBinding bind(@NonNull View rootView) {
    int id;
    // addButton is checked before addressList, so when both are absent the exception names
    // addButton.
    missingId: {
      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addressList;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentBillingAddressesBinding((LinearLayout) rootView, addButton, addressList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
