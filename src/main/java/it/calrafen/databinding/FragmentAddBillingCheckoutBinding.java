/*
 * Connects the fragment_add_billing_checkout layout to typed Java fields so callers reach its text
 * inputs, spinners, check box, radio controls and sub-layouts without their own id lookups.
 * Control runs one way: either inflate overload creates the view tree, hands its root to bind, and
 * bind finds each child view by id and passes them all to the private constructor. bind either
 * returns a complete binding or throws, so callers never receive one with some fields unset. After
 * construction the fields never change, and callers use getRoot to insert the tree or return it
 * from a fragment.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.calrafen.R;

/**
 * Callers can only get instances through bind, directly or through inflate, because the
 * constructor is private, so each field has already passed bind's null check before any caller can
 * read it.
 */
public final class FragmentAddBillingCheckoutBinding implements ViewBinding {
  /**
   * Kept private and read only through getRoot. It holds the same object bind received, after
   * casting it to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each ...EditText field has a ...InputLayout field with the same prefix, such as
   * addressEditText and addressInputLayout. bind finds the two separately by id, so neither
   * reference depends on how they are nested in the layout.
   */
  @NonNull
  public final TextInputEditText addressEditText;

  @NonNull
  public final TextInputLayout addressInputLayout;

  @NonNull
  public final TextInputEditText businessnameEditText;

  @NonNull
  public final TextInputLayout businessnameInputLayout;

  @NonNull
  public final TextInputEditText capEditText;

  @NonNull
  public final TextInputLayout capInputLayout;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final TextInputLayout cityInputLayout;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final CheckBox defaultCheck;

  @NonNull
  public final LinearLayout defaultCheckoutLayout;

  @NonNull
  public final TextInputEditText fiscalCodeEditText;

  @NonNull
  public final TextInputLayout fiscalCodeInputLayout;

  @NonNull
  public final TextInputEditText informationEditText;

  @NonNull
  public final TextInputLayout informationInputLayout;

  @NonNull
  public final LinearLayout insertAddressLayout;

  /**
   * The group and its radioNo and radioYes buttons are three separate fields, each found by its
   * own id rather than read from the group's children.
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
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputEditText pecEditText;

  @NonNull
  public final TextInputLayout pecInputLayout;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final LinearLayout provinceLayout;

  @NonNull
  public final Spinner provinceSpinner;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final TextInputEditText recipientCodeEditText;

  @NonNull
  public final TextInputLayout recipientCodeInputLayout;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextInputEditText surnameEditText;

  @NonNull
  public final TextInputLayout surnameInputLayout;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final TextInputEditText vatEditText;

  @NonNull
  public final TextInputLayout vatInputLayout;

  /**
   * Only stores the references it is given and does no lookups or checks, relying on bind to
   * supply non-null views. The parameter order must match the argument order of the call in bind
   * exactly: adjacent parameters of the same type, such as two TextInputLayouts, would compile
   * even if swapped and would silently bind the wrong widget.
   */
  private FragmentAddBillingCheckoutBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText addressEditText, @NonNull TextInputLayout addressInputLayout,
      @NonNull TextInputEditText businessnameEditText,
      @NonNull TextInputLayout businessnameInputLayout, @NonNull TextInputEditText capEditText,
      @NonNull TextInputLayout capInputLayout, @NonNull TextInputEditText cityEditText,
      @NonNull TextInputLayout cityInputLayout, @NonNull Spinner countrySpinner,
      @NonNull CheckBox defaultCheck, @NonNull LinearLayout defaultCheckoutLayout,
      @NonNull TextInputEditText fiscalCodeEditText,
      @NonNull TextInputLayout fiscalCodeInputLayout, @NonNull TextInputEditText informationEditText,
      @NonNull TextInputLayout informationInputLayout, @NonNull LinearLayout insertAddressLayout,
      @NonNull RadioGroup invoceRadioGroup, @NonNull TextInputEditText labelEditText,
      @NonNull TextInputLayout labelInputLayout, @NonNull TextInputEditText nameEditText,
      @NonNull TextInputLayout nameInputLayout, @NonNull TextInputEditText pecEditText,
      @NonNull TextInputLayout pecInputLayout, @NonNull TextInputEditText phoneEditText,
      @NonNull TextInputLayout phoneInputLayout, @NonNull LinearLayout provinceLayout,
      @NonNull Spinner provinceSpinner, @NonNull RadioButton radioNo,
      @NonNull RadioButton radioYes, @NonNull TextInputEditText recipientCodeEditText,
      @NonNull TextInputLayout recipientCodeInputLayout, @NonNull LinearLayout stateLayout,
      @NonNull Spinner stateSpinner, @NonNull TextView subTitle,
      @NonNull TextInputEditText surnameEditText, @NonNull TextInputLayout surnameInputLayout,
      @NonNull Spinner typeSpinner, @NonNull TextInputEditText vatEditText,
      @NonNull TextInputLayout vatInputLayout) {
    this.rootView = rootView;
    this.addressEditText = addressEditText;
    this.addressInputLayout = addressInputLayout;
    this.businessnameEditText = businessnameEditText;
    this.businessnameInputLayout = businessnameInputLayout;
    this.capEditText = capEditText;
    this.capInputLayout = capInputLayout;
    this.cityEditText = cityEditText;
    this.cityInputLayout = cityInputLayout;
    this.countrySpinner = countrySpinner;
    this.defaultCheck = defaultCheck;
    this.defaultCheckoutLayout = defaultCheckoutLayout;
    this.fiscalCodeEditText = fiscalCodeEditText;
    this.fiscalCodeInputLayout = fiscalCodeInputLayout;
    this.informationEditText = informationEditText;
    this.informationInputLayout = informationInputLayout;
    this.insertAddressLayout = insertAddressLayout;
    this.invoceRadioGroup = invoceRadioGroup;
    this.labelEditText = labelEditText;
    this.labelInputLayout = labelInputLayout;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.pecEditText = pecEditText;
    this.pecInputLayout = pecInputLayout;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.provinceLayout = provinceLayout;
    this.provinceSpinner = provinceSpinner;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.recipientCodeEditText = recipientCodeEditText;
    this.recipientCodeInputLayout = recipientCodeInputLayout;
    this.stateLayout = stateLayout;
    this.stateSpinner = stateSpinner;
    this.subTitle = subTitle;
    this.surnameEditText = surnameEditText;
    this.surnameInputLayout = surnameInputLayout;
    this.typeSpinner = typeSpinner;
    this.vatEditText = vatEditText;
    this.vatInputLayout = vatInputLayout;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to ScrollView, which bind's cast
   * guarantees.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: the view is not attached anywhere, and because no
   * parent is given, LayoutInflater does not apply layout_ attributes on the root element. The
   * caller must add getRoot to a container.
   */
  @NonNull
  public static FragmentAddBillingCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBillingCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so root is the
    // layout's own ScrollView and never the parent. bind needs exactly that root. If
    // attachToParent is true, parent must not be null, or addView throws NullPointerException. Any
    // non-null parent still provides layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_add_billing_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Passes the new root into the same lookup path used by callers that inflated the view
    // themselves.
    return bind(root);
  }

  @NonNull
  public static FragmentAddBillingCheckoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the last lookup tried when a
    // break leaves the block. The error message below is built from that id.
    int id;
    // Each lookup below follows one pattern: set id, find the view, break out on null. The success
    // path ends in the return at the bottom of this block, so code after the block runs only on a
    // missing view. Lookups run in field-name order and stop at the first miss. For example, if
    // cityEditText and vatEditText are both absent, only cityEditText is reported, because its
    // lookup runs earlier.
    missingId: {
      id = R.id.addressEditText;
      // The result type is inferred from the variable, so a view found under this id that is not a
      // TextInputEditText raises ClassCastException here rather than reaching the null check.
      TextInputEditText addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.addressInputLayout;
      TextInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.businessnameEditText;
      TextInputEditText businessnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (businessnameEditText == null) {
        break missingId;
      }

      id = R.id.businessnameInputLayout;
      TextInputLayout businessnameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessnameInputLayout == null) {
        break missingId;
      }

      id = R.id.capEditText;
      TextInputEditText capEditText = ViewBindings.findChildViewById(rootView, id);
      if (capEditText == null) {
        break missingId;
      }

      id = R.id.capInputLayout;
      TextInputLayout capInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (capInputLayout == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      TextInputEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.cityInputLayout;
      TextInputLayout cityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityInputLayout == null) {
        break missingId;
      }

      // Spinner is found like every other view. The binding only holds the reference; adapters and
      // selection are left to whoever uses the binding.
      id = R.id.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.defaultCheck;
      CheckBox defaultCheck = ViewBindings.findChildViewById(rootView, id);
      if (defaultCheck == null) {
        break missingId;
      }

      id = R.id.defaultCheckoutLayout;
      LinearLayout defaultCheckoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultCheckoutLayout == null) {
        break missingId;
      }

      id = R.id.fiscalCodeEditText;
      TextInputEditText fiscalCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (fiscalCodeEditText == null) {
        break missingId;
      }

      id = R.id.fiscalCodeInputLayout;
      TextInputLayout fiscalCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fiscalCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.informationEditText;
      TextInputEditText informationEditText = ViewBindings.findChildViewById(rootView, id);
      if (informationEditText == null) {
        break missingId;
      }

      id = R.id.informationInputLayout;
      TextInputLayout informationInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationInputLayout == null) {
        break missingId;
      }

      id = R.id.insertAddressLayout;
      LinearLayout insertAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (insertAddressLayout == null) {
        break missingId;
      }

      // If this id is missing, the error names invoceRadioGroup, and radioNo and radioYes are
      // never looked up.
      id = R.id.invoceRadioGroup;
      RadioGroup invoceRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (invoceRadioGroup == null) {
        break missingId;
      }

      id = R.id.labelEditText;
      TextInputEditText labelEditText = ViewBindings.findChildViewById(rootView, id);
      if (labelEditText == null) {
        break missingId;
      }

      id = R.id.labelInputLayout;
      TextInputLayout labelInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelInputLayout == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.pecEditText;
      TextInputEditText pecEditText = ViewBindings.findChildViewById(rootView, id);
      if (pecEditText == null) {
        break missingId;
      }

      id = R.id.pecInputLayout;
      TextInputLayout pecInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (pecInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.provinceLayout;
      LinearLayout provinceLayout = ViewBindings.findChildViewById(rootView, id);
      if (provinceLayout == null) {
        break missingId;
      }

      id = R.id.provinceSpinner;
      Spinner provinceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (provinceSpinner == null) {
        break missingId;
      }

      // The two buttons are checked on their own even though they may sit inside invoceRadioGroup.
      // A layout variant without them fails here even when the group exists.
      id = R.id.radioNo;
      RadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radioYes;
      RadioButton radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.recipientCodeEditText;
      TextInputEditText recipientCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (recipientCodeEditText == null) {
        break missingId;
      }

      id = R.id.recipientCodeInputLayout;
      TextInputLayout recipientCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipientCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stateSpinner;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      // subTitle is typed only as TextView, so any TextView subclass in the layout under this id
      // is accepted.
      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.surnameEditText;
      TextInputEditText surnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (surnameEditText == null) {
        break missingId;
      }

      id = R.id.surnameInputLayout;
      TextInputLayout surnameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (surnameInputLayout == null) {
        break missingId;
      }

      id = R.id.typeSpinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = R.id.vatEditText;
      TextInputEditText vatEditText = ViewBindings.findChildViewById(rootView, id);
      if (vatEditText == null) {
        break missingId;
      }

      // The final lookup. Reaching the constructor call means every view found so far is non-null.
      id = R.id.vatInputLayout;
      TextInputLayout vatInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (vatInputLayout == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all child lookups succeed, so a root of another
      // type gives ClassCastException rather than the missing-id error. The argument order here
      // must stay aligned with the constructor's parameter list.
      return new FragmentAddBillingCheckoutBinding((ScrollView) rootView, addressEditText,
          addressInputLayout, businessnameEditText, businessnameInputLayout, capEditText,
          capInputLayout, cityEditText, cityInputLayout, countrySpinner, defaultCheck,
          defaultCheckoutLayout, fiscalCodeEditText, fiscalCodeInputLayout, informationEditText,
          informationInputLayout, insertAddressLayout, invoceRadioGroup, labelEditText,
          labelInputLayout, nameEditText, nameInputLayout, pecEditText, pecInputLayout,
          phoneEditText, phoneInputLayout, provinceLayout, provinceSpinner, radioNo, radioYes,
          recipientCodeEditText, recipientCodeInputLayout, stateLayout, stateSpinner, subTitle,
          surnameEditText, surnameInputLayout, typeSpinner, vatEditText, vatInputLayout);
    }
    // Turns the numeric id of the failed lookup into its full resource name, in package:type/entry
    // form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name instead of returning null, so a layout
    // missing any required view fails at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
