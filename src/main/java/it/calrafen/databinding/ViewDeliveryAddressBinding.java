/*
 * Gives typed access to the eight child views of the view_delivery_address layout, whose root is a
 * ConstraintLayout. Either inflate overload inflates the layout and passes the root to bind. bind
 * finds each child by ID, stops at the first one that is absent, and only after all are found
 * builds an instance through the private constructor. The references are final and do not change
 * after construction.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewDeliveryAddressBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. The eight child fields all lie beneath it.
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
  public final Switch defaultSwitch;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final TextView deleteAddressButton;

  @NonNull
  public final ImageButton editAddressButton;

  @NonNull
  public final LinearLayout optionsLayout;

  /**
   * Private, so every instance comes from bind after all eight lookups have succeeded.
   */
  private ViewDeliveryAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addressIcon, @NonNull TextView addressInfo, @NonNull TextView addressTitle,
      @NonNull Switch defaultSwitch, @NonNull TextView defaultText,
      @NonNull TextView deleteAddressButton, @NonNull ImageButton editAddressButton,
      @NonNull LinearLayout optionsLayout) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.addressInfo = addressInfo;
    this.addressTitle = addressTitle;
    this.defaultSwitch = defaultSwitch;
    this.defaultText = defaultText;
    this.deleteAddressButton = deleteAddressButton;
    this.editAddressButton = editAddressButton;
    this.optionsLayout = optionsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place getRoot() in a view tree.
   */
  @NonNull
  public static ViewDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the inflated root and not parent.
    // The addView below does the attaching instead.
    View root = inflater.inflate(R.layout.view_delivery_address, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The rootView given must be a ConstraintLayout whose subtree contains all eight IDs. Otherwise
   * bind throws instead of returning.
   */
  @NonNull
  public static ViewDeliveryAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it holds the ID of the first absent view
    // in this order.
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

      id = R.id.defaultSwitch;
      // The lookup's type comes from this variable, so a view with this ID that is not a Switch
      // fails here with ClassCastException.
      Switch defaultSwitch = ViewBindings.findChildViewById(rootView, id);
      if (defaultSwitch == null) {
        break missingId;
      }

      id = R.id.defaultText;
      TextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.deleteAddressButton;
      // The view is typed as a TextView, so the layout entry under this ID must be a TextView or a
      // subclass of it.
      TextView deleteAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAddressButton == null) {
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

      return new ViewDeliveryAddressBinding((ConstraintLayout) rootView, addressIcon, addressInfo,
          addressTitle, defaultSwitch, defaultText, deleteAddressButton, editAddressButton,
          optionsLayout);
    }
    // The numeric ID that failed is turned into its resource name, so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
