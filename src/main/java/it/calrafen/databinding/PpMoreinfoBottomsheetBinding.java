/*
 * Binds the views of the pp_moreinfo_bottomsheet layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, which searches the inflated tree
 * for thirteen required child ids in a fixed order and builds an instance only when every one is
 * found. The first missing id stops the search and throws a NullPointerException naming that
 * resource, so a binding that is returned never holds a null view. The fields are final and keep
 * the view references they were given at construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class PpMoreinfoBottomsheetBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; it is private and reached only through getRoot, as the
   * ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is final and set once by the constructor, and none of them is
   * null after bind returns.
   */
  @NonNull
  public final ImageView bsCloseSheet;

  @NonNull
  public final TextView bsHoursTextview;

  @NonNull
  public final RecyclerView bsOpeningTimeRecyclerview;

  @NonNull
  public final ImageView bsPhoneImageview;

  @NonNull
  public final ImageView bsPointImageview;

  @NonNull
  public final Button bsSelectPointButton;

  @NonNull
  public final TextView bsStoreAddressTextview;

  @NonNull
  public final TextView bsStoreDistanceTextview;

  @NonNull
  public final TextView bsStorePhoneTextview;

  @NonNull
  public final TextView bsStoreTitleTextview;

  @NonNull
  public final ImageView bsTypeImageview;

  @NonNull
  public final LinearLayout bsUpperLinerlayout;

  @NonNull
  public final TextView noteText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PpMoreinfoBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bsCloseSheet, @NonNull TextView bsHoursTextview,
      @NonNull RecyclerView bsOpeningTimeRecyclerview, @NonNull ImageView bsPhoneImageview,
      @NonNull ImageView bsPointImageview, @NonNull Button bsSelectPointButton,
      @NonNull TextView bsStoreAddressTextview, @NonNull TextView bsStoreDistanceTextview,
      @NonNull TextView bsStorePhoneTextview, @NonNull TextView bsStoreTitleTextview,
      @NonNull ImageView bsTypeImageview, @NonNull LinearLayout bsUpperLinerlayout,
      @NonNull TextView noteText) {
    this.rootView = rootView;
    this.bsCloseSheet = bsCloseSheet;
    this.bsHoursTextview = bsHoursTextview;
    this.bsOpeningTimeRecyclerview = bsOpeningTimeRecyclerview;
    this.bsPhoneImageview = bsPhoneImageview;
    this.bsPointImageview = bsPointImageview;
    this.bsSelectPointButton = bsSelectPointButton;
    this.bsStoreAddressTextview = bsStoreAddressTextview;
    this.bsStoreDistanceTextview = bsStoreDistanceTextview;
    this.bsStorePhoneTextview = bsStorePhoneTextview;
    this.bsStoreTitleTextview = bsStoreTitleTextview;
    this.bsTypeImageview = bsTypeImageview;
    this.bsUpperLinerlayout = bsUpperLinerlayout;
    this.noteText = noteText;
  }

  /**
   * Returns the same object that bind cast to ConstraintLayout from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static PpMoreinfoBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach set to false so the parent can supply layout params, then
   * adds the root by hand only when attachToParent is true; that path needs a non-null parent.
   * Either way the result goes through bind, so a layout missing any required id fails here.
   */
  @NonNull
  public static PpMoreinfoBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pp_moreinfo_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in declaration order inside the labeled block. id always holds the id
   * of the lookup being tried, so a break leaves it naming the first view not found.
   */
  @NonNull
  public static PpMoreinfoBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and falls through to the error path below.
    // Reaching the return means all thirteen lookups succeeded. For example, if bs_close_sheet is
    // found but bs_hours_textview is not, the block exits with id equal to R.id.bs_hours_textview,
    // and the later ids are never searched.
    missingId: {
      id = R.id.bs_close_sheet;
      ImageView bsCloseSheet = ViewBindings.findChildViewById(rootView, id);
      if (bsCloseSheet == null) {
        break missingId;
      }

      id = R.id.bs_hours_textview;
      TextView bsHoursTextview = ViewBindings.findChildViewById(rootView, id);
      if (bsHoursTextview == null) {
        break missingId;
      }

      id = R.id.bs_opening_time_recyclerview;
      RecyclerView bsOpeningTimeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bsOpeningTimeRecyclerview == null) {
        break missingId;
      }

      id = R.id.bs_phone_imageview;
      ImageView bsPhoneImageview = ViewBindings.findChildViewById(rootView, id);
      if (bsPhoneImageview == null) {
        break missingId;
      }

      id = R.id.bs_point_imageview;
      ImageView bsPointImageview = ViewBindings.findChildViewById(rootView, id);
      if (bsPointImageview == null) {
        break missingId;
      }

      id = R.id.bs_select_point_button;
      Button bsSelectPointButton = ViewBindings.findChildViewById(rootView, id);
      if (bsSelectPointButton == null) {
        break missingId;
      }

      id = R.id.bs_store_address_textview;
      TextView bsStoreAddressTextview = ViewBindings.findChildViewById(rootView, id);
      if (bsStoreAddressTextview == null) {
        break missingId;
      }

      id = R.id.bs_store_distance_textview;
      TextView bsStoreDistanceTextview = ViewBindings.findChildViewById(rootView, id);
      if (bsStoreDistanceTextview == null) {
        break missingId;
      }

      id = R.id.bs_store_phone_textview;
      TextView bsStorePhoneTextview = ViewBindings.findChildViewById(rootView, id);
      if (bsStorePhoneTextview == null) {
        break missingId;
      }

      id = R.id.bs_store_title_textview;
      TextView bsStoreTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (bsStoreTitleTextview == null) {
        break missingId;
      }

      id = R.id.bs_type_imageview;
      ImageView bsTypeImageview = ViewBindings.findChildViewById(rootView, id);
      if (bsTypeImageview == null) {
        break missingId;
      }

      id = R.id.bs_upper_linerlayout;
      LinearLayout bsUpperLinerlayout = ViewBindings.findChildViewById(rootView, id);
      if (bsUpperLinerlayout == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException even though every child was found.
      return new PpMoreinfoBottomsheetBinding((ConstraintLayout) rootView, bsCloseSheet,
          bsHoursTextview, bsOpeningTimeRecyclerview, bsPhoneImageview, bsPointImageview,
          bsSelectPointButton, bsStoreAddressTextview, bsStoreDistanceTextview, bsStorePhoneTextview,
          bsStoreTitleTextview, bsTypeImageview, bsUpperLinerlayout, noteText);
    }
    // Turns the numeric id into its full resource name, so a missing bs_hours_textview yields a
    // message that names that id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout lacking a required id fails at bind time and no
    // partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
