/*
 * Wraps the oro layout, whose root is a LinearLayout, with typed references to its buttons, the
 * two radio buttons, the RadioGroup that holds them and the expAllLayout container. Callers
 * inflate the layout or pass an existing root to bind. bind walks the ids in a fixed order,
 * assigning the root itself to oroLayout and finding each other child with findChildViewById. The
 * first absent child ends the walk with an exception naming its id, so a returned binding has
 * every field non-null.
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

public final class ViewFidelityOroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expAllLayout;

  @NonNull
  public final TextView oroFAQButton;

  @NonNull
  public final LinearLayout oroLayout;

  @NonNull
  public final RadioButton oroRadioNo;

  @NonNull
  public final RadioButton oroRadioYes;

  @NonNull
  public final TextView oroRulesButton;

  @NonNull
  public final RadioGroup oroShippingRagioGroup;

  @NonNull
  public final TextView oroShowAdvantageButton;

  private ViewFidelityOroBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expAllLayout, @NonNull TextView oroFAQButton,
      @NonNull LinearLayout oroLayout, @NonNull RadioButton oroRadioNo,
      @NonNull RadioButton oroRadioYes, @NonNull TextView oroRulesButton,
      @NonNull RadioGroup oroShippingRagioGroup, @NonNull TextView oroShowAdvantageButton) {
    this.rootView = rootView;
    this.expAllLayout = expAllLayout;
    this.oroFAQButton = oroFAQButton;
    this.oroLayout = oroLayout;
    this.oroRadioNo = oroRadioNo;
    this.oroRadioYes = oroRadioYes;
    this.oroRulesButton = oroRulesButton;
    this.oroShippingRagioGroup = oroShippingRagioGroup;
    this.oroShowAdvantageButton = oroShowAdvantageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFidelityOroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFidelityOroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when asked, happens after inflation through addView, so the return value is the
    // new root. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.view_fidelity_oro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFidelityOroBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // The label lets any failed lookup jump past the return to the error code, with id left on the
    // failing entry.
    missingId: {
      id = R.id.expAllLayout;
      LinearLayout expAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (expAllLayout == null) {
        break missingId;
      }

      id = R.id.oroFAQButton;
      TextView oroFAQButton = ViewBindings.findChildViewById(rootView, id);
      if (oroFAQButton == null) {
        break missingId;
      }

      // Assigned from the root after expAllLayout and oroFAQButton are found. Only then can a
      // non-LinearLayout root fail with a ClassCastException.
      LinearLayout oroLayout = (LinearLayout) rootView;

      id = R.id.oroRadioNo;
      // Both radio buttons are searched under the whole root, not just inside
      // oroShippingRagioGroup. They are found wherever they sit in the tree.
      RadioButton oroRadioNo = ViewBindings.findChildViewById(rootView, id);
      if (oroRadioNo == null) {
        break missingId;
      }

      id = R.id.oroRadioYes;
      RadioButton oroRadioYes = ViewBindings.findChildViewById(rootView, id);
      if (oroRadioYes == null) {
        break missingId;
      }

      id = R.id.oroRulesButton;
      TextView oroRulesButton = ViewBindings.findChildViewById(rootView, id);
      if (oroRulesButton == null) {
        break missingId;
      }

      id = R.id.oroShippingRagioGroup;
      RadioGroup oroShippingRagioGroup = ViewBindings.findChildViewById(rootView, id);
      if (oroShippingRagioGroup == null) {
        break missingId;
      }

      id = R.id.oroShowAdvantageButton;
      TextView oroShowAdvantageButton = ViewBindings.findChildViewById(rootView, id);
      if (oroShowAdvantageButton == null) {
        break missingId;
      }

      return new ViewFidelityOroBinding((LinearLayout) rootView, expAllLayout, oroFAQButton,
          oroLayout, oroRadioNo, oroRadioYes, oroRulesButton, oroShippingRagioGroup,
          oroShowAdvantageButton);
    }
    // The failing id becomes a name such as <app package>:id/oroRadioYes for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
