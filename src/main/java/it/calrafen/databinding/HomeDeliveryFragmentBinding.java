/*
 * Inflates or wraps the home_delivery_fragment layout, whose root is a ScrollView, and exposes
 * thirty required child views as public final fields. These are nine TextInputEditText and nine
 * TextInputLayout fields, three Spinners, two CheckBoxes, five LinearLayouts, one ConstraintLayout
 * and one TextView. Both inflate overloads end in bind, which looks up every child by id in a
 * fixed order and calls the private constructor only when all thirty are present. A missing child
 * aborts binding with a NullPointerException naming the first absent id, so callers never receive
 * a partly filled holder.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.calrafen.R;

public final class HomeDeliveryFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it receives, so it is the same object
   * the caller inflated or passed in.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is assigned once in the constructor, and because bind refuses to build the
   * holder when any lookup returns null, none is null on a constructed instance.
   */
  @NonNull
  public final CheckBox addressCheckbox;

  /**
   * EditText and InputLayout fields share name prefixes (address, cap, city, information, label,
   * name, note, phone, surname), but each is looked up under its own id, so both halves must exist
   * in the layout.
   */
  @NonNull
  public final TextInputEditText addressEditText;

  @NonNull
  public final TextInputLayout addressInputLayout;

  @NonNull
  public final TextInputEditText capEditText;

  @NonNull
  public final TextInputLayout capInputLayout;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final TextInputLayout cityInputLayout;

  /**
   * countrySpinner, provinceSpinner and stateSpinner are only typed references; this class sets no
   * adapter or listener on them.
   */
  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final CheckBox giftOrderCheckBox;

  @NonNull
  public final LinearLayout giftOrderLayout;

  @NonNull
  public final TextInputEditText informationEditText;

  @NonNull
  public final TextInputLayout informationInputLayout;

  /**
   * insertAddressLayout, giftOrderLayout, provinceLayout, sameAddressCheckboxLayout and
   * stateLayout are typed as LinearLayout, so changing their element type in the layout makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final LinearLayout insertAddressLayout;

  @NonNull
  public final TextInputEditText labelEditText;

  @NonNull
  public final TextInputLayout labelInputLayout;

  @NonNull
  public final ConstraintLayout macroContainer;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputEditText noteEditText;

  @NonNull
  public final TextInputLayout noteInputLayout;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final LinearLayout provinceLayout;

  @NonNull
  public final Spinner provinceSpinner;

  @NonNull
  public final LinearLayout sameAddressCheckboxLayout;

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

  /**
   * Takes the root plus thirty children in the order the fields are declared. Many neighbouring
   * parameters share a type, so swapping two TextInputEditText or TextInputLayout arguments would
   * still compile but wire the wrong views. It is private, so bind is its only caller.
   */
  private HomeDeliveryFragmentBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox addressCheckbox, @NonNull TextInputEditText addressEditText,
      @NonNull TextInputLayout addressInputLayout, @NonNull TextInputEditText capEditText,
      @NonNull TextInputLayout capInputLayout, @NonNull TextInputEditText cityEditText,
      @NonNull TextInputLayout cityInputLayout, @NonNull Spinner countrySpinner,
      @NonNull CheckBox giftOrderCheckBox, @NonNull LinearLayout giftOrderLayout,
      @NonNull TextInputEditText informationEditText,
      @NonNull TextInputLayout informationInputLayout, @NonNull LinearLayout insertAddressLayout,
      @NonNull TextInputEditText labelEditText, @NonNull TextInputLayout labelInputLayout,
      @NonNull ConstraintLayout macroContainer, @NonNull TextInputEditText nameEditText,
      @NonNull TextInputLayout nameInputLayout, @NonNull TextInputEditText noteEditText,
      @NonNull TextInputLayout noteInputLayout, @NonNull TextInputEditText phoneEditText,
      @NonNull TextInputLayout phoneInputLayout, @NonNull LinearLayout provinceLayout,
      @NonNull Spinner provinceSpinner, @NonNull LinearLayout sameAddressCheckboxLayout,
      @NonNull LinearLayout stateLayout, @NonNull Spinner stateSpinner, @NonNull TextView subTitle,
      @NonNull TextInputEditText surnameEditText, @NonNull TextInputLayout surnameInputLayout) {
    this.rootView = rootView;
    this.addressCheckbox = addressCheckbox;
    this.addressEditText = addressEditText;
    this.addressInputLayout = addressInputLayout;
    this.capEditText = capEditText;
    this.capInputLayout = capInputLayout;
    this.cityEditText = cityEditText;
    this.cityInputLayout = cityInputLayout;
    this.countrySpinner = countrySpinner;
    this.giftOrderCheckBox = giftOrderCheckBox;
    this.giftOrderLayout = giftOrderLayout;
    this.informationEditText = informationEditText;
    this.informationInputLayout = informationInputLayout;
    this.insertAddressLayout = insertAddressLayout;
    this.labelEditText = labelEditText;
    this.labelInputLayout = labelInputLayout;
    this.macroContainer = macroContainer;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.noteEditText = noteEditText;
    this.noteInputLayout = noteInputLayout;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.provinceLayout = provinceLayout;
    this.provinceSpinner = provinceSpinner;
    this.sameAddressCheckboxLayout = sameAddressCheckboxLayout;
    this.stateLayout = stateLayout;
    this.stateSpinner = stateSpinner;
    this.subTitle = subTitle;
    this.surnameEditText = surnameEditText;
    this.surnameInputLayout = surnameInputLayout;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can use scrolling methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
   * into layout parameters until it is added to a container.
   */
  @NonNull
  public static HomeDeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is used only to build the root's layout
    // parameters. The addView below does any attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_delivery_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a layout missing a required id has already been added to
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static HomeDeliveryFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Every failed lookup breaks out to the code after this block, skipping the return. id is
    // reassigned before each lookup, so it always names the lookup that just failed.
    missingId: {
      // Lookups run in constructor-argument order, so when several ids are missing only the first
      // is reported; with both capEditText and phoneEditText absent, the message names
      // capEditText.
      id = R.id.addressCheckbox;
      // findChildViewById searches below the root for the id and returns null when nothing
      // matches. The result is cast to the declared type, so a view of another class throws
      // ClassCastException rather than yielding null.
      CheckBox addressCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addressCheckbox == null) {
        break missingId;
      }

      id = R.id.addressEditText;
      TextInputEditText addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.addressInputLayout;
      TextInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInputLayout == null) {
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

      id = R.id.giftOrderCheckBox;
      CheckBox giftOrderCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (giftOrderCheckBox == null) {
        break missingId;
      }

      id = R.id.giftOrderLayout;
      LinearLayout giftOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftOrderLayout == null) {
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

      // The only lookup whose id, macro_container, is spelled differently from its field,
      // macroContainer; renaming the id in the layout means changing this line, not the field.
      id = R.id.macro_container;
      ConstraintLayout macroContainer = ViewBindings.findChildViewById(rootView, id);
      if (macroContainer == null) {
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

      id = R.id.noteEditText;
      TextInputEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.noteInputLayout;
      TextInputLayout noteInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteInputLayout == null) {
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

      id = R.id.sameAddressCheckboxLayout;
      LinearLayout sameAddressCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (sameAddressCheckboxLayout == null) {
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

      // Reached only when all thirty lookups succeed. The root cast throws ClassCastException if
      // the view passed to bind is not a ScrollView.
      return new HomeDeliveryFragmentBinding((ScrollView) rootView, addressCheckbox, addressEditText,
          addressInputLayout, capEditText, capInputLayout, cityEditText, cityInputLayout,
          countrySpinner, giftOrderCheckBox, giftOrderLayout, informationEditText,
          informationInputLayout, insertAddressLayout, labelEditText, labelInputLayout,
          macroContainer, nameEditText, nameInputLayout, noteEditText, noteInputLayout,
          phoneEditText, phoneInputLayout, provinceLayout, provinceSpinner, sameAddressCheckboxLayout,
          stateLayout, stateSpinner, subTitle, surnameEditText, surnameInputLayout);
    }
    // getResourceName turns the failing int id into its full package:type/entry name for the
    // message; a missing stateSpinner, for example, gives a message ending in id/stateSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause; nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
