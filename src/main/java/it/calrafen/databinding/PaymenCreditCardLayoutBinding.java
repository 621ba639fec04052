/*
 * Binds the paymen_credit_card_layout layout, a ConstraintLayout root with a card image and a card
 * type label, to typed fields. inflate builds the view and calls bind. bind exposes the root under
 * a second name and looks up the two children in order, failing with the first missing ID.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class PaymenCreditCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout containerPaymentCreditCard;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final TextView tvCardType;

  private PaymenCreditCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerPaymentCreditCard, @NonNull ImageView ivCard,
      @NonNull TextView tvCardType) {
    this.rootView = rootView;
    this.containerPaymentCreditCard = containerPaymentCreditCard;
    this.ivCard = ivCard;
    this.tvCardType = tvCardType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymenCreditCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymenCreditCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand instead of through LayoutInflater keeps the returned view the
    // ConstraintLayout root, which bind needs to cast. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.paymen_credit_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymenCreditCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before the child
      // checks.
      ConstraintLayout containerPaymentCreditCard = (ConstraintLayout) rootView;

      // ivCard is looked up before tvCardType, so when both are missing only ivCard is reported.
      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      return new PaymenCreditCardLayoutBinding((ConstraintLayout) rootView,
          containerPaymentCreditCard, ivCard, tvCardType);
    }
    // id names the lookup that returned null, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
