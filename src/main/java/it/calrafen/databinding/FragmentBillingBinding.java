/*
 * Binds the views of the fragment_billing layout to typed final fields, so its inputs, spinners
 * and radio buttons can be reached without separate findViewById calls. Control enters through
 * either inflate method or straight through bind: inflate builds the tree from
 * R.layout.fragment_billing and hands its root to bind, which looks up each required child in a
 * fixed order and passes them all to the private constructor. One missing child stops the lookups
 * and ends in a NullPointerException naming that id, so a binding object exists only when every
 * field holds a view.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds a ScrollView root and 37 child references and nothing else; because the constructor is
 * private, instances come only from bind, called directly or through inflate.
 */
public final class FragmentBillingBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView; it is the same view bind received, and getRoot returns
   * it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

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

  /**
   * Nothing in this class sets an adapter or a selection on this or the other three Spinner
   * fields; they are bare references.
   */
  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final TextInputEditText fiscalCodeEditText;

  @NonNull
  public final TextInputLayout fiscalCodeInputLayout;

  @NonNull
  public final TextInputEditText informationEditText;

  @NonNull
  public final TextInputLayout informationInputLayout;

  /**
   * This and the other LinearLayout fields, provinceLayout and stateLayout, expose whole
   * containers, so a caller can act on a group of inputs at once, for example by changing its
   * visibility.
   */
  @NonNull
  public final LinearLayout insertAddressLayout;

  /**
   * The field name matches the id R.id.invoceRadioGroup used in bind; renaming the id in the
   * layout means changing that lookup too.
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

  /**
   * radioNo and radioYes are bound on their own rather than through invoceRadioGroup; bind checks
   * only that each exists somewhere below the root, not that they belong to that group.
   */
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

  /**
   * FragmentDeliveryBinding binds a view with the same id R.id.subTitle; each binding searches
   * only below its own root, so the two never clash.
   */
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
   * Only stores its arguments. Neighbouring parameters often share a type, so a swapped pair in
   * bind's call would compile and bind the wrong views; the argument order there must match this
   * list.
   */
  private FragmentBillingBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText addressEditText, @NonNull TextInputLayout addressInputLayout,
      @NonNull TextInputEditText businessnameEditText,
      @NonNull TextInputLayout businessnameInputLayout, @NonNull TextInputEditText capEditText,
      @NonNull TextInputLayout capInputLayout, @NonNull TextInputEditText cityEditText,
      @NonNull TextInputLayout cityInputLayout, @NonNull Spinner countrySpinner,
      @NonNull TextInputEditText fiscalCodeEditText,
      @NonNull TextInputLayout fiscalCodeInputLayout,
      @NonNull TextInputEditText informationEditText,
      @NonNull TextInputLayout informationInputLayout,
      @NonNull LinearLayout insertAddressLayout, @NonNull RadioGroup invoceRadioGroup,
      @NonNull TextInputEditText labelEditText, @NonNull TextInputLayout labelInputLayout,
      @NonNull TextInputEditText nameEditText, @NonNull TextInputLayout nameInputLayout,
      @NonNull TextInputEditText pecEditText, @NonNull TextInputLayout pecInputLayout,
      @NonNull TextInputEditText phoneEditText, @NonNull TextInputLayout phoneInputLayout,
      @NonNull LinearLayout provinceLayout, @NonNull Spinner provinceSpinner,
      @NonNull RadioButton radioNo, @NonNull RadioButton radioYes,
      @NonNull TextInputEditText recipientCodeEditText,
      @NonNull TextInputLayout recipientCodeInputLayout, @NonNull LinearLayout stateLayout,
      @NonNull Spinner stateSpinner, @NonNull TextView subTitle,
      @NonNull TextInputEditText surnameEditText, @NonNull TextInputLayout surnameInputLayout,
      @NonNull Spinner typeSpinner, @NonNull TextInputEditText vatEditText,
      @NonNull TextInputLayout vatInputLayout) {
    // There are no null checks here; the non-null guarantee for the fields comes entirely from the
    // lookups in bind, which is the only caller.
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
   * Overrides ViewBinding.getRoot with the narrower ScrollView return type, so code holding this
   * class gets scroll methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build layout params from, so layout
   * attributes such as layout_width on the root are ignored; use the three-argument form when they
   * matter.
   */
  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the view is added with parent.addView
   * after inflation; with a null parent that call throws NullPointerException.
   */
  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root rather than parent,
    // which is the view bind must receive; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate methods end in bind, so a layout lacking any required id fails at inflation
    // time instead of when a field is first used.
    return bind(root);
  }

  /**
   * Looks up each child with ViewBindings.findChildViewById, which searches the views below
   * rootView, and builds the binding only if all were found. The labeled block acts as an early
   * exit: the first null result breaks out, skipping the remaining lookups and the constructor
   * call, and control falls to the throw with id still set to the lookup that failed.
   */
  @NonNull
  public static FragmentBillingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // missingId labels the block that every break targets; the String local with the same name
    // further down is legal because labels and variables live in separate namespaces.
    missingId: {
      // Lookups run in the constructor's parameter order, so when several views are absent only
      // the first in this order is reported; a layout lacking both addressEditText and
      // vatInputLayout reports addressEditText.
      id = R.id.addressEditText;
      // findChildViewById is generic, so the found view is cast to this local's declared type on
      // assignment; a view of another class under this id throws ClassCastException here instead
      // of taking the missing-id path.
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

      id = R.id.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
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

      id = R.id.vatInputLayout;
      TextInputLayout vatInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (vatInputLayout == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeeded. The cast still assumes the layout's root is a
      // ScrollView, so a different root class throws ClassCastException even with every child
      // present.
      return new FragmentBillingBinding((ScrollView) rootView, addressEditText, addressInputLayout,
          businessnameEditText, businessnameInputLayout, capEditText, capInputLayout, cityEditText,
          cityInputLayout, countrySpinner, fiscalCodeEditText, fiscalCodeInputLayout,
          informationEditText, informationInputLayout, insertAddressLayout, invoceRadioGroup,
          labelEditText, labelInputLayout, nameEditText, nameInputLayout, pecEditText,
          pecInputLayout, phoneEditText, phoneInputLayout, provinceLayout, provinceSpinner, radioNo,
          radioYes, recipientCodeEditText, recipientCodeInputLayout, stateLayout, stateSpinner,
          subTitle, surnameEditText, surnameInputLayout, typeSpinner, vatEditText, vatInputLayout);
    }
    // getResourceName turns the failing id into a qualified name. If the last lookup fails, the
    // message reads "Missing required view with ID: it.calrafen:id/vatInputLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it; a layout that
    // lacks a required view surfaces as a runtime crash at binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
