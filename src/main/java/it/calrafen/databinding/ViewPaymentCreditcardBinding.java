/*
 * Binds the credit card payment layout: a RelativeLayout root holding a card carousel, card list
 * and form containers, a change button, a default-card checkbox, and name, number, expiry and CVV
 * inputs. Each input is a field wrapper paired with its edit text. Both inflate overloads create
 * the tree from view_payment_creditcard and pass its root to bind. bind resolves all thirteen
 * children in declaration order and constructs the binding only when every one is present; the
 * first missing id aborts with a NullPointerException naming it. The wrapper and the edit text of
 * each input are bound separately, so the layout must define both ids.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.santalu.maskara.widget.MaskEditText;
import com.sung2063.sliders.carousel.CarouselView;

import it.calrafen.R;

public final class ViewPaymentCreditcardBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the carousel view from the sliders library. The view with this id must be that type,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CarouselView cardCarousel;

  @NonNull
  public final LinearLayout cardListLayout;

  @NonNull
  public final Button changeCardButton;

  @NonNull
  public final LinearLayout creditCardForm;

  /**
   * Paired with cvvInputLayout: this edit text holds the typed value and the TextInputLayout wraps
   * it. Both are bound as separate required fields.
   */
  @NonNull
  public final TextInputEditText cvvEditText;

  @NonNull
  public final TextInputLayout cvvInputLayout;

  @NonNull
  public final CheckBox defaultCheck;

  /**
   * Unlike the other three inputs, the expiry field is a MaskEditText rather than a
   * TextInputEditText, so code reading it must use that type.
   */
  @NonNull
  public final MaskEditText expiredEditText;

  @NonNull
  public final TextInputLayout expiredInputLayout;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputEditText numberEditText;

  @NonNull
  public final TextInputLayout numberInputLayout;

  /**
   * Private; bind is the only caller, after all thirteen lookups succeed.
   */
  private ViewPaymentCreditcardBinding(@NonNull RelativeLayout rootView,
      @NonNull CarouselView cardCarousel, @NonNull LinearLayout cardListLayout,
      @NonNull Button changeCardButton, @NonNull LinearLayout creditCardForm,
      @NonNull TextInputEditText cvvEditText, @NonNull TextInputLayout cvvInputLayout,
      @NonNull CheckBox defaultCheck, @NonNull MaskEditText expiredEditText,
      @NonNull TextInputLayout expiredInputLayout, @NonNull TextInputEditText nameEditText,
      @NonNull TextInputLayout nameInputLayout, @NonNull TextInputEditText numberEditText,
      @NonNull TextInputLayout numberInputLayout) {
    this.rootView = rootView;
    this.cardCarousel = cardCarousel;
    this.cardListLayout = cardListLayout;
    this.changeCardButton = changeCardButton;
    this.creditCardForm = creditCardForm;
    this.cvvEditText = cvvEditText;
    this.cvvInputLayout = cvvInputLayout;
    this.defaultCheck = defaultCheck;
    this.expiredEditText = expiredEditText;
    this.expiredInputLayout = expiredInputLayout;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.numberEditText = numberEditText;
    this.numberInputLayout = numberInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentCreditcardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentCreditcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attaching is left to addView, so inflate
    // returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_payment_creditcard, parent, false);
    // With true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentCreditcardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it naming the missing view. If
      // cardListLayout is absent, the message names it and no later view is looked up.
      id = R.id.cardCarousel;
      CarouselView cardCarousel = ViewBindings.findChildViewById(rootView, id);
      if (cardCarousel == null) {
        break missingId;
      }

      id = R.id.cardListLayout;
      LinearLayout cardListLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardListLayout == null) {
        break missingId;
      }

      id = R.id.changeCardButton;
      Button changeCardButton = ViewBindings.findChildViewById(rootView, id);
      if (changeCardButton == null) {
        break missingId;
      }

      id = R.id.creditCardForm;
      LinearLayout creditCardForm = ViewBindings.findChildViewById(rootView, id);
      if (creditCardForm == null) {
        break missingId;
      }

      // The edit text and its wrapper are looked up by separate ids. A layout that keeps the
      // TextInputLayout but drops the inner edit text's id fails here.
      id = R.id.cvvEditText;
      TextInputEditText cvvEditText = ViewBindings.findChildViewById(rootView, id);
      if (cvvEditText == null) {
        break missingId;
      }

      id = R.id.cvvInputLayout;
      TextInputLayout cvvInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvvInputLayout == null) {
        break missingId;
      }

      id = R.id.defaultCheck;
      CheckBox defaultCheck = ViewBindings.findChildViewById(rootView, id);
      if (defaultCheck == null) {
        break missingId;
      }

      id = R.id.expiredEditText;
      // The assignment casts to MaskEditText, so an id bound to a plain edit text throws
      // ClassCastException instead of taking the break.
      MaskEditText expiredEditText = ViewBindings.findChildViewById(rootView, id);
      if (expiredEditText == null) {
        break missingId;
      }

      id = R.id.expiredInputLayout;
      TextInputLayout expiredInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiredInputLayout == null) {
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

      id = R.id.numberEditText;
      TextInputEditText numberEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberEditText == null) {
        break missingId;
      }

      id = R.id.numberInputLayout;
      TextInputLayout numberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberInputLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen views were found; the cast needs a RelativeLayout root.
      return new ViewPaymentCreditcardBinding((RelativeLayout) rootView, cardCarousel, cardListLayout,
          changeCardButton, creditCardForm, cvvEditText, cvvInputLayout, defaultCheck,
          expiredEditText, expiredInputLayout, nameEditText, nameInputLayout, numberEditText,
          numberInputLayout);
    }
    // getResourceName gives package:type/entry, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
