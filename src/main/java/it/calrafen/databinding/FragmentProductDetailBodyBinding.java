/*
 * Binds the views of the fragment_product_detail_body layout to typed final fields, so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind can also be called directly on a tree inflated elsewhere. It resolves
 * each child id in a fixed order and hands the views to the private constructor. The first absent
 * id stops the lookup and raises a NullPointerException naming that id, so a returned binding has
 * every field non-null. The root must be a ConstraintLayout, because bind casts it to that type.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * All references are set once in the constructor and no method changes them, so a binding stays
 * tied to the one tree it was built from.
 */
public final class FragmentProductDetailBodyBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout authorButton;

  @NonNull
  public final Button btnLeadMe;

  @NonNull
  public final AppCompatImageView faceiv;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of the views it
   * references in the layout. Its resource name is group_description, not the camelCase field
   * name.
   */
  @NonNull
  public final Group groupDescription;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView lblAvailable;

  @NonNull
  public final TextView lblDescription;

  @NonNull
  public final TextView lblDiscount;

  @NonNull
  public final TextView lblItemInDepartment;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvItemFinalPrice;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvOtherInfo;

  @NonNull
  public final AppCompatTextView tvReviewsCount;

  /**
   * Private, so instances only come from bind, which checks every view first. Several neighbouring
   * parameters share a type, so swapping two arguments would still compile.
   */
  private FragmentProductDetailBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authorButton, @NonNull Button btnLeadMe,
      @NonNull AppCompatImageView faceiv, @NonNull Group groupDescription,
      @NonNull ImageView ivItemImage, @NonNull TextView lblAvailable,
      @NonNull TextView lblDescription, @NonNull TextView lblDiscount,
      @NonNull TextView lblItemInDepartment, @NonNull AppCompatRatingBar ratingBar,
      @NonNull View separator, @NonNull View separator2, @NonNull TextView tvDescription,
      @NonNull TextView tvDiscount, @NonNull TextView tvItemFinalPrice,
      @NonNull TextView tvItemPrice, @NonNull TextView tvOtherInfo,
      @NonNull AppCompatTextView tvReviewsCount) {
    this.rootView = rootView;
    this.authorButton = authorButton;
    this.btnLeadMe = btnLeadMe;
    this.faceiv = faceiv;
    this.groupDescription = groupDescription;
    this.ivItemImage = ivItemImage;
    this.lblAvailable = lblAvailable;
    this.lblDescription = lblDescription;
    this.lblDiscount = lblDiscount;
    this.lblItemInDepartment = lblItemInDepartment;
    this.ratingBar = ratingBar;
    this.separator = separator;
    this.separator2 = separator2;
    this.tvDescription = tvDescription;
    this.tvDiscount = tvDiscount;
    this.tvItemFinalPrice = tvItemFinalPrice;
    this.tvItemPrice = tvItemPrice;
    this.tvOtherInfo = tvOtherInfo;
    this.tvReviewsCount = tvReviewsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout parameters and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attaching is requested, so the inflater returns the
    // layout root rather than the parent. A non-null parent still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_product_detail_body, parent, false);
    // Attaching is done by hand, so a true flag requires a non-null parent for parent.addView to
    // succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, and bind does not depend on whether the root has a parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailBodyBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.authorButton;
      // Returns null when no view under rootView carries the id. The generic result is cast to the
      // local's type, so a view of another class under this id throws ClassCastException instead
      // of breaking out.
      ConstraintLayout authorButton = ViewBindings.findChildViewById(rootView, id);
      if (authorButton == null) {
        break missingId;
      }

      id = R.id.btnLeadMe;
      Button btnLeadMe = ViewBindings.findChildViewById(rootView, id);
      if (btnLeadMe == null) {
        break missingId;
      }

      id = R.id.faceiv;
      AppCompatImageView faceiv = ViewBindings.findChildViewById(rootView, id);
      if (faceiv == null) {
        break missingId;
      }

      // The layout id is group_description while the field is groupDescription, so search the XML
      // by the snake_case name.
      id = R.id.group_description;
      Group groupDescription = ViewBindings.findChildViewById(rootView, id);
      if (groupDescription == null) {
        break missingId;
      }

      id = R.id.ivItemImage;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.lblAvailable;
      TextView lblAvailable = ViewBindings.findChildViewById(rootView, id);
      if (lblAvailable == null) {
        break missingId;
      }

      id = R.id.lblDescription;
      TextView lblDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblDescription == null) {
        break missingId;
      }

      id = R.id.lblDiscount;
      TextView lblDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lblDiscount == null) {
        break missingId;
      }

      id = R.id.lblItemInDepartment;
      TextView lblItemInDepartment = ViewBindings.findChildViewById(rootView, id);
      if (lblItemInDepartment == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvItemFinalPrice;
      TextView tvItemFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tvOtherInfo;
      TextView tvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfo == null) {
        break missingId;
      }

      id = R.id.tvReviewsCount;
      AppCompatTextView tvReviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewsCount == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the root view is not a ConstraintLayout.
      return new FragmentProductDetailBodyBinding((ConstraintLayout) rootView, authorButton,
          btnLeadMe, faceiv, groupDescription, ivItemImage, lblAvailable, lblDescription,
          lblDiscount, lblItemInDepartment, ratingBar, separator, separator2, tvDescription,
          tvDiscount, tvItemFinalPrice, tvItemPrice, tvOtherInfo, tvReviewsCount);
    }
    // Reached only by a break, with id still holding the first failing lookup. getResourceName
    // returns the qualified package:type/entry form. If several views are absent, only the first
    // in lookup order is reported; for example, a missing btnLeadMe hides any later missing ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
