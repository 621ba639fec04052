/*
 * Concrete registration binding. It maps the inflated view tree into a 29-slot array, casts each
 * slot to the field it fills, and wraps the two included layouts in their own bindings. It
 * declares no observable fields, and executeBindings only clears dirty flags, so binding keeps
 * view references and the viewmodel but pushes no values into views. Dirty flags start all set;
 * invalidateAll narrows them to one bit and schedules a rebind, and hasPendingBindings reports
 * whether any bit remains.
 */
package it.calrafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.calrafen.R;

public class ActivityRegistrationBindingImpl extends ActivityRegistrationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array, for example R.id.loginFormBox to slot
        // 3. Slots 0, 1 and 2 are absent here; they belong to the three views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginFormBox, 3);
        sViewsWithIds.put(R.id.privacy, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.backButton, 6);
        sViewsWithIds.put(R.id.registerTitle, 7);
        sViewsWithIds.put(R.id.headerDivider, 8);
        sViewsWithIds.put(R.id.registerLabel, 9);
        sViewsWithIds.put(R.id.loginButton, 10);
        sViewsWithIds.put(R.id.emailTextInputLayout, 11);
        sViewsWithIds.put(R.id.emailInput, 12);
        sViewsWithIds.put(R.id.proceedButton, 13);
        sViewsWithIds.put(R.id.socialLabel, 14);
        sViewsWithIds.put(R.id.googleButton, 15);
        sViewsWithIds.put(R.id.paypalButton, 16);
        sViewsWithIds.put(R.id.registrationScroll, 17);
        sViewsWithIds.put(R.id.completeFields, 18);
        sViewsWithIds.put(R.id.emailInputLayout, 19);
        sViewsWithIds.put(R.id.emailEditText, 20);
        sViewsWithIds.put(R.id.pwInputLayout, 21);
        sViewsWithIds.put(R.id.passwordEditText, 22);
        sViewsWithIds.put(R.id.repeatPwInputLayout, 23);
        sViewsWithIds.put(R.id.repeatPasswordEditText, 24);
        sViewsWithIds.put(R.id.abbinaCartaPiuTextView, 25);
        sViewsWithIds.put(R.id.cartaPiuInputLayout, 26);
        sViewsWithIds.put(R.id.cartaPiuEditText, 27);
        sViewsWithIds.put(R.id.numeroCartaPiuImageVIew, 28);
    }

    public ActivityRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count, one more than the highest index, 28. sIncludes is null, so the
        // included layouts are reached only through their ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: slot 0 becomes
        // registrationLayout, slot 1 linearLayout and slot 2 privacyRl. Slots 3 and 4 are wrapped
        // with ViewLoginFormBinding and ViewPrivacyCheckBinding, or passed as null when
        // mapBindings left them empty.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , bindings[3] != null ? ViewLoginFormBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.ImageView) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , bindings[4] != null ? ViewPrivacyCheckBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Button) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags on the views in slots 0, 1 and 2 once mapping has used them. setRootTag
        // then ties this binding to root, so a later lookup from the view finds it.
        this.linearLayout.setTag(null);
        this.privacyRl.setTag(null);
        this.registrationLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set all flag bits; this call replaces them with 0x2
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes and reads of mDirtyFlags are synchronized on this binding, here, in
        // hasPendingBindings and in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id changes nothing and returns false. An
        // argument that is not a RegistrationViewModel throws ClassCastException in the cast.
        if (4 == variableId) {
            setViewmodel((it.calrafen.ui.login.registration.RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable it.calrafen.ui.login.registration.RegistrationViewModel Viewmodel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all 64 bits set; invalidateAll in the constructor replaces this value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
