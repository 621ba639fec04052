/*
 * Gives typed access to the two required views of activity_delivery_checkout, either after
 * inflating that layout or on a tree that already exists. bind looks up applyButton and then
 * closeButton and throws a NullPointerException naming the first one that is absent.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * Typed references for activity_delivery_checkout: the close and apply buttons around the delivery
 * fragment.
 */
public final class ActivityDeliveryCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final ImageView closeButton;

  private ActivityDeliveryCheckoutBinding(@NonNull LinearLayout rootView, @NonNull Button applyButton, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand when asked; attachToParent true with
    // a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_delivery_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryCheckoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the exception after the labeled block names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Only reached when both buttons were found; the root view must itself be a LinearLayout for
      // this cast.
      return new ActivityDeliveryCheckoutBinding((LinearLayout) rootView, applyButton, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
