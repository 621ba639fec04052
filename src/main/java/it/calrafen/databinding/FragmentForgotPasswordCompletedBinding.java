/*
 * Binds the fragment_forgot_password_completed layout: a ConstraintLayout root with a close
 * button, a login button, a logo image and two text views. The inflate overloads create the tree
 * and pass it to bind, which resolves all five children by id before constructing the binding. If
 * any child is absent, bind throws a NullPointerException naming the first id not found, so a
 * constructed binding never holds a null view.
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

public final class FragmentForgotPasswordCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView homeLogo;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView resetPwText;

  /**
   * Fields are final and set once here; bind is the only caller and passes only views it has
   * already checked for null.
   */
  private FragmentForgotPasswordCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView homeLogo, @NonNull Button loginButton,
      @NonNull ImageView logo, @NonNull TextView resetPwText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.homeLogo = homeLogo;
    this.loginButton = loginButton;
    this.logo = logo;
    this.resetPwText = resetPwText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forgot_password_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordCompletedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      // Lookups run in the order close button, home logo, login button, logo, reset text, so if
      // both logo and the reset text are missing the message names logo.
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.homeLogo;
      TextView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The resource id is reset_pw_text while the field is resetPwText, so searching the layout
      // for the field name will not find it.
      id = R.id.reset_pw_text;
      TextView resetPwText = ViewBindings.findChildViewById(rootView, id);
      if (resetPwText == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child was found.
      return new FragmentForgotPasswordCompletedBinding((ConstraintLayout) rootView, closeButton,
          homeLogo, loginButton, logo, resetPwText);
    }
    // Reached only through a break, with id holding the lookup that returned null; getResourceName
    // renders it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
