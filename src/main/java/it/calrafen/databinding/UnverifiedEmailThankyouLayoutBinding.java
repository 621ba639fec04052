/*
 * Binds the unverified_email_thankyou_layout tree to an image, a text and a nested
 * ConstraintLayout, using the same three id names as the checkout alert binding. bind resolves
 * them in order and throws a NullPointerException naming the first missing id, so this layout has
 * to define all three.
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

public final class UnverifiedEmailThankyouLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the shared ids, not this layout's own name.
   */
  @NonNull
  public final ImageView unverifiedEmailCheckoutAlertImage;

  @NonNull
  public final ConstraintLayout unverifiedEmailCheckoutAlertRoot;

  @NonNull
  public final TextView unverifiedEmailCheckoutAlertText;

  private UnverifiedEmailThankyouLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static UnverifiedEmailThankyouLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnverifiedEmailThankyouLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent's layout params but returned unattached unless the flag asks
    // for attaching.
    View root = inflater.inflate(R.layout.unverified_email_thankyou_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnverifiedEmailThankyouLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // These are the same three lookups as in the checkout alert. If the text view is missing, id
    // ends as R.id.unverified_email_checkout_alert_text and that name appears in the message.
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

      // Only a tree with all three ids and a ConstraintLayout root reaches construction.
      return new UnverifiedEmailThankyouLayoutBinding((ConstraintLayout) rootView,
          unverifiedEmailCheckoutAlertImage, unverifiedEmailCheckoutAlertRoot,
          unverifiedEmailCheckoutAlertText);
    }
    // Turns the last assigned id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
