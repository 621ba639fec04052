/*
 * Declares the card form's binding: two bindable variables, a Card and an Integer type, plus final
 * references to the form's views, which a subclass assigns once through the constructor. Every
 * static inflate and bind method resolves layout activity_add_card through ViewDataBinding and
 * casts the result, so callers receive the concrete subclass without naming it. The variable
 * setters are abstract, which leaves to the subclass whether a change triggers a rebind.
 */
package it.calrafen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.santalu.maskara.widget.MaskEditText;

import it.calrafen.base.model.Card;

public abstract class ActivityAddCardBinding extends ViewDataBinding {

    /**
     * Holds the last value given to setType; getType returns it unchanged, and null is allowed.
     */
    @Bindable
    protected Integer mType;
    /**
     * Holds the last value given to setCard; getCard returns it, and null is allowed.
     */
    @Bindable
    protected Card mCard;
    /**
     * The view fields are final and set only in the constructor, so each keeps the same view for
     * the binding's whole life.
     */
    public final ConstraintLayout addCardLayout;
    public final ImageView closeButton;
    public final TextInputEditText cvvEditText;
    public final TextInputLayout cvvInputLayout;
    public final CheckBox defaultCheck;
    public final MaskEditText expiredEditText;
    public final TextInputLayout expiredInputLayout;
    public final TextInputEditText nameEditText;
    public final TextInputLayout nameInputLayout;
    public final TextInputEditText numberEditText;
    public final TextInputLayout numberInputLayout;
    public final Button saveButton;
    public final Button scanButton;
    public final TextView titleText;


    /**
     * _localFieldCount tells ViewDataBinding how many observable objects the subclass will watch.
     * The view arguments must come in exactly this order.
     */
    protected ActivityAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout addCardLayout
        , android.widget.ImageView closeButton
        , com.google.android.material.textfield.TextInputEditText cvvEditText
        , com.google.android.material.textfield.TextInputLayout cvvInputLayout
        , android.widget.CheckBox defaultCheck
        , com.santalu.maskara.widget.MaskEditText expiredEditText
        , com.google.android.material.textfield.TextInputLayout expiredInputLayout
        , com.google.android.material.textfield.TextInputEditText nameEditText
        , com.google.android.material.textfield.TextInputLayout nameInputLayout
        , com.google.android.material.textfield.TextInputEditText numberEditText
        , com.google.android.material.textfield.TextInputLayout numberInputLayout
        , android.widget.Button saveButton
        , android.widget.Button scanButton
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCardLayout = addCardLayout;
        this.closeButton = closeButton;
        this.cvvEditText = cvvEditText;
        this.cvvInputLayout = cvvInputLayout;
        this.defaultCheck = defaultCheck;
        this.expiredEditText = expiredEditText;
        this.expiredInputLayout = expiredInputLayout;
        this.nameEditText = nameEditText;
        this.nameInputLayout = nameInputLayout;
        this.numberEditText = numberEditText;
        this.numberInputLayout = numberInputLayout;
        this.saveButton = saveButton;
        this.scanButton = scanButton;
        this.titleText = titleText;
    }
    /**
     * Abstract so the subclass decides whether storing a type also schedules a rebind.
     */
    public abstract void setType(@Nullable java.lang.Integer Type);
    @Nullable
    public java.lang.Integer getType() {
        return mType;
    }
    /**
     * Abstract so the subclass can mark the card as changed and refresh the views it feeds.
     */
    public abstract void setCard(@Nullable it.calrafen.base.model.Card Card);
    @Nullable
    public it.calrafen.base.model.Card getCard() {
        return mCard;
    }

    /**
     * Uses the default binding component. As with LayoutInflater, attachToRoot true adds the new
     * tree to root, while false uses root only for layout parameters.
     */
    @NonNull
    public static ActivityAddCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAddCardBinding) ViewDataBinding.inflateInternal(inflater, it.calrafen.R.layout.activity_add_card, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    @NonNull
    public static ActivityAddCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAddCardBinding) ViewDataBinding.inflateInternal(inflater, it.calrafen.R.layout.activity_add_card, null, false, component);
    }
    /**
     * Binds to a view that is already inflated, using the default component. The view is expected
     * to come from activity_add_card, since the result is cast to this type.
     */
    @NonNull
    public static ActivityAddCardBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddCardBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityAddCardBinding)bind(component, view, it.calrafen.R.layout.activity_add_card);
    }
}
