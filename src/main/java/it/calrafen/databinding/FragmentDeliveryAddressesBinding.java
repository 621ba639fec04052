/*
 * Wraps the fragment_delivery_addresses layout, whose root is a NestedScrollView. It exposes two
 * buttons, two RecyclerViews and a label as non-null fields. The inflate methods inflate the
 * layout and hand the result to bind. bind checks the five ids in field order and either returns a
 * filled instance or throws for the first id it cannot find.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentDeliveryAddressesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final Button addPickupPointButton;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final TextView labelAddressesSaved;

  @NonNull
  public final RecyclerView pickupPointList;

  private FragmentDeliveryAddressesBinding(@NonNull NestedScrollView rootView,
      @NonNull Button addButton, @NonNull Button addPickupPointButton,
      @NonNull RecyclerView addressList, @NonNull TextView labelAddressesSaved,
      @NonNull RecyclerView pickupPointList) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addPickupPointButton = addPickupPointButton;
    this.addressList = addressList;
    this.labelAddressesSaved = labelAddressesSaved;
    this.pickupPointList = pickupPointList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the view is added at most once, by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_delivery_addresses, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryAddressesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of lookups decides which id is reported: if both list views were absent, the
    // message would name addressList, the first one checked.
    missingId: {
      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addPickupPointButton;
      Button addPickupPointButton = ViewBindings.findChildViewById(rootView, id);
      if (addPickupPointButton == null) {
        break missingId;
      }

      id = R.id.addressList;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.labelAddressesSaved;
      TextView labelAddressesSaved = ViewBindings.findChildViewById(rootView, id);
      if (labelAddressesSaved == null) {
        break missingId;
      }

      id = R.id.pickupPointList;
      RecyclerView pickupPointList = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointList == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so binding a tree with any other root type throws
      // ClassCastException here even when all five children exist.
      return new FragmentDeliveryAddressesBinding((NestedScrollView) rootView, addButton,
          addPickupPointButton, addressList, labelAddressesSaved, pickupPointList);
    }
    // On this path id is the last value assigned before the break, that is the missing view's id,
    // resolved to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
