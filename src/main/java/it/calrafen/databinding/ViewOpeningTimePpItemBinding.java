/*
 * Binds a two-text row from view_opening_time_pp_item: a day label and an hours label under a
 * ConstraintLayout root, also exposed as openingRootLayout. inflate builds the row and bind finds
 * both texts by id. bind then casts the root, and throws a NullPointerException naming whichever
 * text is missing.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewOpeningTimePpItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView openingDayTextview;

  @NonNull
  public final TextView openingHoursTextview;

  /**
   * Same object as rootView and getRoot's result. It comes from a cast, because the child search
   * does not consider the root.
   */
  @NonNull
  public final ConstraintLayout openingRootLayout;

  private ViewOpeningTimePpItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView openingDayTextview, @NonNull TextView openingHoursTextview,
      @NonNull ConstraintLayout openingRootLayout) {
    this.rootView = rootView;
    this.openingDayTextview = openingDayTextview;
    this.openingHoursTextview = openingHoursTextview;
    this.openingRootLayout = openingRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOpeningTimePpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row without parent layout params; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOpeningTimePpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than parent depends on passing false here. attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_opening_time_pp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOpeningTimePpItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Underscore ids opening_day_textview and opening_hours_textview map to camel-case fields. If
    // the day view is missing, the hours view is never searched.
    missingId: {
      id = R.id.opening_day_textview;
      TextView openingDayTextview = ViewBindings.findChildViewById(rootView, id);
      if (openingDayTextview == null) {
        break missingId;
      }

      id = R.id.opening_hours_textview;
      TextView openingHoursTextview = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursTextview == null) {
        break missingId;
      }

      // Runs only after both texts are found; a root of another type throws ClassCastException
      // here.
      ConstraintLayout openingRootLayout = (ConstraintLayout) rootView;

      return new ViewOpeningTimePpItemBinding((ConstraintLayout) rootView, openingDayTextview,
          openingHoursTextview, openingRootLayout);
    }
    // Reached only via a break; the message gives the resource name of the missing text's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
