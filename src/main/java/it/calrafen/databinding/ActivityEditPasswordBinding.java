/*
 * Declares the data binding type for activity_edit_password: seven views held as final fields and
 * one view model variable. A subclass passes the views to the constructor and implements
 * setViewmodel, and getViewmodel reads the stored value back. The static inflate and bind
 * overloads all end in ViewDataBinding calls with this layout's id and cast the result to this
 * type. They use DataBindingUtil's default component when none is given.
 */
package it.calrafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.calrafen.ui.profile.editprofile.editpassword.EditPasswordViewModel;

/**
 * Views of the change-password form and its view model variable.
 */
public abstract class ActivityEditPasswordBinding extends ViewDataBinding {

    public final android.widget.ImageView backButton;
    public final android.widget.EditText confirmNewPwEditText;
    /**
     * Typed as a plain View, so callers get no widget-specific methods without a cast.
     */
    public final android.view.View currentPw;
    public final android.widget.EditText currentPwEditText;
    public final android.widget.LinearLayout editCustomerLayout;
    public final android.widget.EditText newPwEditText;
    public final android.widget.Button saveButton;

    /**
     * The layout variable behind getViewmodel; it is null until setViewmodel is called with a
     * value.
     */
    @Bindable
    protected EditPasswordViewModel mViewmodel;

    /**
     * Callers pass the views positionally, so the argument order must match this list;
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected ActivityEditPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.EditText confirmNewPwEditText
        , android.view.View currentPw
        , android.widget.EditText currentPwEditText
        , android.widget.LinearLayout editCustomerLayout
        , android.widget.EditText newPwEditText
        , android.widget.Button saveButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.confirmNewPwEditText = confirmNewPwEditText;
        this.currentPw = currentPw;
        this.currentPwEditText = currentPwEditText;
        this.editCustomerLayout = editCustomerLayout;
        this.newPwEditText = newPwEditText;
        this.saveButton = saveButton;
    }

    public abstract void setViewmodel(@Nullable it.calrafen.ui.profile.editprofile.editpassword.EditPasswordViewModel Viewmodel);

    @Nullable
    public it.calrafen.ui.profile.editprofile.editpassword.EditPasswordViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityEditPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, so every caller without one shares DataBindingUtil's
        // current default.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityEditPasswordBinding) ViewDataBinding.inflateInternal(inflater, it.calrafen.R.layout.activity_edit_password, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEditPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, then casts the returned binding to this
        // type.
        return (ActivityEditPasswordBinding) ViewDataBinding.inflateInternal(inflater, it.calrafen.R.layout.activity_edit_password, null, false, component);
    }
    @NonNull
    public static ActivityEditPasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditPasswordBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated tree; the view should be the root of activity_edit_password,
        // since that layout id drives the lookup.
        return (ActivityEditPasswordBinding)bind(component, view, it.calrafen.R.layout.activity_edit_password);
    }
}
