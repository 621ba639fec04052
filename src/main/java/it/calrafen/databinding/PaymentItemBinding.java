/*
 * Binds the payment_item layout, a ConstraintLayout root with a card image, an alias label and a
 * date label, to typed fields. Both inflate overloads end in bind. bind exposes the root under a
 * second name and resolves three children by ID. It returns a complete binding, or throws with the
 * name of the first ID that has no view.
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

public final class PaymentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed under its own name; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout containerPaymentCreditCard;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final TextView tvCardAlias;

  @NonNull
  public final TextView tvDate;

  private PaymentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerPaymentCreditCard, @NonNull ImageView ivCard,
      @NonNull TextView tvCardAlias, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.containerPaymentCreditCard = containerPaymentCreditCard;
    this.ivCard = ivCard;
    this.tvCardAlias = tvCardAlias;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told not to attach, so root stays the inflated layout. Attachment, when
    // asked for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view error.
      ConstraintLayout containerPaymentCreditCard = (ConstraintLayout) rootView;

      // R.id.ivCard is also used by the credit card layout binding; lookups are scoped to this
      // rootView's descendants, so the two layouts do not interfere.
      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.tvCardAlias;
      TextView tvCardAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAlias == null) {
        break missingId;
      }

      // tvDate is checked last; a break here means ivCard and tvCardAlias were both found.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new PaymentItemBinding((ConstraintLayout) rootView, containerPaymentCreditCard, ivCard,
          tvCardAlias, tvDate);
    }
    // The thrown NullPointerException carries the qualified resource name of the missing view, for
    // example a name ending in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
