/*
 * Binds the fragment_cart_total_price layout, whose root is a CardView holding three buttons, two
 * Groups, a Guideline and six TextViews. inflate creates the tree, optionally attaches it, and
 * passes the root to bind. bind looks up all twelve children one after another in declaration
 * order and stores them in final fields. The first child not found ends binding with a
 * NullPointerException naming that id, so no partly filled binding is ever returned.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * Every field is final and set once in the constructor, so the same view objects are reused for
 * the binding's whole life.
 */
public final class FragmentCartTotalPriceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnGoBack;

  @NonNull
  public final Button btnGoOn;

  @NonNull
  public final Button btnGoOn2;

  /**
   * A Group is itself a child view found by id like the others; binding it here does not bind the
   * views it refers to.
   */
  @NonNull
  public final Group btnsGroup;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final TextView lblBonus;

  @NonNull
  public final TextView lblFinalTotal;

  @NonNull
  public final TextView lblTotal;

  @NonNull
  public final Group subtotalGroup;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvFinalTotal;

  @NonNull
  public final TextView tvTotal;

  /**
   * The argument order must match the field order, because bind passes the views positionally in
   * the same sequence it looks them up.
   */
  private FragmentCartTotalPriceBinding(@NonNull CardView rootView, @NonNull Button btnGoBack,
      @NonNull Button btnGoOn, @NonNull Button btnGoOn2, @NonNull Group btnsGroup,
      @NonNull Guideline guide, @NonNull TextView lblBonus, @NonNull TextView lblFinalTotal,
      @NonNull TextView lblTotal, @NonNull Group subtotalGroup, @NonNull TextView tvBonus,
      @NonNull TextView tvFinalTotal, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.btnGoOn = btnGoOn;
    this.btnGoOn2 = btnGoOn2;
    this.btnsGroup = btnsGroup;
    this.guide = guide;
    this.lblBonus = lblBonus;
    this.lblFinalTotal = lblFinalTotal;
    this.lblTotal = lblTotal;
    this.subtotalGroup = subtotalGroup;
    this.tvBonus = tvBonus;
    this.tvFinalTotal = tvFinalTotal;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartTotalPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartTotalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only shapes the root's layout params; attaching is handled just
    // below.
    View root = inflater.inflate(R.layout.fragment_cart_total_price, parent, false);
    if (attachToParent) {
      // Runs before bind, so a root that then fails to bind is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartTotalPriceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The twelve lookups run in field order, so if btnGoOn2 and tvTotal are both absent the error
    // names btnGoOn2, the third checked, and tvTotal is never tried.
    missingId: {
      id = R.id.btnGoBack;
      // Each assignment casts the found view to the field's type, so a view with this id that is
      // not a Button throws ClassCastException here instead of reaching the error below.
      Button btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btnGoOn;
      Button btnGoOn = ViewBindings.findChildViewById(rootView, id);
      if (btnGoOn == null) {
        break missingId;
      }

      id = R.id.btnGoOn2;
      Button btnGoOn2 = ViewBindings.findChildViewById(rootView, id);
      if (btnGoOn2 == null) {
        break missingId;
      }

      id = R.id.btnsGroup;
      Group btnsGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnsGroup == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.lblBonus;
      TextView lblBonus = ViewBindings.findChildViewById(rootView, id);
      if (lblBonus == null) {
        break missingId;
      }

      id = R.id.lblFinalTotal;
      TextView lblFinalTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblFinalTotal == null) {
        break missingId;
      }

      id = R.id.lblTotal;
      TextView lblTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblTotal == null) {
        break missingId;
      }

      id = R.id.subtotalGroup;
      Group subtotalGroup = ViewBindings.findChildViewById(rootView, id);
      if (subtotalGroup == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvFinalTotal;
      TextView tvFinalTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalTotal == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The CardView cast requires the layout's root to be a CardView or a subclass of it,
      // otherwise ClassCastException.
      return new FragmentCartTotalPriceBinding((CardView) rootView, btnGoBack, btnGoOn, btnGoOn2,
          btnsGroup, guide, lblBonus, lblFinalTotal, lblTotal, subtotalGroup, tvBonus,
          tvFinalTotal, tvTotal);
    }
    // The id variable still holds the id whose lookup returned null, so the message names exactly
    // one view, the first one missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
