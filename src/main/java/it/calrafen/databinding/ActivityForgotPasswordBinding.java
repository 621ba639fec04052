/*
 * Gives typed access to the activity_forgot_password layout: a back button, an email input field
 * and its wrapping input layout, two text views, a reset button and the root container. Callers
 * obtain an instance through inflate or bind. inflate only creates the view tree and then
 * delegates, so all the checks are in bind. Six children are searched for by id; the root itself
 * fills the seventh field.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.calrafen.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextView infoAcconut;

  @NonNull
  public final TextView lostPassword;

  @NonNull
  public final Button resetButton;

  /**
   * Always the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout resetLayout;

  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailTextInputLayout, @NonNull TextView infoAcconut,
      @NonNull TextView lostPassword, @NonNull Button resetButton,
      @NonNull ConstraintLayout resetLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailEditText = emailEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.infoAcconut = infoAcconut;
    this.lostPassword = lostPassword;
    this.resetButton = resetButton;
    this.resetLayout = resetLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attachment; the returned root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException here, before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first absent view. id is updated before each
    // search, so the exception below names that view; for example, it reports the info_acconut id
    // if only that text view is missing.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.info_acconut;
      TextView infoAcconut = ViewBindings.findChildViewById(rootView, id);
      if (infoAcconut == null) {
        break missingId;
      }

      id = R.id.lost_password;
      TextView lostPassword = ViewBindings.findChildViewById(rootView, id);
      if (lostPassword == null) {
        break missingId;
      }

      id = R.id.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The root becomes resetLayout directly instead of being searched for, so no missing-id
      // check applies to it; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout resetLayout = (ConstraintLayout) rootView;

      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, backButton, emailEditText,
          emailTextInputLayout, infoAcconut, lostPassword, resetButton, resetLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
