/*
 * Binds the view_address_order_delivery layout: a RelativeLayout root with four text views for
 * name, address, delivery label and phone. Inflate builds the tree and bind looks up the children
 * by id. bind returns a binding only if all are found and otherwise throws with the missing id's
 * name.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewAddressOrderDeliveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressNameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView labelDeliveryText;

  @NonNull
  public final TextView phoneText;

  private ViewAddressOrderDeliveryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressNameText, @NonNull TextView addressText,
      @NonNull TextView labelDeliveryText, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.addressNameText = addressNameText;
    this.addressText = addressText;
    this.labelDeliveryText = labelDeliveryText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself; a non-null parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.view_address_order_delivery, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressOrderDeliveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addressNameText;
      TextView addressNameText = ViewBindings.findChildViewById(rootView, id);
      if (addressNameText == null) {
        break missingId;
      }

      // addressText and phoneText share ids with same-named views in other layouts. R.id values
      // are app-wide, but the search is scoped to rootView, so only this layout's views can match.
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.labelDeliveryText;
      TextView labelDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (labelDeliveryText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ViewAddressOrderDeliveryBinding((RelativeLayout) rootView, addressNameText,
          addressText, labelDeliveryText, phoneText);
    }
    // With three views found and phoneText missing, id is still R.id.phoneText here, so the
    // message ends in id/phoneText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
