/*
 * Binds the fragment_store_info layout, a ConstraintLayout root with thirty-one required children:
 * twenty-three TextViews, four ImageViews, a nested ConstraintLayout, a RelativeLayout, a
 * RecyclerView and one included layout wrapped in SpecialStoreEventsAlertLayoutBinding. The
 * inflate methods create the view tree and pass it to bind. bind finds each child by id, binds the
 * included layout, and only then calls the private constructor with all of them. A single missing
 * child stops bind with a NullPointerException naming that id, so callers get either every field
 * set or no binding.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentStoreInfoBinding implements ViewBinding {
  /**
   * The view bind received, kept so getRoot can return it; every child field lives inside this
   * tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distance;

  /**
   * The RecyclerView is only referenced here; nothing in this class sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView extraOpeningHoursRecyclerView;

  @NonNull
  public final TextView extraOpeningHoursText;

  /**
   * Each weekday has a label view and a time view; Saturday and Sunday alone add a separate
   * afternoon time view, so those two days have three views each and the other five have two.
   */
  @NonNull
  public final TextView fridayTextview;

  @NonNull
  public final TextView fridayTimeTextview;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView mondayTextview;

  @NonNull
  public final TextView mondayTimeTextview;

  @NonNull
  public final ConstraintLayout openingHoursLayout;

  @NonNull
  public final ImageView openingImage;

  @NonNull
  public final TextView openingText;

  /**
   * The icon and text pairs phone and phoneNumber, whatsapp and whatsappNumber, position and
   * textViewPosition are separate children, each looked up and null-checked on its own.
   */
  @NonNull
  public final ImageView phone;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final ImageView position;

  @NonNull
  public final TextView saturdayTextview;

  @NonNull
  public final TextView saturdayTimeAfternoonTextview;

  @NonNull
  public final TextView saturdayTimeTextview;

  /**
   * This field and specialStoreEventsLayout come from two different ids: this one is a plain
   * RelativeLayout reference, while the next wraps the view with id special_store_events_layout in
   * its own binding, whose views are reached through that binding's fields.
   */
  @NonNull
  public final RelativeLayout specialStoreEventAlertLayout;

  @NonNull
  public final SpecialStoreEventsAlertLayoutBinding specialStoreEventsLayout;

  @NonNull
  public final TextView sundayTextview;

  @NonNull
  public final TextView sundayTimeAfternoonTextview;

  @NonNull
  public final TextView sundayTimeTextview;

  @NonNull
  public final TextView textViewPosition;

  @NonNull
  public final TextView thursdayTextview;

  @NonNull
  public final TextView thursdayTimeTextview;

  @NonNull
  public final TextView tuesdayTextview;

  @NonNull
  public final TextView tuesdayTimeTextview;

  @NonNull
  public final TextView wednesdayTextview;

  @NonNull
  public final TextView wednesdayTimeTextview;

  @NonNull
  public final ImageView whatsapp;

  @NonNull
  public final TextView whatsappNumber;

  /**
   * Every parameter is a required view, and the argument list in bind must follow this exact
   * order; many neighbouring parameters share the TextView type, so a swap would still compile but
   * store the wrong widgets.
   */
  private FragmentStoreInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView distance,
      @NonNull RecyclerView extraOpeningHoursRecyclerView,
      @NonNull TextView extraOpeningHoursText, @NonNull TextView fridayTextview,
      @NonNull TextView fridayTimeTextview, @NonNull TextView itemTitle,
      @NonNull TextView mondayTextview, @NonNull TextView mondayTimeTextview,
      @NonNull ConstraintLayout openingHoursLayout, @NonNull ImageView openingImage,
      @NonNull TextView openingText, @NonNull ImageView phone, @NonNull TextView phoneNumber,
      @NonNull ImageView position, @NonNull TextView saturdayTextview,
      @NonNull TextView saturdayTimeAfternoonTextview, @NonNull TextView saturdayTimeTextview,
      @NonNull RelativeLayout specialStoreEventAlertLayout,
      @NonNull SpecialStoreEventsAlertLayoutBinding specialStoreEventsLayout,
      @NonNull TextView sundayTextview, @NonNull TextView sundayTimeAfternoonTextview,
      @NonNull TextView sundayTimeTextview, @NonNull TextView textViewPosition,
      @NonNull TextView thursdayTextview, @NonNull TextView thursdayTimeTextview,
      @NonNull TextView tuesdayTextview, @NonNull TextView tuesdayTimeTextview,
      @NonNull TextView wednesdayTextview, @NonNull TextView wednesdayTimeTextview,
      @NonNull ImageView whatsapp, @NonNull TextView whatsappNumber) {
    this.rootView = rootView;
    this.distance = distance;
    this.extraOpeningHoursRecyclerView = extraOpeningHoursRecyclerView;
    this.extraOpeningHoursText = extraOpeningHoursText;
    this.fridayTextview = fridayTextview;
    this.fridayTimeTextview = fridayTimeTextview;
    this.itemTitle = itemTitle;
    this.mondayTextview = mondayTextview;
    this.mondayTimeTextview = mondayTimeTextview;
    this.openingHoursLayout = openingHoursLayout;
    this.openingImage = openingImage;
    this.openingText = openingText;
    this.phone = phone;
    this.phoneNumber = phoneNumber;
    this.position = position;
    this.saturdayTextview = saturdayTextview;
    this.saturdayTimeAfternoonTextview = saturdayTimeAfternoonTextview;
    this.saturdayTimeTextview = saturdayTimeTextview;
    this.specialStoreEventAlertLayout = specialStoreEventAlertLayout;
    this.specialStoreEventsLayout = specialStoreEventsLayout;
    this.sundayTextview = sundayTextview;
    this.sundayTimeAfternoonTextview = sundayTimeAfternoonTextview;
    this.sundayTimeTextview = sundayTimeTextview;
    this.textViewPosition = textViewPosition;
    this.thursdayTextview = thursdayTextview;
    this.thursdayTimeTextview = thursdayTimeTextview;
    this.tuesdayTextview = tuesdayTextview;
    this.tuesdayTimeTextview = tuesdayTimeTextview;
    this.wednesdayTextview = wednesdayTextview;
    this.wednesdayTimeTextview = wednesdayTimeTextview;
    this.whatsapp = whatsapp;
    this.whatsappNumber = whatsappNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflater has no container from which to derive
    // the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachToParent is applied through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups follow the order in which the fields are declared, and id is set before each one; a
    // missing opening_hours_layout, for instance, leaves id at R.id.opening_hours_layout and skips
    // the twenty-two lookups after it.
    missingId: {
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.extraOpeningHoursRecyclerView;
      // The type of each local fixes the generic result of findChildViewById, so a view whose id
      // matches but whose class differs fails with ClassCastException at this assignment rather
      // than at the null check.
      RecyclerView extraOpeningHoursRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (extraOpeningHoursRecyclerView == null) {
        break missingId;
      }

      id = R.id.extraOpeningHoursText;
      TextView extraOpeningHoursText = ViewBindings.findChildViewById(rootView, id);
      if (extraOpeningHoursText == null) {
        break missingId;
      }

      id = R.id.friday_textview;
      TextView fridayTextview = ViewBindings.findChildViewById(rootView, id);
      if (fridayTextview == null) {
        break missingId;
      }

      id = R.id.friday_time_textview;
      TextView fridayTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (fridayTimeTextview == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.monday_textview;
      TextView mondayTextview = ViewBindings.findChildViewById(rootView, id);
      if (mondayTextview == null) {
        break missingId;
      }

      id = R.id.monday_time_textview;
      TextView mondayTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (mondayTimeTextview == null) {
        break missingId;
      }

      id = R.id.opening_hours_layout;
      ConstraintLayout openingHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursLayout == null) {
        break missingId;
      }

      id = R.id.opening_image;
      ImageView openingImage = ViewBindings.findChildViewById(rootView, id);
      if (openingImage == null) {
        break missingId;
      }

      id = R.id.opening_text;
      TextView openingText = ViewBindings.findChildViewById(rootView, id);
      if (openingText == null) {
        break missingId;
      }

      id = R.id.phone;
      ImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.position;
      ImageView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.saturday_textview;
      TextView saturdayTextview = ViewBindings.findChildViewById(rootView, id);
      if (saturdayTextview == null) {
        break missingId;
      }

      // saturday_time_afternoon_textview is looked up before saturday_time_textview, so if both
      // are missing the afternoon id is the one reported.
      id = R.id.saturday_time_afternoon_textview;
      TextView saturdayTimeAfternoonTextview = ViewBindings.findChildViewById(rootView, id);
      if (saturdayTimeAfternoonTextview == null) {
        break missingId;
      }

      id = R.id.saturday_time_textview;
      TextView saturdayTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (saturdayTimeTextview == null) {
        break missingId;
      }

      // The RelativeLayout is found directly and kept as is; unlike the next lookup, it gets no
      // nested binding.
      id = R.id.special_store_event_alert_layout;
      RelativeLayout specialStoreEventAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialStoreEventAlertLayout == null) {
        break missingId;
      }

      id = R.id.special_store_events_layout;
      // This lookup keeps the plain View type because the result goes straight to
      // SpecialStoreEventsAlertLayoutBinding.bind, which builds the nested binding from it;
      // anything that call throws propagates before the Sunday lookups run.
      View specialStoreEventsLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialStoreEventsLayout == null) {
        break missingId;
      }
      SpecialStoreEventsAlertLayoutBinding specialStoreEventsLayoutBinding = SpecialStoreEventsAlertLayoutBinding.bind(specialStoreEventsLayout);

      id = R.id.sunday_textview;
      TextView sundayTextview = ViewBindings.findChildViewById(rootView, id);
      if (sundayTextview == null) {
        break missingId;
      }

      id = R.id.sunday_time_afternoon_textview;
      TextView sundayTimeAfternoonTextview = ViewBindings.findChildViewById(rootView, id);
      if (sundayTimeAfternoonTextview == null) {
        break missingId;
      }

      id = R.id.sunday_time_textview;
      TextView sundayTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (sundayTimeTextview == null) {
        break missingId;
      }

      id = R.id.textViewPosition;
      TextView textViewPosition = ViewBindings.findChildViewById(rootView, id);
      if (textViewPosition == null) {
        break missingId;
      }

      id = R.id.thursday_textview;
      TextView thursdayTextview = ViewBindings.findChildViewById(rootView, id);
      if (thursdayTextview == null) {
        break missingId;
      }

      id = R.id.thursday_time_textview;
      TextView thursdayTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (thursdayTimeTextview == null) {
        break missingId;
      }

      id = R.id.tuesday_textview;
      TextView tuesdayTextview = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayTextview == null) {
        break missingId;
      }

      id = R.id.tuesday_time_textview;
      TextView tuesdayTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayTimeTextview == null) {
        break missingId;
      }

      id = R.id.wednesday_textview;
      TextView wednesdayTextview = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayTextview == null) {
        break missingId;
      }

      id = R.id.wednesday_time_textview;
      TextView wednesdayTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayTimeTextview == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ImageView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      id = R.id.whatsappNumber;
      TextView whatsappNumber = ViewBindings.findChildViewById(rootView, id);
      if (whatsappNumber == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups have returned non-null views; the root cast is
      // the last check, so a root that is not a ConstraintLayout is discovered only after every
      // child was found.
      return new FragmentStoreInfoBinding((ConstraintLayout) rootView, distance,
          extraOpeningHoursRecyclerView, extraOpeningHoursText, fridayTextview, fridayTimeTextview,
          itemTitle, mondayTextview, mondayTimeTextview, openingHoursLayout, openingImage,
          openingText, phone, phoneNumber, position, saturdayTextview, saturdayTimeAfternoonTextview,
          saturdayTimeTextview, specialStoreEventAlertLayout, specialStoreEventsLayoutBinding,
          sundayTextview, sundayTimeAfternoonTextview, sundayTimeTextview, textViewPosition,
          thursdayTextview, thursdayTimeTextview, tuesdayTextview, tuesdayTimeTextview,
          wednesdayTextview, wednesdayTimeTextview, whatsapp, whatsappNumber);
    }
    // getResourceName turns the int id into its full package:type/entry name, which is the text
    // the exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
