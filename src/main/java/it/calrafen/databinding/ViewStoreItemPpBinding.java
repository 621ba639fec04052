/*
 * Wraps one store-item layout whose root is a ConstraintLayout and keeps its ten child views, plus
 * the root itself, as final fields, so callers read them without repeated lookups. Either inflate
 * method builds the tree from R.layout.view_store_item_pp and hands its root to bind, and bind
 * also accepts a tree inflated elsewhere. bind looks up every required child in a fixed order and
 * constructs the binding only once all of them are found. The first one missing aborts with a
 * NullPointerException naming its resource. All references are set once in the private constructor
 * and never change afterwards.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewStoreItemPpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moreInfoTextview;

  @NonNull
  public final ImageView phoneImageview;

  @NonNull
  public final ImageView pointImageview;

  @NonNull
  public final Button selectStoreButton;

  @NonNull
  public final TextView storeAddressTextview;

  @NonNull
  public final TextView storeDistanceTextview;

  @NonNull
  public final TextView storeLocationTextview;

  @NonNull
  public final TextView storePhoneTextview;

  @NonNull
  public final ImageView typeImageview;

  @NonNull
  public final LinearLayout upperLinerlayout;

  /**
   * Not found by id: bind fills it with rootView itself, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout viewStoreRoot;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewStoreItemPpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreInfoTextview, @NonNull ImageView phoneImageview,
      @NonNull ImageView pointImageview, @NonNull Button selectStoreButton,
      @NonNull TextView storeAddressTextview, @NonNull TextView storeDistanceTextview,
      @NonNull TextView storeLocationTextview, @NonNull TextView storePhoneTextview,
      @NonNull ImageView typeImageview, @NonNull LinearLayout upperLinerlayout,
      @NonNull ConstraintLayout viewStoreRoot) {
    this.rootView = rootView;
    this.moreInfoTextview = moreInfoTextview;
    this.phoneImageview = phoneImageview;
    this.pointImageview = pointImageview;
    this.selectStoreButton = selectStoreButton;
    this.storeAddressTextview = storeAddressTextview;
    this.storeDistanceTextview = storeDistanceTextview;
    this.storeLocationTextview = storeLocationTextview;
    this.storePhoneTextview = storePhoneTextview;
    this.typeImageview = typeImageview;
    this.upperLinerlayout = upperLinerlayout;
    this.viewStoreRoot = viewStoreRoot;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use
   * constraint-specific APIs without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreItemPpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreItemPpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item's own root rather than parent, which is
    // what bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_store_item_pp, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the casts below throw ClassCastException after the
   * lookups have passed.
   */
  @NonNull
  public static ViewStoreItemPpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the id that
      // failed. Checks run in field order, so if both more_info_textview and type_imageview are
      // absent, the message names more_info_textview.
      id = R.id.more_info_textview;
      TextView moreInfoTextview = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoTextview == null) {
        break missingId;
      }

      id = R.id.phone_imageview;
      ImageView phoneImageview = ViewBindings.findChildViewById(rootView, id);
      if (phoneImageview == null) {
        break missingId;
      }

      id = R.id.point_imageview;
      ImageView pointImageview = ViewBindings.findChildViewById(rootView, id);
      if (pointImageview == null) {
        break missingId;
      }

      id = R.id.select_store_button;
      Button selectStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (selectStoreButton == null) {
        break missingId;
      }

      id = R.id.store_address_textview;
      TextView storeAddressTextview = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressTextview == null) {
        break missingId;
      }

      id = R.id.store_distance_textview;
      TextView storeDistanceTextview = ViewBindings.findChildViewById(rootView, id);
      if (storeDistanceTextview == null) {
        break missingId;
      }

      id = R.id.store_location_textview;
      TextView storeLocationTextview = ViewBindings.findChildViewById(rootView, id);
      if (storeLocationTextview == null) {
        break missingId;
      }

      id = R.id.store_phone_textview;
      TextView storePhoneTextview = ViewBindings.findChildViewById(rootView, id);
      if (storePhoneTextview == null) {
        break missingId;
      }

      id = R.id.type_imageview;
      ImageView typeImageview = ViewBindings.findChildViewById(rootView, id);
      if (typeImageview == null) {
        break missingId;
      }

      id = R.id.upper_linerlayout;
      LinearLayout upperLinerlayout = ViewBindings.findChildViewById(rootView, id);
      if (upperLinerlayout == null) {
        break missingId;
      }

      // The root is cast and reused here rather than searched for among the children.
      ConstraintLayout viewStoreRoot = (ConstraintLayout) rootView;

      return new ViewStoreItemPpBinding((ConstraintLayout) rootView, moreInfoTextview,
          phoneImageview, pointImageview, selectStoreButton, storeAddressTextview,
          storeDistanceTextview, storeLocationTextview, storePhoneTextview, typeImageview,
          upperLinerlayout, viewStoreRoot);
    }
    // Turns the numeric id into its package:id/name resource name, so the message names the
    // missing view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means any binding that exists has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
