/*
 * Binds the view_address_order_billing layout's RelativeLayout root and its four text views for
 * label, name, address and phone. The inflate overloads create the tree and hand it to bind. bind
 * resolves each child by id in order and returns a binding only when all four exist; the first
 * missing one ends the search and is named in a thrown exception.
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

public final class ViewAddressOrderBillingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressBillingText;

  @NonNull
  public final TextView addressNameBillingText;

  @NonNull
  public final TextView labelBillingText;

  @NonNull
  public final TextView phoneBillingText;

  /**
   * Fields are stored as passed; bind is the only caller and has already checked each view for
   * null.
   */
  private ViewAddressOrderBillingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressBillingText, @NonNull TextView addressNameBillingText,
      @NonNull TextView labelBillingText, @NonNull TextView phoneBillingText) {
    this.rootView = rootView;
    this.addressBillingText = addressBillingText;
    this.addressNameBillingText = addressNameBillingText;
    this.labelBillingText = labelBillingText;
    this.phoneBillingText = phoneBillingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressOrderBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressOrderBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind casts; parent is used for layout
    // params only.
    View root = inflater.inflate(R.layout.view_address_order_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressOrderBillingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error code,
    // with id left at the failing view's id.
    missingId: {
      id = R.id.addressBillingText;
      TextView addressBillingText = ViewBindings.findChildViewById(rootView, id);
      if (addressBillingText == null) {
        break missingId;
      }

      id = R.id.addressNameBillingText;
      TextView addressNameBillingText = ViewBindings.findChildViewById(rootView, id);
      if (addressNameBillingText == null) {
        break missingId;
      }

      id = R.id.labelBillingText;
      TextView labelBillingText = ViewBindings.findChildViewById(rootView, id);
      if (labelBillingText == null) {
        break missingId;
      }

      id = R.id.phoneBillingText;
      TextView phoneBillingText = ViewBindings.findChildViewById(rootView, id);
      if (phoneBillingText == null) {
        break missingId;
      }

      // ClassCastException results here if the layout's root is not a RelativeLayout.
      return new ViewAddressOrderBillingBinding((RelativeLayout) rootView, addressBillingText,
          addressNameBillingText, labelBillingText, phoneBillingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
