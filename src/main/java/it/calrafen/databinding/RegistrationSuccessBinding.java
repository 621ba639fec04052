/*
 * Binds the registration_success layout to final typed fields for its close button, title and
 * message texts, image and login button. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by id and stops at the first one that is absent. bind
 * also accepts a tree inflated elsewhere, as long as its root is a ConstraintLayout.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class RegistrationSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView compliments;

  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final Button redirectloginButton;

  @NonNull
  public final TextView registerTitle;

  @NonNull
  public final TextView registrationCompleteTextView;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private RegistrationSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView compliments, @NonNull ImageView imgOk,
      @NonNull Button redirectloginButton, @NonNull TextView registerTitle,
      @NonNull TextView registrationCompleteTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.compliments = compliments;
    this.imgOk = imgOk;
    this.redirectloginButton = redirectloginButton;
    this.registerTitle = registerTitle;
    this.registrationCompleteTextView = registrationCompleteTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing supplies layout params for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only supplies layout params, and attaching by
    // hand below keeps root as the layout's own top view, which is what bind needs.
    View root = inflater.inflate(R.layout.registration_success, parent, false);
    // A true flag needs a non-null parent to add the root to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so on any break it names the missing view. If img_ok is
    // absent, the first two checks pass, id keeps R.id.img_ok, and the message ends with that id's
    // resource name.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.compliments;
      TextView compliments = ViewBindings.findChildViewById(rootView, id);
      if (compliments == null) {
        break missingId;
      }

      id = R.id.img_ok;
      ImageView imgOk = ViewBindings.findChildViewById(rootView, id);
      if (imgOk == null) {
        break missingId;
      }

      id = R.id.redirectloginButton;
      Button redirectloginButton = ViewBindings.findChildViewById(rootView, id);
      if (redirectloginButton == null) {
        break missingId;
      }

      id = R.id.registerTitle;
      TextView registerTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerTitle == null) {
        break missingId;
      }

      id = R.id.registrationComplete_TextView;
      TextView registrationCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (registrationCompleteTextView == null) {
        break missingId;
      }

      return new RegistrationSuccessBinding((ConstraintLayout) rootView, closeButton, compliments,
          imgOk, redirectloginButton, registerTitle, registrationCompleteTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
