/*
 * Wraps the activity_fidelity_detail layout, exposing its back button, barcode image, delivery
 * address panel and two text views as typed non-null fields. Both inflate overloads create the
 * view tree and delegate to bind. bind resolves each child by id in a fixed order and constructs
 * the instance only when all five are present.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ActivityFidelityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView barcodeImage;

  /**
   * bind assigns the found view to a LinearLayout variable, so any other view type under
   * delivery_address_panel fails there with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout deliveryAddressPanel;

  @NonNull
  public final TextView serialNumberText;

  @NonNull
  public final TextView titleText;

  private ActivityFidelityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView barcodeImage,
      @NonNull LinearLayout deliveryAddressPanel, @NonNull TextView serialNumberText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.barcodeImage = barcodeImage;
    this.deliveryAddressPanel = deliveryAddressPanel;
    this.serialNumberText = serialNumberText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFidelityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFidelityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container even though
    // nothing is attached during inflation; attachment, when requested, happens through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fidelity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFidelityDetailBinding bind(@NonNull View rootView) {
    int id;
    // On the first missing view the block is left with id still holding that view's id; the code
    // after the block turns it into a resource name for the exception message.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.barcodeImage;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.delivery_address_panel;
      LinearLayout deliveryAddressPanel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressPanel == null) {
        break missingId;
      }

      id = R.id.serialNumberText;
      TextView serialNumberText = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityFidelityDetailBinding((ConstraintLayout) rootView, backButton,
          barcodeImage, deliveryAddressPanel, serialNumberText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
