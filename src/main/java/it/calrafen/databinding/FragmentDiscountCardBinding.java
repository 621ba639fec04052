/*
 * Binds the discount card layout: a constraint root plus fifteen required children, namely groups,
 * a remove button, labels, two image views and a status view, each held in a public final field.
 * inflate inflates without attaching, adds the root to the parent if asked, then delegates to
 * bind. bind resolves the children in a fixed order and stops at the first one missing. It either
 * returns a fully populated binding or throws. The holder only keeps references and does not
 * change the views.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentDiscountCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The resource id is app_18_group, so a missing-view message shows that name rather than the
   * field name.
   */
  @NonNull
  public final Group app18Group;

  @NonNull
  public final Button btnRemoveCard;

  @NonNull
  public final Group cardFooterGroup;

  @NonNull
  public final Group cardFooterGroupCartaPiu;

  @NonNull
  public final Group cardHeaderGroup;

  @NonNull
  public final Group cartaDocentiGroup;

  @NonNull
  public final TextView headerTeacherCard;

  @NonNull
  public final AppCompatImageView iv18App;

  @NonNull
  public final AppCompatImageView ivTeacherCard;

  @NonNull
  public final TextView lbl18app;

  @NonNull
  public final TextView lblCard;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCard18Insert;

  @NonNull
  public final TextView tvCardTotal;

  /**
   * Typed only as View, so any view class under this id satisfies the lookup. Callers that need a
   * specific type must cast it themselves.
   */
  @NonNull
  public final View viewDisabledStatus;

  private FragmentDiscountCardBinding(@NonNull ConstraintLayout rootView, @NonNull Group app18Group,
      @NonNull Button btnRemoveCard, @NonNull Group cardFooterGroup,
      @NonNull Group cardFooterGroupCartaPiu, @NonNull Group cardHeaderGroup,
      @NonNull Group cartaDocentiGroup, @NonNull TextView headerTeacherCard,
      @NonNull AppCompatImageView iv18App, @NonNull AppCompatImageView ivTeacherCard,
      @NonNull TextView lbl18app, @NonNull TextView lblCard, @NonNull TextView tvCard,
      @NonNull TextView tvCard18Insert, @NonNull TextView tvCardTotal,
      @NonNull View viewDisabledStatus) {
    this.rootView = rootView;
    this.app18Group = app18Group;
    this.btnRemoveCard = btnRemoveCard;
    this.cardFooterGroup = cardFooterGroup;
    this.cardFooterGroupCartaPiu = cardFooterGroupCartaPiu;
    this.cardHeaderGroup = cardHeaderGroup;
    this.cartaDocentiGroup = cartaDocentiGroup;
    this.headerTeacherCard = headerTeacherCard;
    this.iv18App = iv18App;
    this.ivTeacherCard = ivTeacherCard;
    this.lbl18app = lbl18app;
    this.lblCard = lblCard;
    this.tvCard = tvCard;
    this.tvCard18Insert = tvCard18Insert;
    this.tvCardTotal = tvCardTotal;
    this.viewDisabledStatus = viewDisabledStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no parent to produce layout parameters,
    // and the view stays detached. The caller must attach it before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attaching out of the inflater, so this returns the inflated layout itself, which
    // is what bind expects. When attachToParent is true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.fragment_discount_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Order matters only for errors: the lookups run top to bottom and the first absent view is
      // the one reported. For example, if app_18_group is present but btnRemoveCard is not, id is
      // R.id.btnRemoveCard when the break fires, and that name is reported. Later views are never
      // searched.
      id = R.id.app_18_group;
      Group app18Group = ViewBindings.findChildViewById(rootView, id);
      if (app18Group == null) {
        break missingId;
      }

      id = R.id.btnRemoveCard;
      Button btnRemoveCard = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveCard == null) {
        break missingId;
      }

      id = R.id.cardFooterGroup;
      Group cardFooterGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardFooterGroup == null) {
        break missingId;
      }

      id = R.id.cardFooterGroupCartaPiu;
      Group cardFooterGroupCartaPiu = ViewBindings.findChildViewById(rootView, id);
      if (cardFooterGroupCartaPiu == null) {
        break missingId;
      }

      id = R.id.cardHeaderGroup;
      Group cardHeaderGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderGroup == null) {
        break missingId;
      }

      id = R.id.cartaDocentiGroup;
      Group cartaDocentiGroup = ViewBindings.findChildViewById(rootView, id);
      if (cartaDocentiGroup == null) {
        break missingId;
      }

      id = R.id.headerTeacherCard;
      TextView headerTeacherCard = ViewBindings.findChildViewById(rootView, id);
      if (headerTeacherCard == null) {
        break missingId;
      }

      id = R.id.iv18App;
      AppCompatImageView iv18App = ViewBindings.findChildViewById(rootView, id);
      if (iv18App == null) {
        break missingId;
      }

      id = R.id.ivTeacherCard;
      AppCompatImageView ivTeacherCard = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherCard == null) {
        break missingId;
      }

      id = R.id.lbl18app;
      TextView lbl18app = ViewBindings.findChildViewById(rootView, id);
      if (lbl18app == null) {
        break missingId;
      }

      id = R.id.lblCard;
      TextView lblCard = ViewBindings.findChildViewById(rootView, id);
      if (lblCard == null) {
        break missingId;
      }

      id = R.id.tvCard;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvCard18Insert;
      TextView tvCard18Insert = ViewBindings.findChildViewById(rootView, id);
      if (tvCard18Insert == null) {
        break missingId;
      }

      id = R.id.tvCardTotal;
      TextView tvCardTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTotal == null) {
        break missingId;
      }

      id = R.id.viewDisabledStatus;
      View viewDisabledStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewDisabledStatus == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast throws ClassCastException
      // if the given view is not a ConstraintLayout.
      return new FragmentDiscountCardBinding((ConstraintLayout) rootView, app18Group, btnRemoveCard,
          cardFooterGroup, cardFooterGroupCartaPiu, cardHeaderGroup, cartaDocentiGroup,
          headerTeacherCard, iv18App, ivTeacherCard, lbl18app, lblCard, tvCard, tvCard18Insert,
          tvCardTotal, viewDisabledStatus);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message ends
    // in something like id/btnRemoveCard rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so callers are not forced to handle the
    // missing-view case at compile time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
