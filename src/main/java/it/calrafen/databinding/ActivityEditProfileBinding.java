/*
 * Gives typed access to the views of activity_edit_profile: action buttons, the text views that
 * show the customer's data, two container layouts and an included alert. Callers get it from
 * inflate, which builds the layout and passes its root to bind, or from bind on a tree that
 * already exists. bind checks fifteen ids one after another and returns a binding only when every
 * one is found. The first absent id ends the search with a NullPointerException that names it. The
 * included alert is wrapped in its own binding, so its inner views are reached through that
 * object.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.calrafen.R;

/**
 * Binding for activity_edit_profile: the customer data summary, its edit buttons and the unverified-email alert.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Must be a LinearLayout; bind casts whatever root it gets, so a layout with another root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addDataButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final Button customerDataButton;

  @NonNull
  public final LinearLayout customerDataLayout;

  @NonNull
  public final Button customerEmailDataButton;

  @NonNull
  public final Button deleteAccountButton;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Button passwordButton;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LinearLayout unavailableCustomerData;

  /**
   * An included layout held as its binding rather than as a View; the alert's views are reached
   * through it.
   */
  @NonNull
  public final UnverifiedEmailAlertLayoutBinding unverifiedEmailLayoutEditprofile;

  private ActivityEditProfileBinding(@NonNull LinearLayout rootView, @NonNull Button addDataButton, @NonNull ImageView backButton, @NonNull TextView birthdayText, @NonNull Button customerDataButton, @NonNull LinearLayout customerDataLayout, @NonNull Button customerEmailDataButton, @NonNull Button deleteAccountButton, @NonNull TextView emailText, @NonNull TextView genderText, @NonNull TextView nameText, @NonNull Button passwordButton, @NonNull TextView passwordText, @NonNull TextView phoneText, @NonNull LinearLayout unavailableCustomerData, @NonNull UnverifiedEmailAlertLayoutBinding unverifiedEmailLayoutEditprofile) {
    this.rootView = rootView;
    this.addDataButton = addDataButton;
    this.backButton = backButton;
    this.birthdayText = birthdayText;
    this.customerDataButton = customerDataButton;
    this.customerDataLayout = customerDataLayout;
    this.customerEmailDataButton = customerEmailDataButton;
    this.deleteAccountButton = deleteAccountButton;
    this.emailText = emailText;
    this.genderText = genderText;
    this.nameText = nameText;
    this.passwordButton = passwordButton;
    this.passwordText = passwordText;
    this.phoneText = phoneText;
    this.unavailableCustomerData = unavailableCustomerData;
    this.unverifiedEmailLayoutEditprofile = unverifiedEmailLayoutEditprofile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params; attaching is left to the
    // next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when one fails and breaks out, it still names that view for
    // the error below.
    int id;
    missingId: {
      // The order of these checks decides which id the error reports when several views are
      // missing, since the first in this sequence wins; for example, with both backButton and
      // phoneText absent, the message names backButton.
      id = R.id.addDataButton;
      Button addDataButton = ViewBindings.findChildViewById(rootView, id);
      if (addDataButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.birthdayText;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.customerDataButton;
      Button customerDataButton = ViewBindings.findChildViewById(rootView, id);
      if (customerDataButton == null) {
        break missingId;
      }

      id = R.id.customerDataLayout;
      LinearLayout customerDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerDataLayout == null) {
        break missingId;
      }

      id = R.id.customerEmailDataButton;
      Button customerEmailDataButton = ViewBindings.findChildViewById(rootView, id);
      if (customerEmailDataButton == null) {
        break missingId;
      }

      id = R.id.deleteAccountButton;
      Button deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.genderText;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.passwordButton;
      Button passwordButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordButton == null) {
        break missingId;
      }

      id = R.id.passwordText;
      TextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.unavailableCustomerData;
      LinearLayout unavailableCustomerData = ViewBindings.findChildViewById(rootView, id);
      if (unavailableCustomerData == null) {
        break missingId;
      }

      id = R.id.unverifiedEmailLayoutEditprofile;
      View unverifiedEmailLayoutEditprofile = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedEmailLayoutEditprofile == null) {
        break missingId;
      }
      // The include's own bind runs only after its root is found and can itself throw if a view
      // inside the alert is missing.
      UnverifiedEmailAlertLayoutBinding binding_unverifiedEmailLayoutEditprofile = UnverifiedEmailAlertLayoutBinding.bind(unverifiedEmailLayoutEditprofile);

      // Reached only when all fifteen lookups succeeded; the alert is passed as its binding, not
      // as the raw included view.
      return new ActivityEditProfileBinding((LinearLayout) rootView, addDataButton, backButton, birthdayText, customerDataButton, customerDataLayout, customerEmailDataButton, deleteAccountButton, emailText, genderText, nameText, passwordButton, passwordText, phoneText, unavailableCustomerData, binding_unverifiedEmailLayoutEditprofile);
    }
    // getResourceName gives the full name in the form package:id/nameText, and it is called only
    // on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
