/*
 * Declares the data-binding holder for the registration screen: typed references to its views,
 * nested bindings for two included layouts, and a slot for a RegistrationViewModel that layout
 * expressions can read. The class is abstract; the data-binding runtime creates the concrete
 * subclass, which must implement setViewmodel, whenever inflate or bind is called for the
 * registration layout. Every overload without a component argument passes the default component
 * from DataBindingUtil, so each path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.calrafen.R;
import it.calrafen.ui.login.registration.RegistrationViewModel;

public abstract class ActivityRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final TextView abbinaCartaPiuTextView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextInputEditText cartaPiuEditText;

  @NonNull
  public final TextInputLayout cartaPiuInputLayout;

  @NonNull
  public final TextView completeFields;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final ImageView googleButton;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView loginButton;

  /**
   * A binding object for the included login form, not a view; the concrete class builds it from
   * the view it maps to this include.
   */
  @NonNull
  public final ViewLoginFormBinding loginFormBox;

  @NonNull
  public final ImageView numeroCartaPiuImageVIew;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final ImageView paypalButton;

  /**
   * A nested binding for the included privacy check layout, built the same way as loginFormBox.
   */
  @NonNull
  public final ViewPrivacyCheckBinding privacy;

  @NonNull
  public final RelativeLayout privacyRl;

  @NonNull
  public final Button proceedButton;

  @NonNull
  public final TextInputLayout pwInputLayout;

  @NonNull
  public final TextView registerLabel;

  @NonNull
  public final TextView registerTitle;

  @NonNull
  public final ConstraintLayout registrationLayout;

  @NonNull
  public final ScrollView registrationScroll;

  @NonNull
  public final TextInputEditText repeatPasswordEditText;

  @NonNull
  public final TextInputLayout repeatPwInputLayout;

  @NonNull
  public final TextView socialLabel;

  @Bindable
  protected RegistrationViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for change
   * callbacks; the concrete class passes 0. Each view argument is stored in its field in the order
   * given.
   */
  protected ActivityRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abbinaCartaPiuTextView, ImageView backButton, TextInputEditText cartaPiuEditText,
      TextInputLayout cartaPiuInputLayout, TextView completeFields,
      TextInputEditText emailEditText, TextInputEditText emailInput,
      TextInputLayout emailInputLayout, TextInputLayout emailTextInputLayout, ImageView googleButton,
      ConstraintLayout header, View headerDivider, LinearLayout linearLayout, TextView loginButton,
      ViewLoginFormBinding loginFormBox, ImageView numeroCartaPiuImageVIew,
      TextInputEditText passwordEditText, ImageView paypalButton, ViewPrivacyCheckBinding privacy,
      RelativeLayout privacyRl, Button proceedButton, TextInputLayout pwInputLayout,
      TextView registerLabel, TextView registerTitle, ConstraintLayout registrationLayout,
      ScrollView registrationScroll, TextInputEditText repeatPasswordEditText,
      TextInputLayout repeatPwInputLayout, TextView socialLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abbinaCartaPiuTextView = abbinaCartaPiuTextView;
    this.backButton = backButton;
    this.cartaPiuEditText = cartaPiuEditText;
    this.cartaPiuInputLayout = cartaPiuInputLayout;
    this.completeFields = completeFields;
    this.emailEditText = emailEditText;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.emailTextInputLayout = emailTextInputLayout;
    this.googleButton = googleButton;
    this.header = header;
    this.headerDivider = headerDivider;
    this.linearLayout = linearLayout;
    this.loginButton = loginButton;
    this.loginFormBox = loginFormBox;
    this.numeroCartaPiuImageVIew = numeroCartaPiuImageVIew;
    this.passwordEditText = passwordEditText;
    this.paypalButton = paypalButton;
    this.privacy = privacy;
    this.privacyRl = privacyRl;
    this.proceedButton = proceedButton;
    this.pwInputLayout = pwInputLayout;
    this.registerLabel = registerLabel;
    this.registerTitle = registerTitle;
    this.registrationLayout = registrationLayout;
    this.registrationScroll = registrationScroll;
    this.repeatPasswordEditText = repeatPasswordEditText;
    this.repeatPwInputLayout = repeatPwInputLayout;
    this.socialLabel = socialLabel;
  }

  /**
   * Implemented by the concrete binding; null is accepted and clears the variable.
   */
  public abstract void setViewmodel(@Nullable RegistrationViewModel Viewmodel);

  @Nullable
  public RegistrationViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the registration layout, attaches it to root only when attachToRoot
    // is true, and returns the binding created for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_registration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflated with no parent and no attachment, so no parent layout params apply to the
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_registration, null, false, component);
  }

  public static ActivityRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the registration layout id so the runtime can create the concrete binding for this
    // view; the cast narrows the general result to this type.
    return (ActivityRegistrationBinding)bind(component, view, R.layout.activity_registration);
  }
}
