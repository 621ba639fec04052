/*
 * Implements the customer data binding for a layout whose views carry no binding expressions. The
 * public constructor lets mapBindings walk the view tree once and collect the views into an array
 * by slot. It then passes the slots to the base class in the order that constructor expects. Dirty
 * flags track pending work: invalidateAll sets them and requests a rebind, executeBindings clears
 * them, and hasPendingBindings reports whether any are set.
 */
package it.calrafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.calrafen.R;

/**
 * Concrete binding for activity_edit_customer_data. No view carries an expression: every view is found by id
 * (slot 0 is the tagged root) and the view model is only stored.
 */
public class ActivityEditCustomerDataBindingImpl extends ActivityEditCustomerDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slots 1 to 16 must
        // stay unique and below the array size of 17 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.birthdayEditText, 2);
        sViewsWithIds.put(R.id.birthdayError, 3);
        sViewsWithIds.put(R.id.editCustomerLayout, 4);
        sViewsWithIds.put(R.id.nameEditText, 5);
        sViewsWithIds.put(R.id.nameError, 6);
        sViewsWithIds.put(R.id.phoneEditText, 7);
        sViewsWithIds.put(R.id.phoneError, 8);
        sViewsWithIds.put(R.id.radioGroup, 9);
        sViewsWithIds.put(R.id.checkFemale, 10);
        sViewsWithIds.put(R.id.checkMale, 11);
        sViewsWithIds.put(R.id.sexError, 12);
        sViewsWithIds.put(R.id.surnameEditText, 13);
        sViewsWithIds.put(R.id.surnameError, 14);
        sViewsWithIds.put(R.id.birthdayButton, 15);
        sViewsWithIds.put(R.id.saveButton, 16);
    }

    public ActivityEditCustomerDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers the root in slot 0 plus the sixteen id slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityEditCustomerDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can find it from the view later; the
        // root's earlier tag is cleared just before.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags, so the value it writes stands and
        // a rebind is pending from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Accepts only variable id 4, routing it to setViewmodel and returning true; a different
        // id changes nothing and returns false, and a value of the wrong type fails the cast.
        if (4 == variableId) {
            setViewmodel((it.calrafen.ui.profile.editprofile.editcustomerdata.EditCustomerDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable it.calrafen.ui.profile.editprofile.editcustomerdata.EditCustomerDataViewModel Viewmodel) {
        // Stores the reference without touching mDirtyFlags or requesting a rebind, so setting it
        // schedules no work.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0, so there
        // is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Read and written under the binding's own lock; invalidateAll replaces the all-ones start
     * value in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
