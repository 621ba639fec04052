/*
 * Binds an extra-opening-hours item layout to typed fields: a date and two hour text views under a
 * ConstraintLayout root. inflate loads the layout, attaches it to the given parent only when
 * asked, and calls bind. bind finds the three text views by id in a fixed order. It either returns
 * a binding holding them or throws a NullPointerException naming the first id it could not find.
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

public final class ExtraOpeningHoursItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView extraDate;

  @NonNull
  public final TextView firstExtraHours;

  @NonNull
  public final TextView secondExtraHours;

  private ExtraOpeningHoursItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView extraDate, @NonNull TextView firstExtraHours,
      @NonNull TextView secondExtraHours) {
    this.rootView = rootView;
    this.extraDate = extraDate;
    this.firstExtraHours = firstExtraHours;
    this.secondExtraHours = secondExtraHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraOpeningHoursItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container. This form
    // suits callers that attach the view themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraOpeningHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.extra_opening_hours_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraOpeningHoursItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If both firstExtraHours and
      // secondExtraHours are absent, the break happens at firstExtraHours and the message names
      // it.
      id = R.id.extraDate;
      TextView extraDate = ViewBindings.findChildViewById(rootView, id);
      if (extraDate == null) {
        break missingId;
      }

      id = R.id.firstExtraHours;
      TextView firstExtraHours = ViewBindings.findChildViewById(rootView, id);
      if (firstExtraHours == null) {
        break missingId;
      }

      id = R.id.secondExtraHours;
      TextView secondExtraHours = ViewBindings.findChildViewById(rootView, id);
      if (secondExtraHours == null) {
        break missingId;
      }

      return new ExtraOpeningHoursItemBinding((ConstraintLayout) rootView, extraDate,
          firstExtraHours, secondExtraHours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
