/*
 * Pushes an optional Integer type and an optional Address into the add-or-edit address form. Each
 * setter stores its value, ORs a bit into mDirtyFlags (0x1 for type, 0x2 for address, with 0x4
 * meaning a full refresh) and requests a rebind. executeBindings later takes those bits and clears
 * them under the lock, then updates only the view groups whose inputs changed. The type decides
 * which fiscal-code, invoice and typeSpinner views and the note field are shown. The address fills
 * the text fields, the title and the yes/no radios, and sets the visibility of the business-name,
 * VAT, PEC and recipient-code layouts. Setters may run in any order and more than once before a
 * rebind, because their bits add up until executeBindings consumes them.
 */
package it.calrafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.calrafen.R;

/**
 * Concrete binding for the address form. It also holds textView3 and textView5, which have no id
 * and so have no field on the parent binding.
 */
public class ActivityAddAddressBindingImpl extends ActivityAddAddressBinding  {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings for this form.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no bound
     * expression. These fill slots 22 to 61, while slots below 22 are located through the views'
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Every slot here must be distinct and below the array size of 62 given to mapBindings, or
        // the constructor's casts would pick up the wrong view.
        sViewsWithIds.put(R.id.closeButton, 22);
        sViewsWithIds.put(R.id.editOrderAlert, 23);
        sViewsWithIds.put(R.id.labelInputLayout, 24);
        sViewsWithIds.put(R.id.addressTypeText, 25);
        sViewsWithIds.put(R.id.businessnameEditText, 26);
        sViewsWithIds.put(R.id.businessnameError, 27);
        sViewsWithIds.put(R.id.nameInputLayout, 28);
        sViewsWithIds.put(R.id.nameError, 29);
        sViewsWithIds.put(R.id.surnameInputLayout, 30);
        sViewsWithIds.put(R.id.surnameError, 31);
        sViewsWithIds.put(R.id.countrySpinner, 32);
        sViewsWithIds.put(R.id.provinceLayout, 33);
        sViewsWithIds.put(R.id.provinceSpinner, 34);
        sViewsWithIds.put(R.id.provinceUnderline, 35);
        sViewsWithIds.put(R.id.provinceError, 36);
        sViewsWithIds.put(R.id.stateLayout, 37);
        sViewsWithIds.put(R.id.stateSpinner, 38);
        sViewsWithIds.put(R.id.cityInputLayout, 39);
        sViewsWithIds.put(R.id.cityError, 40);
        sViewsWithIds.put(R.id.capInputLayout, 41);
        sViewsWithIds.put(R.id.capError, 42);
        sViewsWithIds.put(R.id.addressInputLayout, 43);
        sViewsWithIds.put(R.id.addressError, 44);
        sViewsWithIds.put(R.id.informationInputLayout, 45);
        sViewsWithIds.put(R.id.phoneInputLayout, 46);
        sViewsWithIds.put(R.id.phoneError, 47);
        sViewsWithIds.put(R.id.fiscalCodeEditText, 48);
        sViewsWithIds.put(R.id.fiscalCodeError, 49);
        sViewsWithIds.put(R.id.vatEditText, 50);
        sViewsWithIds.put(R.id.vatError, 51);
        sViewsWithIds.put(R.id.pecEditText, 52);
        sViewsWithIds.put(R.id.pecError, 53);
        sViewsWithIds.put(R.id.recipientCodeEditText, 54);
        sViewsWithIds.put(R.id.recipientCodeError, 55);
        sViewsWithIds.put(R.id.noteInputLayout, 56);
        sViewsWithIds.put(R.id.defaultCheckoutLayout, 57);
        sViewsWithIds.put(R.id.defaultCheck, 58);
        sViewsWithIds.put(R.id.copyBillingLayout, 59);
        sViewsWithIds.put(R.id.copyBillingCheck, 60);
        sViewsWithIds.put(R.id.saveButton, 61);
    }
    /**
     * Only held here, not on the parent, because it has no id; executeBindings hides it when type
     * is 0.
     */
    @NonNull
    private final android.widget.TextView textView3;
    /**
     * Same as textView3: set from slot 5 and hidden whenever type is 0.
     */
    @NonNull
    private final android.widget.TextView textView5;

    /**
     * Scans the inflated tree once into a 62-slot array (slots 0 to 61) and passes it to the
     * private constructor.
     */
    public ActivityAddAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because this binding watches no observable objects. It
     * then casts each slot to its view type. The order of the casts must match the parent
     * constructor's parameter order, or a field would get the wrong view.
     */
    private ActivityAddAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (android.widget.TextView) bindings[44]
            , (com.google.android.material.textfield.TextInputLayout) bindings[43]
            , (android.widget.TextView) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.TextView) bindings[42]
            , (com.google.android.material.textfield.TextInputLayout) bindings[41]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.TextView) bindings[40]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.CheckBox) bindings[60]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.Spinner) bindings[32]
            , (android.widget.CheckBox) bindings[58]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[45]
            , (android.widget.RadioGroup) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[56]
            , (com.google.android.material.textfield.TextInputEditText) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (android.widget.TextView) bindings[47]
            , (com.google.android.material.textfield.TextInputLayout) bindings[46]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.Spinner) bindings[34]
            , (android.view.View) bindings[35]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.Button) bindings[61]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.Spinner) bindings[38]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Spinner) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            );
        // Clears the layout tags that mapBindings used to find these views, so each view's tag is
        // free afterwards; views found only by id are not touched.
        this.addAddressLayout.setTag(null);
        this.addressEditText.setTag(null);
        this.businessnameInputLayout.setTag(null);
        this.capEditText.setTag(null);
        this.cityEditText.setTag(null);
        this.fiscalCodeInputLayout.setTag(null);
        this.informationEditText.setTag(null);
        this.invoceRadioGroup.setTag(null);
        this.labelEditText.setTag(null);
        // textView3 and textView5 have no parent field, so they are assigned here before their
        // tags are cleared.
        this.textView3 = (android.widget.TextView) bindings[3];
        this.textView3.setTag(null);
        this.textView5 = (android.widget.TextView) bindings[5];
        this.textView5.setTag(null);
        this.nameEditText.setTag(null);
        this.noteEditText.setTag(null);
        this.pecInputLayout.setTag(null);
        this.phoneEditText.setTag(null);
        this.radioNo.setTag(null);
        this.radioYes.setTag(null);
        this.recipientCodeInputLayout.setTag(null);
        this.surnameEditText.setTag(null);
        this.titleText.setTag(null);
        this.typeSpinner.setTag(null);
        this.vatInputLayout.setTag(null);
        // Ties this binding to the root view so that a later lookup of the root's binding returns
        // this instance.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills every view even if no
        // variable is ever set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 rather than ORing it in. Both masks used in executeBindings (0x5
     * and 0x6) include that bit, so every view group is redone on the next pass, which
     * requestRebind schedules.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit from a setter or invalidateAll is still waiting. The field starts with
     * every bit set, and executeBindings resets it to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its numeric id: 3 goes to setType and 1 to setAddress. Any other id
     * returns false so the caller knows it was not taken; a value of the wrong class fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setAddress((it.calrafen.base.network.responses.Address) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, marks bit 0x1, notifies observers of property 3 and schedules a rebind. A
     * null is allowed and later counts as 0.
     */
    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Same steps with bit 0x2 and property 1. A null address clears the text fields and shows the
     * add title on the next pass.
     */
    @Override
    public void setAddress(@Nullable it.calrafen.base.network.responses.Address Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observed field exists and no field change ever asks for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags and zeroes them inside the lock, so a setter running at the same time adds
     * its bit to the next pass instead of losing it. Mask 0x5 means the type changed or a full
     * refresh was requested; mask 0x6 means the same for the address.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer type = mType;
        it.calrafen.base.network.responses.Address address = mAddress;
        int typeEq0ViewGONEViewVISIBLE = 0;
        int typeEq1ViewGONEViewVISIBLE = 0;
        java.lang.String addressName = null;
        java.lang.String addressPhone = null;
        java.lang.String addressCity = null;
        java.lang.String addressFirstName = null;
        java.lang.String addressShippingNotes = null;
        java.lang.Integer addressProfileType = null;
        java.lang.String addressAddress2 = null;
        java.lang.String addressLastName = null;
        java.lang.String addressAddress1 = null;
        java.lang.Integer addressInvoice = null;
        java.lang.String addressPostCode = null;
        java.lang.String addressTitleText = null;
        boolean addressInvoiceEq1 = false;
        boolean addressInvoiceNotEq1 = false;
        int addressInvoiceEq1ViewVISIBLEViewGONE = 0;
        int addressProfileTypeEq2ViewVISIBLEViewGONE = 0;

        // safeUnbox turns a null type into 0, so null is handled like type 0. For example, type 0
        // gives GONE for the first visibility value and VISIBLE for the second, type 1 gives
        // VISIBLE then GONE, and type 2 gives VISIBLE for both.
        if ((dirtyFlags & 0x5L) != 0) {
                int typeUnboxed = safeUnbox(type);
                // read type == 0
                boolean typeEq0 = typeUnboxed == 0;
                // read type == 1
                boolean typeEq1 = typeUnboxed == 1;
            if((dirtyFlags & 0x5L) != 0) {
                if(typeEq0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(typeEq1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read typeEq0 ? View.GONE : View.VISIBLE
                typeEq0ViewGONEViewVISIBLE = ((typeEq0) ? (View.GONE) : (View.VISIBLE));
                // read typeEq1 ? View.GONE : View.VISIBLE
                typeEq1ViewGONEViewVISIBLE = ((typeEq1) ? (View.GONE) : (View.VISIBLE));
        }

        // When address is null the getters are skipped and every text local stays null, so the
        // setText calls below clear those fields.
        if ((dirtyFlags & 0x6L) != 0) {

                if (address != null) {
                    addressName = address.getName();
                    addressPhone = address.getPhone();
                    addressCity = address.getCity();
                    addressFirstName = address.getFirstName();
                    addressShippingNotes = address.getShippingNotes();
                    addressProfileType = address.getProfileType();
                    addressAddress2 = address.getAddress2();
                    addressLastName = address.getLastName();
                    addressAddress1 = address.getAddress1();
                    addressInvoice = address.getInvoice();
                    addressPostCode = address.getPostCode();
                }
                // A non-null address chooses addresses_edittitle and a null one chooses
                // addresses_addtitle. The string is read through titleText's resources.
                boolean addressNotNull = address != null;
            if((dirtyFlags & 0x6L) != 0) {
                if(addressNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read address != null ? @string/addresses_edittitle : @string/addresses_addtitle
                addressTitleText = titleText.getResources().getString((addressNotNull) ? (R.string.addresses_edittitle) : (R.string.addresses_addtitle));
                // read safeUnbox(address.profileType) == 2
                boolean addressProfileTypeEq2 = safeUnbox(addressProfileType) == 2;
                // read safeUnbox(address.invoice) == 1
                addressInvoiceEq1 = safeUnbox(addressInvoice) == 1;
            // safeUnbox makes a null profileType or invoice count as 0. Only an explicit
            // profileType of 2 shows the VAT, PEC and recipient-code layouts, and only an explicit
            // invoice of 1 shows the business-name layout.
            if((dirtyFlags & 0x6L) != 0) {
                if(addressProfileTypeEq2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(addressInvoiceEq1) {
                        dirtyFlags |= 0x11040L;
                }
                else {
                        dirtyFlags |= 0x8820L;
                }
            }

                // read addressProfileTypeEq2 ? View.VISIBLE : View.GONE
                addressProfileTypeEq2ViewVISIBLEViewGONE = ((addressProfileTypeEq2) ? (View.VISIBLE) : (View.GONE));
                // read !addressInvoiceEq1
                addressInvoiceNotEq1 = !addressInvoiceEq1;
                // read addressInvoiceEq1 ? View.VISIBLE : View.GONE
                addressInvoiceEq1ViewVISIBLEViewGONE = ((addressInvoiceEq1) ? (View.VISIBLE) : (View.GONE));
        }

        // radioNo receives the negation of the value given to radioYes, so exactly one of the two
        // is checked. For example, invoice 1 checks radioYes and unchecks radioNo, while invoice 0
        // or null does the reverse.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.addressEditText, addressAddress1);
            this.businessnameInputLayout.setVisibility(addressInvoiceEq1ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.capEditText, addressPostCode);
            TextViewBindingAdapter.setText(this.cityEditText, addressCity);
            TextViewBindingAdapter.setText(this.informationEditText, addressAddress2);
            TextViewBindingAdapter.setText(this.labelEditText, addressName);
            TextViewBindingAdapter.setText(this.nameEditText, addressFirstName);
            TextViewBindingAdapter.setText(this.noteEditText, addressShippingNotes);
            this.pecInputLayout.setVisibility(addressProfileTypeEq2ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.phoneEditText, addressPhone);
            CompoundButtonBindingAdapter.setChecked(this.radioNo, addressInvoiceNotEq1);
            CompoundButtonBindingAdapter.setChecked(this.radioYes, addressInvoiceEq1);
            this.recipientCodeInputLayout.setVisibility(addressProfileTypeEq2ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.surnameEditText, addressLastName);
            TextViewBindingAdapter.setText(this.titleText, addressTitleText);
            this.vatInputLayout.setVisibility(addressProfileTypeEq2ViewVISIBLEViewGONE);
        }
        // Only noteEditText follows the type == 1 test; the other five views follow type == 0. For
        // example, type 1 shows those five views and hides the note field.
        if ((dirtyFlags & 0x5L) != 0) {
            this.fiscalCodeInputLayout.setVisibility(typeEq0ViewGONEViewVISIBLE);
            this.invoceRadioGroup.setVisibility(typeEq0ViewGONEViewVISIBLE);
            this.textView3.setVisibility(typeEq0ViewGONEViewVISIBLE);
            this.textView5.setVisibility(typeEq0ViewGONEViewVISIBLE);
            this.noteEditText.setVisibility(typeEq1ViewGONEViewVISIBLE);
            this.typeSpinner.setVisibility(typeEq0ViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
