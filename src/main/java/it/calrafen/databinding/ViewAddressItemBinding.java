/*
 * Binds the view_address_item layout: a RelativeLayout root with label, address, phone and default
 * text views, a Switch and an options ImageButton. The inflate overloads produce the tree and call
 * bind. bind finds the six children by id and constructs the binding only when all are present;
 * otherwise it throws with the missing id's resource name.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewAddressItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressText;

  /**
   * The view with id defaultSwitch in the layout must be a Switch or a subclass, or assigning the
   * lookup result in bind fails with ClassCastException.
   */
  @NonNull
  public final Switch defaultSwitch;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageButton optionsButton;

  @NonNull
  public final TextView phoneText;

  private ViewAddressItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView addressText,
      @NonNull Switch defaultSwitch, @NonNull TextView defaultText, @NonNull TextView labelText,
      @NonNull ImageButton optionsButton, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.defaultSwitch = defaultSwitch;
    this.defaultText = defaultText;
    this.labelText = labelText;
    this.optionsButton = optionsButton;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the RelativeLayout root; a given parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.view_address_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; a null result breaks out with id still naming that view, and the
    // lookups after it never run.
    missingId: {
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.defaultSwitch;
      Switch defaultSwitch = ViewBindings.findChildViewById(rootView, id);
      if (defaultSwitch == null) {
        break missingId;
      }

      id = R.id.defaultText;
      TextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      ImageButton optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // The constructor cast requires the layout root to be a RelativeLayout.
      return new ViewAddressItemBinding((RelativeLayout) rootView, addressText, defaultSwitch,
          defaultText, labelText, optionsButton, phoneText);
    }
    // getResourceName gives a full package:type/entry name, for example one ending in id/phoneText
    // when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
