/*
 * Implements the password binding for a layout whose views carry no expressions. mapBindings walks
 * the tree once into an eight-slot array, and the private constructor hands slots 1 to 7 to the
 * base class in its parameter order. Dirty flags only mark pending work: invalidateAll sets them
 * and asks for a rebind, and executeBindings clears them.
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
 * Concrete binding for activity_edit_password. No view carries an expression: every view is found by id
 * (slot 0 is the tagged root) and the view model is only stored.
 */
public class ActivityEditPasswordBindingImpl extends ActivityEditPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array; 7 ids plus the root give the size of 8 used
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.confirmNewPwEditText, 2);
        sViewsWithIds.put(R.id.currentPw, 3);
        sViewsWithIds.put(R.id.currentPwEditText, 4);
        sViewsWithIds.put(R.id.editCustomerLayout, 5);
        sViewsWithIds.put(R.id.newPwEditText, 6);
        sViewsWithIds.put(R.id.saveButton, 7);
    }

    public ActivityEditPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEditPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Button) bindings[7]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so its value stands and a rebind is pending from the
        // start.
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
        // Only id 4 is accepted and routed to setViewmodel; any other id returns false, and a
        // value of the wrong type throws on the cast.
        if (4 == variableId) {
            setViewmodel((it.calrafen.ui.profile.editprofile.editpassword.EditPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable it.calrafen.ui.profile.editprofile.editpassword.EditPasswordViewModel Viewmodel) {
        // Sets no dirty flag and requests no rebind, so assigning the view model schedules no
        // work.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind only clears the flags, after which hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
