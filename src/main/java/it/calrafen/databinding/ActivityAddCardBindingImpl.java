/*
 * Fills the add-or-edit card form from an optional Card. setCard stores the card, sets bit 0x1 and
 * schedules a rebind; executeBindings then copies the card's CVV, name, number and expiry into the
 * edit texts and chooses the title. The type variable is stored but never read during binding, so
 * setting it on its own leaves the views unchanged.
 */
package it.calrafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.calrafen.R;

public class ActivityAddCardBindingImpl extends ActivityAddCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 6 to 13 hold views that have only an id; slots 0 to 5 are found through binding
        // tags. Together they fill the 14 slots given to mapBindings.
        sViewsWithIds.put(R.id.closeButton, 6);
        sViewsWithIds.put(R.id.nameInputLayout, 7);
        sViewsWithIds.put(R.id.numberInputLayout, 8);
        sViewsWithIds.put(R.id.expiredInputLayout, 9);
        sViewsWithIds.put(R.id.cvvInputLayout, 10);
        sViewsWithIds.put(R.id.defaultCheck, 11);
        sViewsWithIds.put(R.id.scanButton, 12);
        sViewsWithIds.put(R.id.saveButton, 13);
    }

    public ActivityAddCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root once into 14 slots, numbered 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are watched. The casts follow the parent
        // constructor's parameter order, and slot 4 must really be a MaskEditText.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (com.santalu.maskara.widget.MaskEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that located the bound views, ties the binding to root and sets the
        // full-refresh bit, so the first pass runs even if no card is ever set.
        this.addCardLayout.setTag(null);
        this.cvvEditText.setTag(null);
        this.expiredEditText.setTag(null);
        this.nameEditText.setTag(null);
        this.numberEditText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Id 2 goes to setCard and id 3 to setType; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setCard((it.calrafen.base.model.Card) variable);
        }
        else if (3 == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; on the next pass it gives the add title and empty fields.
     */
    @Override
    public void setCard(@Nullable it.calrafen.base.model.Card Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Only stores the value, with no dirty bit, notification or rebind, because executeBindings
     * never reads mType.
     */
    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the flags and clears them under the lock. Mask 0x5 means the card changed (0x1) or a
     * full refresh was requested (0x4).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.calrafen.base.model.Card card = mCard;
        java.lang.String cvvEditTextCardGetCvv = null;
        java.lang.String cardName = null;
        boolean cardNot = false;
        java.lang.String cardNumber = null;
        java.lang.String cardExpiry = null;
        java.lang.String stringTitleText = null;

        // A null card skips every getter, so all text locals stay null and the four fields are
        // cleared.
        if ((dirtyFlags & 0x5L) != 0) {



                // read (card) == (null)
                cardNot = (card) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(cardNot) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // The expiry is month, a slash and year joined as text, so a month of 12 and a
                // year of 25 give "12/25".
                if (!cardNot) {
                        // read card.cvv
                        cvvEditTextCardGetCvv = card.getCvv();
                        // read card.name
                        cardName = card.getName();
                        // read card.number
                        cardNumber = card.getNumber();
                        // read card.expiryMonth + '/' + card.expiryYear
                        cardExpiry = card.getExpiryMonth() + "/" + card.getExpiryYear();
                }
                // read (card) == (null) ? @string/card_addtitle : @string/card_edittitle
                stringTitleText = ((cardNot) ? (titleText.getResources().getString(R.string.card_addtitle)) : (titleText.getResources().getString(R.string.card_edittitle)));
        }
        // Writes the four fields and the title in one pass. TextViewBindingAdapter.setText skips a
        // view whose current text already equals the new value.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.cvvEditText, cvvEditTextCardGetCvv);
            TextViewBindingAdapter.setText(this.expiredEditText, cardExpiry);
            TextViewBindingAdapter.setText(this.nameEditText, cardName);
            TextViewBindingAdapter.setText(this.numberEditText, cardNumber);
            TextViewBindingAdapter.setText(this.titleText, stringTitleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
