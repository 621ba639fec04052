/*
 * Binds the unverified_email_alert_layout tree, exposing its title, text, ask-again text, image
 * and the root layout itself. The root appears twice, as rootView and as unverifiedEmailAlertRoot,
 * because bind takes that field from the top view by cast instead of looking it up. Four child ids
 * are checked in order before construction.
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

public final class UnverifiedEmailAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView unverifiedEmailAlertAskAgain;

  @NonNull
  public final ImageView unverifiedEmailAlertImage;

  /**
   * Holds the same reference as rootView, since no child with this id is searched for.
   */
  @NonNull
  public final ConstraintLayout unverifiedEmailAlertRoot;

  @NonNull
  public final TextView unverifiedEmailAlertText;

  @NonNull
  public final TextView unverifiedEmailAlertTitle;

  private UnverifiedEmailAlertLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView unverifiedEmailAlertAskAgain, @NonNull ImageView unverifiedEmailAlertImage,
      @NonNull ConstraintLayout unverifiedEmailAlertRoot,
      @NonNull TextView unverifiedEmailAlertText, @NonNull TextView unverifiedEmailAlertTitle) {
    this.rootView = rootView;
    this.unverifiedEmailAlertAskAgain = unverifiedEmailAlertAskAgain;
    this.unverifiedEmailAlertImage = unverifiedEmailAlertImage;
    this.unverifiedEmailAlertRoot = unverifiedEmailAlertRoot;
    this.unverifiedEmailAlertText = unverifiedEmailAlertText;
    this.unverifiedEmailAlertTitle = unverifiedEmailAlertTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that is shared with unverifiedEmailAlertRoot.
    return rootView;
  }

  @NonNull
  public static UnverifiedEmailAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnverifiedEmailAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but leaves attaching to the step below.
    View root = inflater.inflate(R.layout.unverified_email_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnverifiedEmailAlertLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only four ids can end up in the error message; the root's id is never assigned to id, so a
    // missing root id cannot be reported. If the alert text is absent, id holds
    // R.id.unverified_email_alert_text.
    missingId: {
      id = R.id.unverified_email_alert_ask_again;
      TextView unverifiedEmailAlertAskAgain = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedEmailAlertAskAgain == null) {
        break missingId;
      }

      id = R.id.unverified_email_alert_image;
      ImageView unverifiedEmailAlertImage = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedEmailAlertImage == null) {
        break missingId;
      }

      // The cast happens mid-sequence. A root that is not a ConstraintLayout fails here, after the
      // ask-again and image lookups but before the text and title lookups.
      ConstraintLayout unverifiedEmailAlertRoot = (ConstraintLayout) rootView;

      id = R.id.unverified_email_alert_text;
      TextView unverifiedEmailAlertText = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedEmailAlertText == null) {
        break missingId;
      }

      id = R.id.unverified_email_alert_title;
      TextView unverifiedEmailAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedEmailAlertTitle == null) {
        break missingId;
      }

      // The root is passed twice, filling both rootView and unverifiedEmailAlertRoot.
      return new UnverifiedEmailAlertLayoutBinding((ConstraintLayout) rootView,
          unverifiedEmailAlertAskAgain, unverifiedEmailAlertImage, unverifiedEmailAlertRoot,
          unverifiedEmailAlertText, unverifiedEmailAlertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
