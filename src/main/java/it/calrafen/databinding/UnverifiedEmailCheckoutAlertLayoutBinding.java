/*
 * Binds the unverified_email_checkout_alert_layout tree to three fields: an image, a text, and a
 * ConstraintLayout found by id below the root. Either inflate overload hands its tree to bind,
 * which checks those three ids in turn and throws for the first one missing.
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

public final class UnverifiedEmailCheckoutAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView unverifiedEmailCheckoutAlertImage;

  /**
   * Found by id under the root, so it is a nested layout and not the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout unverifiedEmailCheckoutAlertRoot;

  @NonNull
  public final TextView unverifiedEmailCheckoutAlertText;

  private UnverifiedEmailCheckoutAlertLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView unverifiedEmailCheckoutAlertImage,
      @NonNull ConstraintLayout unverifiedEmailCheckoutAlertRoot,
      @NonNull TextView unverifiedEmailCheckoutAlertText) {
    this.rootView = rootView;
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
  public static UnverifiedEmailCheckoutAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnverifiedEmailCheckoutAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unverified_email_checkout_alert_layout, parent, false);
    // Adding here requires parent to be non-null whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnverifiedEmailCheckoutAlertLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup. If the nested root is missing, the image check passes,
    // id holds R.id.unverified_email_checkout_alert_root, and the thrown message names it.
    missingId: {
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

      // The root cast runs last, after all three children have been found.
      return new UnverifiedEmailCheckoutAlertLayoutBinding((ConstraintLayout) rootView,
          unverifiedEmailCheckoutAlertImage, unverifiedEmailCheckoutAlertRoot,
          unverifiedEmailCheckoutAlertText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
