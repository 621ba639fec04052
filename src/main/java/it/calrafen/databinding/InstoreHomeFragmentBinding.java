/*
 * Turns an inflated instore_home_fragment tree into one object that exposes twenty-four child
 * views under a ConstraintLayout root. inflate builds the tree and calls bind, which resolves the
 * ids one by one in the order of the fields. The first absent id ends the search and is reported
 * by resource name in a NullPointerException, so a returned binding has every reference set.
 * Unlike the card bindings, the root has no second public field and is reached only through
 * getRoot. cardContainer and subToolbar are themselves ConstraintLayouts, so callers get their
 * nested views directly instead of searching inside them.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class InstoreHomeFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot already typed as ConstraintLayout, so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bannerPromo;

  @NonNull
  public final TextView btnAccedi;

  @NonNull
  public final LinearLayout btnScansiona;

  @NonNull
  public final LinearLayout btnSearchProduct;

  @NonNull
  public final ConstraintLayout cardContainer;

  /**
   * A ConstraintLayout Group is a View, so it is found by id like any other child. Holding it lets
   * callers change the visibility of all the views it references in one call.
   */
  @NonNull
  public final Group cardGroupUser;

  @NonNull
  public final Group cardGroupUserSito;

  /**
   * A Guideline draws nothing but is still a View in the tree. The lookup therefore fails, and
   * bind throws, if it is removed from the layout.
   */
  @NonNull
  public final Guideline cardGuide;

  @NonNull
  public final Guideline cardGuideSito;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final RelativeLayout homeCardView;

  @NonNull
  public final ImageView ivArrowRx;

  @NonNull
  public final ImageView ivArrowRxSito;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCardSito;

  @NonNull
  public final TextView lblProfileAccess;

  @NonNull
  public final TextView lblProfileAccessSito;

  /**
   * Filled from R.id.specail_block. A search for the id must use that snake-case spelling, not the
   * field name.
   */
  @NonNull
  public final FrameLayout specailBlock;

  @NonNull
  public final ConstraintLayout subToolbar;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvToolbarStoreGreeting;

  @NonNull
  public final TextView tvToolbarStoreGreeting1;

  @NonNull
  public final TextView tvToolbarStoreName;

  @NonNull
  public final TextView tvToolbarUserName;

  /**
   * Private, so bind is the only way to obtain an instance. bind calls it only after all
   * twenty-four lookups have returned non-null views.
   */
  private InstoreHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bannerPromo, @NonNull TextView btnAccedi,
      @NonNull LinearLayout btnScansiona, @NonNull LinearLayout btnSearchProduct,
      @NonNull ConstraintLayout cardContainer, @NonNull Group cardGroupUser,
      @NonNull Group cardGroupUserSito, @NonNull Guideline cardGuide,
      @NonNull Guideline cardGuideSito, @NonNull Guideline guide,
      @NonNull RelativeLayout homeCardView, @NonNull ImageView ivArrowRx,
      @NonNull ImageView ivArrowRxSito, @NonNull ImageView ivCard, @NonNull ImageView ivCardSito,
      @NonNull TextView lblProfileAccess, @NonNull TextView lblProfileAccessSito,
      @NonNull FrameLayout specailBlock, @NonNull ConstraintLayout subToolbar,
      @NonNull TextView tvCardNumber, @NonNull TextView tvToolbarStoreGreeting,
      @NonNull TextView tvToolbarStoreGreeting1, @NonNull TextView tvToolbarStoreName,
      @NonNull TextView tvToolbarUserName) {
    this.rootView = rootView;
    this.bannerPromo = bannerPromo;
    this.btnAccedi = btnAccedi;
    this.btnScansiona = btnScansiona;
    this.btnSearchProduct = btnSearchProduct;
    this.cardContainer = cardContainer;
    this.cardGroupUser = cardGroupUser;
    this.cardGroupUserSito = cardGroupUserSito;
    this.cardGuide = cardGuide;
    this.cardGuideSito = cardGuideSito;
    this.guide = guide;
    this.homeCardView = homeCardView;
    this.ivArrowRx = ivArrowRx;
    this.ivArrowRxSito = ivArrowRxSito;
    this.ivCard = ivCard;
    this.ivCardSito = ivCardSito;
    this.lblProfileAccess = lblProfileAccess;
    this.lblProfileAccessSito = lblProfileAccessSito;
    this.specailBlock = specailBlock;
    this.subToolbar = subToolbar;
    this.tvCardNumber = tvCardNumber;
    this.tvToolbarStoreGreeting = tvToolbarStoreGreeting;
    this.tvToolbarStoreGreeting1 = tvToolbarStoreGreeting1;
    this.tvToolbarStoreName = tvToolbarStoreName;
    this.tvToolbarUserName = tvToolbarUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstoreHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container. The caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstoreHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create layout params that match the container, while attachment
    // waits for the next line. attachToParent set to true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.instore_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstoreHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so when a check breaks out of this block, id names
    // the view that failed. For example, a layout without tvCardNumber passes the first nineteen
    // checks and breaks with id equal to R.id.tvCardNumber, and the views after it are never
    // looked up.
    missingId: {
      id = R.id.bannerPromo;
      RecyclerView bannerPromo = ViewBindings.findChildViewById(rootView, id);
      if (bannerPromo == null) {
        break missingId;
      }

      id = R.id.btnAccedi;
      // The found view is cast to the declared TextView type. A view of an unrelated class under
      // this id throws ClassCastException here instead of reaching the missing-view exception.
      TextView btnAccedi = ViewBindings.findChildViewById(rootView, id);
      if (btnAccedi == null) {
        break missingId;
      }

      id = R.id.btnScansiona;
      LinearLayout btnScansiona = ViewBindings.findChildViewById(rootView, id);
      if (btnScansiona == null) {
        break missingId;
      }

      id = R.id.btnSearchProduct;
      LinearLayout btnSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchProduct == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.cardGroupUser;
      // Two Group ids are checked, cardGroupUser and then cardGroupUserSito, and both are
      // required. A layout that keeps only one still fails bind.
      Group cardGroupUser = ViewBindings.findChildViewById(rootView, id);
      if (cardGroupUser == null) {
        break missingId;
      }

      id = R.id.cardGroupUserSito;
      Group cardGroupUserSito = ViewBindings.findChildViewById(rootView, id);
      if (cardGroupUserSito == null) {
        break missingId;
      }

      id = R.id.cardGuide;
      Guideline cardGuide = ViewBindings.findChildViewById(rootView, id);
      if (cardGuide == null) {
        break missingId;
      }

      id = R.id.cardGuideSito;
      Guideline cardGuideSito = ViewBindings.findChildViewById(rootView, id);
      if (cardGuideSito == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.homeCardView;
      RelativeLayout homeCardView = ViewBindings.findChildViewById(rootView, id);
      if (homeCardView == null) {
        break missingId;
      }

      id = R.id.ivArrowRx;
      ImageView ivArrowRx = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRx == null) {
        break missingId;
      }

      id = R.id.ivArrowRxSito;
      ImageView ivArrowRxSito = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRxSito == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivCardSito;
      ImageView ivCardSito = ViewBindings.findChildViewById(rootView, id);
      if (ivCardSito == null) {
        break missingId;
      }

      id = R.id.lblProfileAccess;
      TextView lblProfileAccess = ViewBindings.findChildViewById(rootView, id);
      if (lblProfileAccess == null) {
        break missingId;
      }

      id = R.id.lblProfileAccessSito;
      TextView lblProfileAccessSito = ViewBindings.findChildViewById(rootView, id);
      if (lblProfileAccessSito == null) {
        break missingId;
      }

      id = R.id.specail_block;
      FrameLayout specailBlock = ViewBindings.findChildViewById(rootView, id);
      if (specailBlock == null) {
        break missingId;
      }

      id = R.id.subToolbar;
      ConstraintLayout subToolbar = ViewBindings.findChildViewById(rootView, id);
      if (subToolbar == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvToolbarStoreGreeting;
      TextView tvToolbarStoreGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarStoreGreeting == null) {
        break missingId;
      }

      id = R.id.tvToolbarStoreGreeting1;
      TextView tvToolbarStoreGreeting1 = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarStoreGreeting1 == null) {
        break missingId;
      }

      id = R.id.tvToolbarStoreName;
      TextView tvToolbarStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarStoreName == null) {
        break missingId;
      }

      id = R.id.tvToolbarUserName;
      TextView tvToolbarUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarUserName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup. A root of another type
      // therefore surfaces as ClassCastException only once all twenty-four children exist.
      return new InstoreHomeFragmentBinding((ConstraintLayout) rootView, bannerPromo, btnAccedi,
          btnScansiona, btnSearchProduct, cardContainer, cardGroupUser, cardGroupUserSito,
          cardGuide, cardGuideSito, guide, homeCardView, ivArrowRx, ivArrowRxSito, ivCard, ivCardSito,
          lblProfileAccess, lblProfileAccessSito, specailBlock, subToolbar, tvCardNumber,
          tvToolbarStoreGreeting, tvToolbarStoreGreeting1, tvToolbarStoreName, tvToolbarUserName);
    }
    // getResourceName gives the id as package:type/entry. The message therefore names the missing
    // view by its layout id, for example one ending in id/subToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
