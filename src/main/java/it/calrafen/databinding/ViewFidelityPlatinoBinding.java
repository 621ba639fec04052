/*
 * Wraps the platino layout, whose root is a LinearLayout, with typed references to its FAQ, rules
 * and advantage buttons, a yes/no pair of radio buttons, their RadioGroup and the expAllLayout
 * container. Inflation goes through inflate, and every path ends in bind. bind resolves each child
 * by id in a fixed order and takes platinoLayout straight from the root. The first child missing
 * from the tree stops bind with an exception naming that id, and the constructor runs only when
 * all of them were found.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewFidelityPlatinoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expAllLayout;

  @NonNull
  public final TextView platinoFAQButton;

  @NonNull
  public final LinearLayout platinoLayout;

  @NonNull
  public final RadioButton platinoRadioNo;

  @NonNull
  public final RadioButton platinoRadioYes;

  @NonNull
  public final TextView platinoRulesButton;

  @NonNull
  public final RadioGroup platinoShippingRagioGroup;

  @NonNull
  public final TextView platinoShowAdvantageButton;

  private ViewFidelityPlatinoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expAllLayout, @NonNull TextView platinoFAQButton,
      @NonNull LinearLayout platinoLayout, @NonNull RadioButton platinoRadioNo,
      @NonNull RadioButton platinoRadioYes, @NonNull TextView platinoRulesButton,
      @NonNull RadioGroup platinoShippingRagioGroup, @NonNull TextView platinoShowAdvantageButton) {
    this.rootView = rootView;
    this.expAllLayout = expAllLayout;
    this.platinoFAQButton = platinoFAQButton;
    this.platinoLayout = platinoLayout;
    this.platinoRadioNo = platinoRadioNo;
    this.platinoRadioYes = platinoRadioYes;
    this.platinoRulesButton = platinoRulesButton;
    this.platinoShippingRagioGroup = platinoShippingRagioGroup;
    this.platinoShowAdvantageButton = platinoShowAdvantageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFidelityPlatinoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams. The caller's
    // container then decides the size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFidelityPlatinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand when attachToParent is true. That flag
    // needs a non-null parent, and bind runs on the attached view.
    View root = inflater.inflate(R.layout.view_fidelity_platino, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFidelityPlatinoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // The lookup order decides which id is reported when several are missing. For example, if both
    // platinoRadioNo and platinoRulesButton are absent, the message names platinoRadioNo.
    missingId: {
      id = R.id.expAllLayout;
      LinearLayout expAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (expAllLayout == null) {
        break missingId;
      }

      id = R.id.platinoFAQButton;
      TextView platinoFAQButton = ViewBindings.findChildViewById(rootView, id);
      if (platinoFAQButton == null) {
        break missingId;
      }

      // A cast of the root rather than a child search. It comes after two lookups, so a wrong root
      // type throws a ClassCastException only when expAllLayout and platinoFAQButton exist.
      LinearLayout platinoLayout = (LinearLayout) rootView;

      id = R.id.platinoRadioNo;
      RadioButton platinoRadioNo = ViewBindings.findChildViewById(rootView, id);
      if (platinoRadioNo == null) {
        break missingId;
      }

      id = R.id.platinoRadioYes;
      RadioButton platinoRadioYes = ViewBindings.findChildViewById(rootView, id);
      if (platinoRadioYes == null) {
        break missingId;
      }

      id = R.id.platinoRulesButton;
      TextView platinoRulesButton = ViewBindings.findChildViewById(rootView, id);
      if (platinoRulesButton == null) {
        break missingId;
      }

      id = R.id.platinoShippingRagioGroup;
      RadioGroup platinoShippingRagioGroup = ViewBindings.findChildViewById(rootView, id);
      if (platinoShippingRagioGroup == null) {
        break missingId;
      }

      id = R.id.platinoShowAdvantageButton;
      TextView platinoShowAdvantageButton = ViewBindings.findChildViewById(rootView, id);
      if (platinoShowAdvantageButton == null) {
        break missingId;
      }

      return new ViewFidelityPlatinoBinding((LinearLayout) rootView, expAllLayout, platinoFAQButton,
          platinoLayout, platinoRadioNo, platinoRadioYes, platinoRulesButton,
          platinoShippingRagioGroup, platinoShowAdvantageButton);
    }
    // Reached only through a break. The id left in id is turned into its package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
