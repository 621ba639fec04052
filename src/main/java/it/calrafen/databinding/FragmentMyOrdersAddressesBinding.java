/*
 * Holds the eight views of fragment_my_orders_addresses: a header with back button and title, two
 * titled lists for addresses and pickup points, and add and save buttons. Data flows one way:
 * inflate creates the tree, bind resolves each id against it in a fixed order, and the private
 * constructor stores the results in final fields. Any missing view stops bind before construction
 * with a NullPointerException carrying the resource name of that id, so a returned binding has
 * every field filled.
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

public final class FragmentMyOrdersAddressesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView orderAddressesTitle;

  @NonNull
  public final TextView orderPickupPointsTitle;

  /**
   * This list and the pickup points list below are two separate RecyclerView instances, each
   * looked up by its own id.
   */
  @NonNull
  public final RecyclerView ordersAddressesRecyclerview;

  @NonNull
  public final RecyclerView ordersPickupPointsRecyclerview;

  @NonNull
  public final Button saveButton;

  /**
   * The constructor only stores references and does no lookups; being private, it leaves bind as
   * the only way to create an instance.
   */
  private FragmentMyOrdersAddressesBinding(@NonNull LinearLayout rootView, @NonNull Button addButton, @NonNull ImageView backButton, @NonNull TextView headerTitle, @NonNull TextView orderAddressesTitle, @NonNull TextView orderPickupPointsTitle, @NonNull RecyclerView ordersAddressesRecyclerview, @NonNull RecyclerView ordersPickupPointsRecyclerview, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.backButton = backButton;
    this.headerTitle = headerTitle;
    this.orderAddressesTitle = orderAddressesTitle;
    this.orderPickupPointsTitle = orderPickupPointsTitle;
    this.ordersAddressesRecyclerview = ordersAddressesRecyclerview;
    this.ordersPickupPointsRecyclerview = ordersPickupPointsRecyclerview;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed here keeps the inflater from attaching; a non-null parent still shapes the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_my_orders_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersAddressesBinding bind(@NonNull View rootView) {
    int id;
    // With eight lookups, the reported id depends on order: if orderAddressesTitle and saveButton
    // are both missing, the fourth lookup breaks first and the exception names
    // orderAddressesTitle, never saveButton.
    missingId: {
      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.orderAddressesTitle;
      TextView orderAddressesTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressesTitle == null) {
        break missingId;
      }

      id = R.id.orderPickupPointsTitle;
      TextView orderPickupPointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderPickupPointsTitle == null) {
        break missingId;
      }

      id = R.id.ordersAddressesRecyclerview;
      RecyclerView ordersAddressesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ordersAddressesRecyclerview == null) {
        break missingId;
      }

      id = R.id.ordersPickupPointsRecyclerview;
      RecyclerView ordersPickupPointsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ordersPickupPointsRecyclerview == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookup order above; swapping
      // two of the same type, such as the two RecyclerViews or the two Buttons, would still
      // compile.
      return new FragmentMyOrdersAddressesBinding((LinearLayout) rootView, addButton, backButton, headerTitle, orderAddressesTitle, orderPickupPointsTitle, ordersAddressesRecyclerview, ordersPickupPointsRecyclerview, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every successful path returns inside the block, so reaching this throw means exactly one
    // lookup, the last one tried, returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
