/*
 * Data-binding class for the activity_add_address layout. It holds a final reference to each view
 * field plus two bindable variables: an Integer type and the Address being edited. Instances come
 * from the static inflate or bind methods, which pass the layout resource to ViewDataBinding and
 * cast the result. A concrete subclass implements setType and setAddress and fills the protected
 * fields that the getters read. Form code therefore reaches edit texts, error labels, spinners and
 * buttons directly through these fields instead of looking them up.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.calrafen.R;
import it.calrafen.base.network.responses.Address;

public abstract class ActivityAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addAddressLayout;

  /**
   * Each editable field has a TextInputEditText and a matching TextInputLayout field, so the typed
   * text and the layout's own state are reached through separate references.
   */
  @NonNull
  public final TextInputEditText addressEditText;

  /**
   * Address, business name, CAP, city, fiscal code, name, PEC, phone, province, recipient code,
   * surname and VAT each have an Error TextView field. Information, label and note have only an
   * edit text and an input layout.
   */
  @NonNull
  public final TextView addressError;

  @NonNull
  public final TextInputLayout addressInputLayout;

  @NonNull
  public final TextView addressTypeText;

  @NonNull
  public final TextInputEditText businessnameEditText;

  @NonNull
  public final TextView businessnameError;

  @NonNull
  public final TextInputLayout businessnameInputLayout;

  @NonNull
  public final TextInputEditText capEditText;

  @NonNull
  public final TextView capError;

  @NonNull
  public final TextInputLayout capInputLayout;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final TextView cityError;

  @NonNull
  public final TextInputLayout cityInputLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CheckBox copyBillingCheck;

  @NonNull
  public final LinearLayout copyBillingLayout;

  /**
   * countrySpinner, provinceSpinner, stateSpinner and typeSpinner are the four Spinner fields of
   * the form.
   */
  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final CheckBox defaultCheck;

  @NonNull
  public final LinearLayout defaultCheckoutLayout;

  @NonNull
  public final TextView editOrderAlert;

  @NonNull
  public final TextInputEditText fiscalCodeEditText;

  @NonNull
  public final TextView fiscalCodeError;

  @NonNull
  public final TextInputLayout fiscalCodeInputLayout;

  @NonNull
  public final TextInputEditText informationEditText;

  @NonNull
  public final TextInputLayout informationInputLayout;

  /**
   * invoceRadioGroup is bound alongside radioNo and radioYes, which are exposed as separate
   * fields.
   */
  @NonNull
  public final RadioGroup invoceRadioGroup;

  @NonNull
  public final TextInputEditText labelEditText;

  @NonNull
  public final TextInputLayout labelInputLayout;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextView nameError;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputEditText noteEditText;

  @NonNull
  public final TextInputLayout noteInputLayout;

  @NonNull
  public final TextInputEditText pecEditText;

  @NonNull
  public final TextView pecError;

  @NonNull
  public final TextInputLayout pecInputLayout;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextView phoneError;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final TextView provinceError;

  @NonNull
  public final LinearLayout provinceLayout;

  @NonNull
  public final Spinner provinceSpinner;

  @NonNull
  public final View provinceUnderline;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final TextInputEditText recipientCodeEditText;

  @NonNull
  public final TextView recipientCodeError;

  @NonNull
  public final TextInputLayout recipientCodeInputLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final TextInputEditText surnameEditText;

  @NonNull
  public final TextView surnameError;

  @NonNull
  public final TextInputLayout surnameInputLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final TextInputEditText vatEditText;

  @NonNull
  public final TextView vatError;

  @NonNull
  public final TextInputLayout vatInputLayout;

  /**
   * Backing value for the type variable, read by getType. It stays null until the subclass stores
   * a value.
   */
  @Bindable
  protected Integer mType;

  /**
   * Backing value for the address variable, read by getAddress. It is null until the subclass
   * stores one.
   */
  @Bindable
  protected Address mAddress;

  /**
   * Called by the concrete subclass with views it has already resolved from the root. Each
   * argument is stored unchanged, so the parameter order must match the intended fields, and
   * _localFieldCount is passed on to ViewDataBinding.
   */
  protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addAddressLayout, TextInputEditText addressEditText, TextView addressError,
      TextInputLayout addressInputLayout, TextView addressTypeText,
      TextInputEditText businessnameEditText, TextView businessnameError,
      TextInputLayout businessnameInputLayout, TextInputEditText capEditText, TextView capError,
      TextInputLayout capInputLayout, TextInputEditText cityEditText, TextView cityError,
      TextInputLayout cityInputLayout, ImageView closeButton, CheckBox copyBillingCheck,
      LinearLayout copyBillingLayout, Spinner countrySpinner, CheckBox defaultCheck,
      LinearLayout defaultCheckoutLayout, TextView editOrderAlert,
      TextInputEditText fiscalCodeEditText, TextView fiscalCodeError,
      TextInputLayout fiscalCodeInputLayout, TextInputEditText informationEditText,
      TextInputLayout informationInputLayout, RadioGroup invoceRadioGroup,
      TextInputEditText labelEditText, TextInputLayout labelInputLayout,
      TextInputEditText nameEditText, TextView nameError, TextInputLayout nameInputLayout,
      TextInputEditText noteEditText, TextInputLayout noteInputLayout,
      TextInputEditText pecEditText, TextView pecError, TextInputLayout pecInputLayout,
      TextInputEditText phoneEditText, TextView phoneError, TextInputLayout phoneInputLayout,
      TextView provinceError, LinearLayout provinceLayout, Spinner provinceSpinner,
      View provinceUnderline, RadioButton radioNo, RadioButton radioYes,
      TextInputEditText recipientCodeEditText, TextView recipientCodeError,
      TextInputLayout recipientCodeInputLayout, Button saveButton, LinearLayout stateLayout,
      Spinner stateSpinner, TextInputEditText surnameEditText, TextView surnameError,
      TextInputLayout surnameInputLayout, TextView titleText, Spinner typeSpinner,
      TextInputEditText vatEditText, TextView vatError, TextInputLayout vatInputLayout) {
    // The base constructor must run before the fields are assigned, and it receives the binding
    // component and root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAddressLayout = addAddressLayout;
    this.addressEditText = addressEditText;
    this.addressError = addressError;
    this.addressInputLayout = addressInputLayout;
    this.addressTypeText = addressTypeText;
    this.businessnameEditText = businessnameEditText;
    this.businessnameError = businessnameError;
    this.businessnameInputLayout = businessnameInputLayout;
    this.capEditText = capEditText;
    this.capError = capError;
    this.capInputLayout = capInputLayout;
    this.cityEditText = cityEditText;
    this.cityError = cityError;
    this.cityInputLayout = cityInputLayout;
    this.closeButton = closeButton;
    this.copyBillingCheck = copyBillingCheck;
    this.copyBillingLayout = copyBillingLayout;
    this.countrySpinner = countrySpinner;
    this.defaultCheck = defaultCheck;
    this.defaultCheckoutLayout = defaultCheckoutLayout;
    this.editOrderAlert = editOrderAlert;
    this.fiscalCodeEditText = fiscalCodeEditText;
    this.fiscalCodeError = fiscalCodeError;
    this.fiscalCodeInputLayout = fiscalCodeInputLayout;
    this.informationEditText = informationEditText;
    this.informationInputLayout = informationInputLayout;
    this.invoceRadioGroup = invoceRadioGroup;
    this.labelEditText = labelEditText;
    this.labelInputLayout = labelInputLayout;
    this.nameEditText = nameEditText;
    this.nameError = nameError;
    this.nameInputLayout = nameInputLayout;
    this.noteEditText = noteEditText;
    this.noteInputLayout = noteInputLayout;
    this.pecEditText = pecEditText;
    this.pecError = pecError;
    this.pecInputLayout = pecInputLayout;
    this.phoneEditText = phoneEditText;
    this.phoneError = phoneError;
    this.phoneInputLayout = phoneInputLayout;
    this.provinceError = provinceError;
    this.provinceLayout = provinceLayout;
    this.provinceSpinner = provinceSpinner;
    this.provinceUnderline = provinceUnderline;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.recipientCodeEditText = recipientCodeEditText;
    this.recipientCodeError = recipientCodeError;
    this.recipientCodeInputLayout = recipientCodeInputLayout;
    this.saveButton = saveButton;
    this.stateLayout = stateLayout;
    this.stateSpinner = stateSpinner;
    this.surnameEditText = surnameEditText;
    this.surnameError = surnameError;
    this.surnameInputLayout = surnameInputLayout;
    this.titleText = titleText;
    this.typeSpinner = typeSpinner;
    this.vatEditText = vatEditText;
    this.vatError = vatError;
    this.vatInputLayout = vatInputLayout;
  }

  /**
   * Implemented by the subclass. getType only returns mType, so it shows a value only after the
   * subclass has stored one.
   */
  public abstract void setType(@Nullable Integer Type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  /**
   * Implemented by the subclass, which is responsible for storing mAddress.
   */
  public abstract void setAddress(@Nullable Address Address);

  @Nullable
  public Address getAddress() {
    return mAddress;
  }

  /**
   * Uses the default component from DataBindingUtil and delegates to the four-argument overload.
   */
  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and the cast to this type is checked at runtime.
    return (ActivityAddAddressBinding)ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, it.calrafen.R.layout.activity_add_address, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, by way of the component overload.
   */
  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the inflated view has no parent and takes no layout
    // parameters from one.
    return (ActivityAddAddressBinding)ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, it.calrafen.R.layout.activity_add_address, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component. The view must come from
   * the activity_add_address layout.
   */
  public static ActivityAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id through ViewDataBinding.bind and casts the result to this
    // type.
    return (ActivityAddAddressBinding)bind(component, view, it.calrafen.R.layout.activity_add_address);
  }
}
