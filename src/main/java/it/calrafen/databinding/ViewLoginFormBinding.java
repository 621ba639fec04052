/*
 * Binds the views of view_login_form. Its fields are an email field and a password field each with
 * its input layout, a remember-me checkbox, a forgot text, two image buttons, a login button and
 * two labels. inflate produces the tree and bind resolves eleven descendants by id. The root
 * itself is cast and stored as loginFormLayout, partway through the lookup sequence. A missing
 * descendant stops bind at that point with a NullPointerException naming its resource. All fields
 * are final and are set once by the private constructor.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.calrafen.R;

public final class ViewLoginFormBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the public field loginFormLayout holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkboxRememberMe;

  /**
   * The edit text and its TextInputLayout at emailTextInputLayout are looked up separately, and
   * both must exist for bind to succeed.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextView forgotButton;

  @NonNull
  public final ImageView googleButton;

  @NonNull
  public final Button loginButton;

  /**
   * Alias of rootView, taken by cast because the child search never matches the root view itself.
   */
  @NonNull
  public final ConstraintLayout loginFormLayout;

  /**
   * Paired with pwTextInputLayout the same way the email fields are paired; each is required on
   * its own.
   */
  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final ImageView paypalButton;

  @NonNull
  public final TextInputLayout pwTextInputLayout;

  @NonNull
  public final TextView socialLabel;

  @NonNull
  public final TextView textView4;

  private ViewLoginFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkboxRememberMe, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailTextInputLayout, @NonNull TextView forgotButton,
      @NonNull ImageView googleButton, @NonNull Button loginButton,
      @NonNull ConstraintLayout loginFormLayout, @NonNull TextInputEditText passwordEditText,
      @NonNull ImageView paypalButton, @NonNull TextInputLayout pwTextInputLayout,
      @NonNull TextView socialLabel, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.checkboxRememberMe = checkboxRememberMe;
    this.emailEditText = emailEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.forgotButton = forgotButton;
    this.googleButton = googleButton;
    this.loginButton = loginButton;
    this.loginFormLayout = loginFormLayout;
    this.passwordEditText = passwordEditText;
    this.paypalButton = paypalButton;
    this.pwTextInputLayout = pwTextInputLayout;
    this.socialLabel = socialLabel;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the form root, which bind
    // needs. attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_login_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order with id set first, so the exception reports the earliest absent
    // view. Example: if forgotButton is missing, id stays R.id.forgotButton, and googleButton
    // onward are not searched.
    missingId: {
      id = R.id.checkboxRememberMe;
      MaterialCheckBox checkboxRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRememberMe == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.forgotButton;
      TextView forgotButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotButton == null) {
        break missingId;
      }

      id = R.id.googleButton;
      ImageView googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the first six views are found. If checkboxRememberMe is
      // missing, the NullPointerException comes first and the cast never runs.
      ConstraintLayout loginFormLayout = (ConstraintLayout) rootView;

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.paypalButton;
      ImageView paypalButton = ViewBindings.findChildViewById(rootView, id);
      if (paypalButton == null) {
        break missingId;
      }

      id = R.id.pwTextInputLayout;
      TextInputLayout pwTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwTextInputLayout == null) {
        break missingId;
      }

      id = R.id.socialLabel;
      TextView socialLabel = ViewBindings.findChildViewById(rootView, id);
      if (socialLabel == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // rootView is cast again here for the private rootView field; it is the same object as
      // loginFormLayout.
      return new ViewLoginFormBinding((ConstraintLayout) rootView, checkboxRememberMe,
          emailEditText, emailTextInputLayout, forgotButton, googleButton, loginButton,
          loginFormLayout, passwordEditText, paypalButton, pwTextInputLayout, socialLabel,
          textView4);
    }
    // Only a break reaches this point. The message carries the resource name of the id left in id,
    // such as it.calrafen:id/forgotButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
