/*
 * Declares the data binding type for the activity_edit_customer_data layout: sixteen views exposed
 * as final fields plus one view model variable. A subclass constructor supplies the views, and the
 * subclass implements the abstract setViewmodel that stores the variable. Each static inflate or
 * bind overload ends in a ViewDataBinding call with this layout's resource id and casts the result
 * back to this type. The overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
package it.calrafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.calrafen.ui.profile.editprofile.editcustomerdata.EditCustomerDataViewModel;

/**
 * Views of the customer data form (name, surname, birthday, phone, gender) and its view model variable.
 */
public abstract class ActivityEditCustomerDataBinding extends ViewDataBinding {

    public final android.widget.ImageView backButton;
    public final android.widget.Button birthdayButton;
    public final android.widget.EditText birthdayEditText;
    public final android.widget.TextView birthdayError;
    public final android.widget.RadioButton checkFemale;
    public final android.widget.RadioButton checkMale;
    public final android.widget.LinearLayout editCustomerLayout;
    public final android.widget.EditText nameEditText;
    public final android.widget.TextView nameError;
    public final android.widget.EditText phoneEditText;
    public final android.widget.TextView phoneError;
    public final android.widget.RadioGroup radioGroup;
    public final android.widget.Button saveButton;
    public final android.widget.TextView sexError;
    public final android.widget.EditText surnameEditText;
    public final android.widget.TextView surnameError;

    @Bindable
    protected EditCustomerDataViewModel mViewmodel;

    /**
     * _localFieldCount goes straight to ViewDataBinding; callers pass the views positionally, so
     * the argument order must match this parameter list.
     */
    protected ActivityEditCustomerDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.Button birthdayButton
        , android.widget.EditText birthdayEditText
        , android.widget.TextView birthdayError
        , android.widget.RadioButton checkFemale
        , android.widget.RadioButton checkMale
        , android.widget.LinearLayout editCustomerLayout
        , android.widget.EditText nameEditText
        , android.widget.TextView nameError
        , android.widget.EditText phoneEditText
        , android.widget.TextView phoneError
        , android.widget.RadioGroup radioGroup
        , android.widget.Button saveButton
        , android.widget.TextView sexError
        , android.widget.EditText surnameEditText
        , android.widget.TextView surnameError
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.birthdayButton = birthdayButton;
        this.birthdayEditText = birthdayEditText;
        this.birthdayError = birthdayError;
        this.checkFemale = checkFemale;
        this.checkMale = checkMale;
        this.editCustomerLayout = editCustomerLayout;
        this.nameEditText = nameEditText;
        this.nameError = nameError;
        this.phoneEditText = phoneEditText;
        this.phoneError = phoneError;
        this.radioGroup = radioGroup;
        this.saveButton = saveButton;
        this.sexError = sexError;
        this.surnameEditText = surnameEditText;
        this.surnameError = surnameError;
    }

    /**
     * Left to the subclass, which decides whether setting the view model also schedules a rebind.
     */
    public abstract void setViewmodel(@Nullable it.calrafen.ui.profile.editprofile.editcustomerdata.EditCustomerDataViewModel Viewmodel);

    @Nullable
    public it.calrafen.ui.profile.editprofile.editcustomerdata.EditCustomerDataViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityEditCustomerDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so every caller that doesn't supply one shares
        // DataBindingUtil's current default.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditCustomerDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with the given root and attach flag and returns its
        // binding, which is cast to this type.
        return (ActivityEditCustomerDataBinding) ViewDataBinding.inflateInternal(inflater, it.calrafen.R.layout.activity_edit_customer_data, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEditCustomerDataBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditCustomerDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form, but with no parent and no attaching, so the root gets no
        // layout params from a container.
        return (ActivityEditCustomerDataBinding) ViewDataBinding.inflateInternal(inflater, it.calrafen.R.layout.activity_edit_customer_data, null, false, component);
    }
    @NonNull
    public static ActivityEditCustomerDataBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditCustomerDataBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view tree that was already inflated; the view is expected to be the root of
        // activity_edit_customer_data, since that layout id is what the lookup uses.
        return (ActivityEditCustomerDataBinding)bind(component, view, it.calrafen.R.layout.activity_edit_customer_data);
    }
}
