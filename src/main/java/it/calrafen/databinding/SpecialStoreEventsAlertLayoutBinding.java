/*
 * Binds the special_store_events_alert_layout tree to fields for an alert title, an image, a text
 * and two ConstraintLayouts. One of those, rootLayout, is the top view itself rather than a
 * looked-up child. The other, unverifiedEmailCheckoutAlertRoot, is a nested layout found by id.
 * bind checks the four child ids in order and throws, naming the first that is missing.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class SpecialStoreEventsAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertTitle;

  /**
   * Same object as rootView and getRoot. It is taken by cast, not by id, so it can never be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView unverifiedEmailCheckoutAlertImage;

  /**
   * A child layout under the root, distinct from rootLayout, found through its own id.
   */
  @NonNull
  public final ConstraintLayout unverifiedEmailCheckoutAlertRoot;

  @NonNull
  public final TextView unverifiedEmailCheckoutAlertText;

  private SpecialStoreEventsAlertLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertTitle, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView unverifiedEmailCheckoutAlertImage,
      @NonNull ConstraintLayout unverifiedEmailCheckoutAlertRoot,
      @NonNull TextView unverifiedEmailCheckoutAlertText) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.rootLayout = rootLayout;
    this.unverifiedEmailCheckoutAlertImage = unverifiedEmailCheckoutAlertImage;
    this.unverifiedEmailCheckoutAlertRoot = unverifiedEmailCheckoutAlertRoot;
    this.unverifiedEmailCheckoutAlertText = unverifiedEmailCheckoutAlertText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialStoreEventsAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialStoreEventsAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching happens in the next step.
    View root = inflater.inflate(R.layout.special_store_events_alert_layout, parent, false);
    // A true flag with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialStoreEventsAlertLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // No lookup and no null check: the root view is used directly. A root of another type fails
      // this cast with ClassCastException before the remaining lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.unverified_email_checkout_alert_image;
      ImageView unverifiedEmailCheckoutAlertImage = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedEmailCheckoutAlertImage == null) {
        break missingId;
      }

      id = R.id.unverified_email_checkout_alert_root;
      ConstraintLayout unverifiedEmailCheckoutAlertRoot = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedEmailCheckoutAlertRoot == null) {
        break missingId;
      }

      id = R.id.unverified_email_checkout_alert_text;
      TextView unverifiedEmailCheckoutAlertText = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedEmailCheckoutAlertText == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same reference, so those two fields hold one object.
      return new SpecialStoreEventsAlertLayoutBinding((ConstraintLayout) rootView, alertTitle,
          rootLayout, unverifiedEmailCheckoutAlertImage, unverifiedEmailCheckoutAlertRoot,
          unverifiedEmailCheckoutAlertText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
