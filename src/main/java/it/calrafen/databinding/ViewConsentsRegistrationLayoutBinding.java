/*
 * Binds the twenty-five named children of the view_consents_registration_layout layout, whose root
 * is a ConstraintLayout, to typed final fields. The children are six radio buttons, four check
 * boxes, three ConstraintLayout panels, three SwitchButton toggles from the kyleduo library, six
 * text views and three radio groups. Both inflate overloads pass their root to bind. bind searches
 * for every child by ID in one fixed order and throws a NullPointerException naming the first one
 * it cannot find, so a binding exists only when all twenty-five were found. The binding reads no
 * values and registers no listeners; it only holds the references.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import it.calrafen.R;

public final class ViewConsentsRegistrationLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and set once; all other fields point to descendants of this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * checkNo1 to checkNo3 and checkYes1 to checkYes3 are looked up separately from the radio group
   * fields, so the binding does not record which group holds which button.
   */
  @NonNull
  public final RadioButton checkNo1;

  @NonNull
  public final RadioButton checkNo2;

  @NonNull
  public final RadioButton checkNo3;

  @NonNull
  public final RadioButton checkYes1;

  @NonNull
  public final RadioButton checkYes2;

  @NonNull
  public final RadioButton checkYes3;

  /**
   * The four check boxes are independent fields; nothing here links their checked state to each
   * other or to the switches.
   */
  @NonNull
  public final CheckBox checkboxEmail;

  @NonNull
  public final CheckBox checkboxPhone;

  @NonNull
  public final CheckBox checkboxSms;

  @NonNull
  public final CheckBox checkboxWhatsapp;

  /**
   * Held as ConstraintLayout, so the children with these IDs in the layout must be
   * ConstraintLayouts; the cast from findChildViewById's result is checked when it is assigned.
   */
  @NonNull
  public final ConstraintLayout infoPanelCheckBox1;

  @NonNull
  public final ConstraintLayout infoPanelCheckBox2;

  @NonNull
  public final ConstraintLayout infoPanelCheckBox3;

  @NonNull
  public final TextView marketingConsentText;

  /**
   * A SwitchButton from the kyleduo library rather than a platform widget, so its API comes from
   * that library.
   */
  @NonNull
  public final SwitchButton marketingGeneralConsent;

  /**
   * Each of the three SwitchButton fields has a matching general-consent text field and a consent
   * text field with the same prefix, such as marketing.
   */
  @NonNull
  public final TextView marketingGeneralConsentText;

  @NonNull
  public final TextView personalizationConsentText;

  @NonNull
  public final SwitchButton personalizationGeneralConsent;

  @NonNull
  public final TextView personalizationGeneralConsentText;

  @NonNull
  public final TextView privacyConsentText;

  @NonNull
  public final SwitchButton privacyGeneralConsent;

  @NonNull
  public final TextView privacyGeneralConsentText;

  /**
   * The radio groups are named radioGroup, radioGroup1 and radioGroup3, and they are referred to
   * by exactly those names here and in the layout IDs.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroup3;

  /**
   * Private, so bind is the only way to build one; it passes children in declaration order, and
   * every argument has already passed a null check.
   */
  private ViewConsentsRegistrationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton checkNo1, @NonNull RadioButton checkNo2, @NonNull RadioButton checkNo3,
      @NonNull RadioButton checkYes1, @NonNull RadioButton checkYes2,
      @NonNull RadioButton checkYes3, @NonNull CheckBox checkboxEmail, @NonNull CheckBox checkboxPhone,
      @NonNull CheckBox checkboxSms, @NonNull CheckBox checkboxWhatsapp,
      @NonNull ConstraintLayout infoPanelCheckBox1, @NonNull ConstraintLayout infoPanelCheckBox2,
      @NonNull ConstraintLayout infoPanelCheckBox3, @NonNull TextView marketingConsentText,
      @NonNull SwitchButton marketingGeneralConsent,
      @NonNull TextView marketingGeneralConsentText, @NonNull TextView personalizationConsentText,
      @NonNull SwitchButton personalizationGeneralConsent,
      @NonNull TextView personalizationGeneralConsentText, @NonNull TextView privacyConsentText,
      @NonNull SwitchButton privacyGeneralConsent,
      @NonNull TextView privacyGeneralConsentText, @NonNull RadioGroup radioGroup,
      @NonNull RadioGroup radioGroup1, @NonNull RadioGroup radioGroup3) {
    this.rootView = rootView;
    this.checkNo1 = checkNo1;
    this.checkNo2 = checkNo2;
    this.checkNo3 = checkNo3;
    this.checkYes1 = checkYes1;
    this.checkYes2 = checkYes2;
    this.checkYes3 = checkYes3;
    this.checkboxEmail = checkboxEmail;
    this.checkboxPhone = checkboxPhone;
    this.checkboxSms = checkboxSms;
    this.checkboxWhatsapp = checkboxWhatsapp;
    this.infoPanelCheckBox1 = infoPanelCheckBox1;
    this.infoPanelCheckBox2 = infoPanelCheckBox2;
    this.infoPanelCheckBox3 = infoPanelCheckBox3;
    this.marketingConsentText = marketingConsentText;
    this.marketingGeneralConsent = marketingGeneralConsent;
    this.marketingGeneralConsentText = marketingGeneralConsentText;
    this.personalizationConsentText = personalizationConsentText;
    this.personalizationGeneralConsent = personalizationGeneralConsent;
    this.personalizationGeneralConsentText = personalizationGeneralConsentText;
    this.privacyConsentText = privacyConsentText;
    this.privacyGeneralConsent = privacyGeneralConsent;
    this.privacyGeneralConsentText = privacyGeneralConsentText;
    this.radioGroup = radioGroup;
    this.radioGroup1 = radioGroup1;
    this.radioGroup3 = radioGroup3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsentsRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to build the root's LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsentsRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching lets inflate return the ConstraintLayout root that bind casts; the parent only
    // supplies LayoutParams. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_consents_registration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsentsRegistrationLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Searching stops at the first absent child. For example, if the six radio buttons,
    // checkboxEmail and checkboxPhone are found but checkboxSms is not, id holds R.id.checkboxSms
    // when the break runs, the message names it, and checkboxWhatsapp and the later children are
    // never searched, even if they are missing too.
    missingId: {
      id = R.id.checkNo1;
      RadioButton checkNo1 = ViewBindings.findChildViewById(rootView, id);
      if (checkNo1 == null) {
        break missingId;
      }

      id = R.id.checkNo2;
      RadioButton checkNo2 = ViewBindings.findChildViewById(rootView, id);
      if (checkNo2 == null) {
        break missingId;
      }

      id = R.id.checkNo3;
      RadioButton checkNo3 = ViewBindings.findChildViewById(rootView, id);
      if (checkNo3 == null) {
        break missingId;
      }

      id = R.id.checkYes1;
      RadioButton checkYes1 = ViewBindings.findChildViewById(rootView, id);
      if (checkYes1 == null) {
        break missingId;
      }

      id = R.id.checkYes2;
      RadioButton checkYes2 = ViewBindings.findChildViewById(rootView, id);
      if (checkYes2 == null) {
        break missingId;
      }

      id = R.id.checkYes3;
      RadioButton checkYes3 = ViewBindings.findChildViewById(rootView, id);
      if (checkYes3 == null) {
        break missingId;
      }

      id = R.id.checkboxEmail;
      CheckBox checkboxEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEmail == null) {
        break missingId;
      }

      id = R.id.checkboxPhone;
      CheckBox checkboxPhone = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPhone == null) {
        break missingId;
      }

      id = R.id.checkboxSms;
      CheckBox checkboxSms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSms == null) {
        break missingId;
      }

      id = R.id.checkboxWhatsapp;
      CheckBox checkboxWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (checkboxWhatsapp == null) {
        break missingId;
      }

      id = R.id.infoPanelCheckBox1;
      ConstraintLayout infoPanelCheckBox1 = ViewBindings.findChildViewById(rootView, id);
      if (infoPanelCheckBox1 == null) {
        break missingId;
      }

      id = R.id.infoPanelCheckBox2;
      ConstraintLayout infoPanelCheckBox2 = ViewBindings.findChildViewById(rootView, id);
      if (infoPanelCheckBox2 == null) {
        break missingId;
      }

      id = R.id.infoPanelCheckBox3;
      ConstraintLayout infoPanelCheckBox3 = ViewBindings.findChildViewById(rootView, id);
      if (infoPanelCheckBox3 == null) {
        break missingId;
      }

      // From here on the IDs use underscores, such as marketing_consent_text, while the fields use
      // camel case, such as marketingConsentText. The error message shows the underscore form.
      id = R.id.marketing_consent_text;
      TextView marketingConsentText = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentText == null) {
        break missingId;
      }

      id = R.id.marketing_general_consent;
      SwitchButton marketingGeneralConsent = ViewBindings.findChildViewById(rootView, id);
      if (marketingGeneralConsent == null) {
        break missingId;
      }

      id = R.id.marketing_general_consent_text;
      TextView marketingGeneralConsentText = ViewBindings.findChildViewById(rootView, id);
      if (marketingGeneralConsentText == null) {
        break missingId;
      }

      id = R.id.personalization_consent_text;
      TextView personalizationConsentText = ViewBindings.findChildViewById(rootView, id);
      if (personalizationConsentText == null) {
        break missingId;
      }

      id = R.id.personalization_general_consent;
      SwitchButton personalizationGeneralConsent = ViewBindings.findChildViewById(rootView, id);
      if (personalizationGeneralConsent == null) {
        break missingId;
      }

      id = R.id.personalization_general_consent_text;
      TextView personalizationGeneralConsentText = ViewBindings.findChildViewById(rootView, id);
      if (personalizationGeneralConsentText == null) {
        break missingId;
      }

      id = R.id.privacy_consent_text;
      TextView privacyConsentText = ViewBindings.findChildViewById(rootView, id);
      if (privacyConsentText == null) {
        break missingId;
      }

      id = R.id.privacy_general_consent;
      SwitchButton privacyGeneralConsent = ViewBindings.findChildViewById(rootView, id);
      if (privacyGeneralConsent == null) {
        break missingId;
      }

      id = R.id.privacy_general_consent_text;
      TextView privacyGeneralConsentText = ViewBindings.findChildViewById(rootView, id);
      if (privacyGeneralConsentText == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.radioGroup3;
      RadioGroup radioGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup3 == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-five lookups succeed, so a root of the wrong type
      // fails with ClassCastException rather than a missing-ID message.
      return new ViewConsentsRegistrationLayoutBinding((ConstraintLayout) rootView, checkNo1,
          checkNo2, checkNo3, checkYes1, checkYes2, checkYes3, checkboxEmail, checkboxPhone,
          checkboxSms, checkboxWhatsapp, infoPanelCheckBox1, infoPanelCheckBox2, infoPanelCheckBox3,
          marketingConsentText, marketingGeneralConsent, marketingGeneralConsentText,
          personalizationConsentText, personalizationGeneralConsent, personalizationGeneralConsentText,
          privacyConsentText, privacyGeneralConsent, privacyGeneralConsentText, radioGroup,
          radioGroup1, radioGroup3);
    }
    // Reached only through a break, so id names the lookup that failed; getResourceName gives it
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
