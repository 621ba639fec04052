/*
 * Wraps the fragment_delivery_checkout layout, with a NestedScrollView root, two RecyclerViews,
 * two Buttons, two LinearLayouts and a TextView. inflate creates the view tree and delegates to
 * bind. bind finds the seven children by id in the order the fields are declared. Every field is
 * filled only after all seven lookups succeed, so an instance never holds a null view.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentDeliveryCheckoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final LinearLayout addressesSavedLayout;

  @NonNull
  public final Button homeButton;

  /**
   * Typed as a LinearLayout, not a Button, so click handling goes through the layout's own
   * listener.
   */
  @NonNull
  public final LinearLayout librariesButton;

  @NonNull
  public final Button pickupPointButton;

  @NonNull
  public final RecyclerView pickupPointList;

  @NonNull
  public final TextView subTitle;

  private FragmentDeliveryCheckoutBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView addressList, @NonNull LinearLayout addressesSavedLayout,
      @NonNull Button homeButton, @NonNull LinearLayout librariesButton,
      @NonNull Button pickupPointButton, @NonNull RecyclerView pickupPointList,
      @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.addressList = addressList;
    this.addressesSavedLayout = addressesSavedLayout;
    this.homeButton = homeButton;
    this.librariesButton = librariesButton;
    this.pickupPointButton = pickupPointButton;
    this.pickupPointList = pickupPointList;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, leaving the root detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view manually keeps one code path for bind
    // whether or not the view is attached.
    View root = inflater.inflate(R.layout.fragment_delivery_checkout, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException on the addView
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup below stores its id before searching, so a break leaves id pointing at the first
    // missing view; with seven checks, a missing subTitle is reported only after the other six are
    // found.
    missingId: {
      id = R.id.addressList;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.addressesSavedLayout;
      LinearLayout addressesSavedLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressesSavedLayout == null) {
        break missingId;
      }

      id = R.id.homeButton;
      Button homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.librariesButton;
      LinearLayout librariesButton = ViewBindings.findChildViewById(rootView, id);
      if (librariesButton == null) {
        break missingId;
      }

      id = R.id.pickupPointButton;
      Button pickupPointButton = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointButton == null) {
        break missingId;
      }

      id = R.id.pickupPointList;
      RecyclerView pickupPointList = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointList == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type raises
      // ClassCastException here.
      return new FragmentDeliveryCheckoutBinding((NestedScrollView) rootView, addressList,
          addressesSavedLayout, homeButton, librariesButton, pickupPointButton, pickupPointList,
          subTitle);
    }
    // Turns the numeric id into its package:id/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
