/*
 * Collects references to twenty views of the fragment_new_registration layout, plus a nested
 * binding for an included layout, all under a ConstraintLayout root. inflate builds the view tree
 * and passes it to bind. bind looks up each id in turn and wraps the included layout's view with
 * ViewConsentsRegistrationLayoutBinding.bind. It builds the object only when every lookup
 * succeeds; the first absent view stops the process with a NullPointerException that names it. The
 * resulting binding holds only these final references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.calrafen.R;

public final class FragmentNewRegistrationBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot as a ConstraintLayout; the header and buttonLayout fields are
   * separate ConstraintLayouts found below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final TextView editEmailButton;

  @NonNull
  public final ImageView ellipse1;

  @NonNull
  public final TextView emailAddressLabel;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Typed as plain View, so callers get no widget-specific methods here and need a cast for them.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView infoEu;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView messageAction;

  @NonNull
  public final TextView messageBody;

  /**
   * Each TextInputEditText here pairs with a TextInputLayout field of the same prefix: text is
   * read from the edit text, while the Material layout wrapper carries hint and error display.
   */
  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameTextInputLayout;

  @NonNull
  public final TextView passwordCharacters;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView registerTitle;

  /**
   * Not a view but a binding of another type, built in bind from the view found at
   * registration_consents_layout.
   */
  @NonNull
  public final ViewConsentsRegistrationLayoutBinding registrationConsentsLayout;

  @NonNull
  public final TextInputEditText surnameInput;

  @NonNull
  public final TextInputLayout surnameTextInputLayout;

  /**
   * Private; bind is the only caller, passing the nested binding in place of the raw included
   * view.
   */
  private FragmentNewRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout buttonLayout,
      @NonNull TextView editEmailButton, @NonNull ImageView ellipse1,
      @NonNull TextView emailAddressLabel, @NonNull ConstraintLayout header,
      @NonNull View headerDivider, @NonNull TextView infoEu, @NonNull LinearLayout linearLayout,
      @NonNull TextView messageAction, @NonNull TextView messageBody,
      @NonNull TextInputEditText nameInput, @NonNull TextInputLayout nameTextInputLayout,
      @NonNull TextView passwordCharacters, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputLayout passwordTextInputLayout, @NonNull Button registerButton,
      @NonNull TextView registerTitle,
      @NonNull ViewConsentsRegistrationLayoutBinding registrationConsentsLayout,
      @NonNull TextInputEditText surnameInput, @NonNull TextInputLayout surnameTextInputLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonLayout = buttonLayout;
    this.editEmailButton = editEmailButton;
    this.ellipse1 = ellipse1;
    this.emailAddressLabel = emailAddressLabel;
    this.header = header;
    this.headerDivider = headerDivider;
    this.infoEu = infoEu;
    this.linearLayout = linearLayout;
    this.messageAction = messageAction;
    this.messageBody = messageBody;
    this.nameInput = nameInput;
    this.nameTextInputLayout = nameTextInputLayout;
    this.passwordCharacters = passwordCharacters;
    this.passwordInput = passwordInput;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.registerButton = registerButton;
    this.registerTitle = registerTitle;
    this.registrationConsentsLayout = registrationConsentsLayout;
    this.surnameInput = surnameInput;
    this.surnameTextInputLayout = surnameTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the layout's root, not the parent, comes back;
    // attaching, if asked, is a separate addView.
    View root = inflater.inflate(R.layout.fragment_new_registration, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent makes this call
      // throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewRegistrationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block turns twenty-one sequential checks into one exit: any break skips the
    // constructor call and falls through to the error message below.
    missingId: {
      id = R.id.backButton;
      // A view that exists but has a different class than the declared type throws
      // ClassCastException at this assignment instead of reaching the missing-id path.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.editEmailButton;
      TextView editEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (editEmailButton == null) {
        break missingId;
      }

      // The field is ellipse1 but the resource id is ellipse_1; underscored ids map to camel-case
      // fields, as info_eu maps to infoEu and registration_consents_layout to
      // registrationConsentsLayout.
      id = R.id.ellipse_1;
      ImageView ellipse1 = ViewBindings.findChildViewById(rootView, id);
      if (ellipse1 == null) {
        break missingId;
      }

      id = R.id.emailAddressLabel;
      TextView emailAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressLabel == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      // Declared as View, so this lookup succeeds whatever widget class carries the headerDivider
      // id.
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.info_eu;
      TextView infoEu = ViewBindings.findChildViewById(rootView, id);
      if (infoEu == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.messageAction;
      TextView messageAction = ViewBindings.findChildViewById(rootView, id);
      if (messageAction == null) {
        break missingId;
      }

      id = R.id.messageBody;
      TextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.nameTextInputLayout;
      TextInputLayout nameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordCharacters;
      TextView passwordCharacters = ViewBindings.findChildViewById(rootView, id);
      if (passwordCharacters == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.registerTitle;
      TextView registerTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerTitle == null) {
        break missingId;
      }

      id = R.id.registration_consents_layout;
      // The included layout is fetched as a plain View and checked for null like the others; only
      // then is it handed to the nested binding's bind.
      View registrationConsentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationConsentsLayout == null) {
        break missingId;
      }
      // Runs before the surname lookups, so anything thrown by the nested bind surfaces ahead of a
      // missing surnameInput or surnameTextInputLayout.
      ViewConsentsRegistrationLayoutBinding binding_registrationConsentsLayout = ViewConsentsRegistrationLayoutBinding.bind(registrationConsentsLayout);

      id = R.id.surnameInput;
      TextInputEditText surnameInput = ViewBindings.findChildViewById(rootView, id);
      if (surnameInput == null) {
        break missingId;
      }

      id = R.id.surnameTextInputLayout;
      TextInputLayout surnameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (surnameTextInputLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several neighbours share a
      // type, such as the TextInputEditText and TextInputLayout pairs, so a swap would still
      // compile and bind the wrong views.
      return new FragmentNewRegistrationBinding((ConstraintLayout) rootView, backButton,
          buttonLayout, editEmailButton, ellipse1, emailAddressLabel, header, headerDivider,
          infoEu, linearLayout, messageAction, messageBody, nameInput, nameTextInputLayout,
          passwordCharacters, passwordInput, passwordTextInputLayout, registerButton, registerTitle,
          binding_registrationConsentsLayout, surnameInput, surnameTextInputLayout);
    }
    // For example "it.calrafen:id/passwordInput" when that is the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so id is the value set just before the lookup that returned null;
    // views after it in the order are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
