/*
 * Holds typed references to the views of the fragment_payment_instore layout so callers reach them
 * without repeated lookups. Either inflate overload inflates that layout and hands the root to
 * bind. bind finds each required child by id, wraps the included card layout in its own binding,
 * and builds the instance. Callers then use getRoot for the whole tree and the public fields for
 * its parts. All references are final and set once, so a binding stays tied to the single view
 * tree it was built from.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentPaymentInstoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for an included layout rather than a plain View; its root view is reached through
   * its own getRoot.
   */
  @NonNull
  public final PaymenCreditCardLayoutBinding btPayWithCreditCard;

  @NonNull
  public final View disabledPaymentStatusContainer;

  @NonNull
  public final TextView lblHeader;

  @NonNull
  public final TextView lblOtherPaumentMethods;

  @NonNull
  public final TextView lblWalletPaymentMethod;

  @NonNull
  public final RecyclerView rvWalletCards;

  private FragmentPaymentInstoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaymenCreditCardLayoutBinding btPayWithCreditCard,
      @NonNull View disabledPaymentStatusContainer, @NonNull TextView lblHeader,
      @NonNull TextView lblOtherPaumentMethods, @NonNull TextView lblWalletPaymentMethod,
      @NonNull RecyclerView rvWalletCards) {
    this.rootView = rootView;
    this.btPayWithCreditCard = btPayWithCreditCard;
    this.disabledPaymentStatusContainer = disabledPaymentStatusContainer;
    this.lblHeader = lblHeader;
    this.lblOtherPaumentMethods = lblOtherPaumentMethods;
    this.lblWalletPaymentMethod = lblWalletPaymentMethod;
    this.rvWalletCards = rvWalletCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentInstoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentInstoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below, and a true attachToParent with a null parent fails at addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment_instore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentInstoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order; the first missing id is stored in id and breaks out of
    // this block, so only that one is reported even when several are absent.
    missingId: {
      View btPayWithCreditCard = ViewBindings.findChildViewById(rootView, R.id.btPayWithCreditCard);
      if (btPayWithCreditCard == null) {
        id = R.id.btPayWithCreditCard;
        break missingId;
      }
      // The nested bind runs as soon as its view is found, so a view missing inside the card
      // layout fails there before the remaining views here are checked.
      PaymenCreditCardLayoutBinding binding_btPayWithCreditCard = PaymenCreditCardLayoutBinding.bind(btPayWithCreditCard);

      View disabledPaymentStatusContainer = ViewBindings.findChildViewById(rootView, R.id.disabledPaymentStatusContainer);
      if (disabledPaymentStatusContainer == null) {
        id = R.id.disabledPaymentStatusContainer;
        break missingId;
      }

      TextView lblHeader = ViewBindings.findChildViewById(rootView, R.id.lblHeader);
      if (lblHeader == null) {
        id = R.id.lblHeader;
        break missingId;
      }

      TextView lblOtherPaumentMethods = ViewBindings.findChildViewById(rootView, R.id.lblOtherPaumentMethods);
      if (lblOtherPaumentMethods == null) {
        id = R.id.lblOtherPaumentMethods;
        break missingId;
      }

      TextView lblWalletPaymentMethod = ViewBindings.findChildViewById(rootView, R.id.lblWalletPaymentMethod);
      if (lblWalletPaymentMethod == null) {
        id = R.id.lblWalletPaymentMethod;
        break missingId;
      }

      RecyclerView rvWalletCards = ViewBindings.findChildViewById(rootView, R.id.rvWalletCards);
      if (rvWalletCards == null) {
        id = R.id.rvWalletCards;
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPaymentInstoreBinding((ConstraintLayout) rootView, binding_btPayWithCreditCard,
          disabledPaymentStatusContainer, lblHeader, lblOtherPaumentMethods,
          lblWalletPaymentMethod, rvWalletCards);
    }
    // Reached only through a break. For example, if lblHeader is absent, id holds R.id.lblHeader
    // and the message ends with its resource name in package:id/lblHeader form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
