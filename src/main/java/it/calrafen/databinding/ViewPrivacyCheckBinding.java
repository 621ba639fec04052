/*
 * Wraps the view_privacy_check layout, whose root is a LinearLayout, and exposes sixteen of its
 * views as public final fields: six radio buttons, three constraint panels, four text views and
 * three radio groups. The two inflate methods differ only in parent handling, and both end in
 * bind. bind can also wrap a tree that was inflated some other way. bind resolves every view
 * before building the object, so a binding exists only when all sixteen ids are present under the
 * root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewPrivacyCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton checkNo1;

  @NonNull
  public final RadioButton checkNo2;

  @NonNull
  public final RadioButton checkNo3;

  @NonNull
  public final RadioButton checkYes1;

  @NonNull
  public final RadioButton checkYes2;

  @NonNull
  public final RadioButton checkYes3;

  @NonNull
  public final ConstraintLayout infoPanelCheckBox;

  @NonNull
  public final ConstraintLayout infoPanelCheckBox2;

  @NonNull
  public final ConstraintLayout infoPanelCheckBox3;

  @NonNull
  public final TextView infotextView;

  @NonNull
  public final TextView infotextView0;

  @NonNull
  public final TextView infotextView2;

  @NonNull
  public final TextView infotextView3;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final RadioGroup radioGroup3;

  /**
   * The constructor is private, so bind is the only way to create an instance.
   */
  private ViewPrivacyCheckBinding(@NonNull LinearLayout rootView, @NonNull RadioButton checkNo1,
      @NonNull RadioButton checkNo2, @NonNull RadioButton checkNo3,
      @NonNull RadioButton checkYes1, @NonNull RadioButton checkYes2,
      @NonNull RadioButton checkYes3, @NonNull ConstraintLayout infoPanelCheckBox,
      @NonNull ConstraintLayout infoPanelCheckBox2, @NonNull ConstraintLayout infoPanelCheckBox3,
      @NonNull TextView infotextView, @NonNull TextView infotextView0,
      @NonNull TextView infotextView2, @NonNull TextView infotextView3,
      @NonNull RadioGroup radioGroup1, @NonNull RadioGroup radioGroup2,
      @NonNull RadioGroup radioGroup3) {
    this.rootView = rootView;
    this.checkNo1 = checkNo1;
    this.checkNo2 = checkNo2;
    this.checkNo3 = checkNo3;
    this.checkYes1 = checkYes1;
    this.checkYes2 = checkYes2;
    this.checkYes3 = checkYes3;
    this.infoPanelCheckBox = infoPanelCheckBox;
    this.infoPanelCheckBox2 = infoPanelCheckBox2;
    this.infoPanelCheckBox3 = infoPanelCheckBox3;
    this.infotextView = infotextView;
    this.infotextView0 = infotextView0;
    this.infotextView2 = infotextView2;
    this.infotextView3 = infotextView3;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.radioGroup3 = radioGroup3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrivacyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The inflater then has no parent to build layout
    // params for the root, and the caller gets a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrivacyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the single addView below runs only when
    // asked. If attachToParent is true while parent is null, that call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_privacy_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrivacyCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The sixteen lookups run in a fixed order, and the first null one breaks out of the block
    // with id still set to that view's id. Later views go unchecked, so only one missing id is
    // reported per call. For example, if the six radio buttons are found but infoPanelCheckBox is
    // absent, the seventh lookup breaks and the message names R.id.infoPanelCheckBox.
    missingId: {
      id = R.id.checkNo1;
      // The generic lookup is cast on assignment, so a view with this id but a different class
      // throws ClassCastException here instead of returning null.
      RadioButton checkNo1 = ViewBindings.findChildViewById(rootView, id);
      if (checkNo1 == null) {
        break missingId;
      }

      id = R.id.checkNo2;
      RadioButton checkNo2 = ViewBindings.findChildViewById(rootView, id);
      if (checkNo2 == null) {
        break missingId;
      }

      id = R.id.checkNo3;
      RadioButton checkNo3 = ViewBindings.findChildViewById(rootView, id);
      if (checkNo3 == null) {
        break missingId;
      }

      id = R.id.checkYes1;
      RadioButton checkYes1 = ViewBindings.findChildViewById(rootView, id);
      if (checkYes1 == null) {
        break missingId;
      }

      id = R.id.checkYes2;
      RadioButton checkYes2 = ViewBindings.findChildViewById(rootView, id);
      if (checkYes2 == null) {
        break missingId;
      }

      id = R.id.checkYes3;
      RadioButton checkYes3 = ViewBindings.findChildViewById(rootView, id);
      if (checkYes3 == null) {
        break missingId;
      }

      id = R.id.infoPanelCheckBox;
      ConstraintLayout infoPanelCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (infoPanelCheckBox == null) {
        break missingId;
      }

      id = R.id.infoPanelCheckBox2;
      ConstraintLayout infoPanelCheckBox2 = ViewBindings.findChildViewById(rootView, id);
      if (infoPanelCheckBox2 == null) {
        break missingId;
      }

      id = R.id.infoPanelCheckBox3;
      ConstraintLayout infoPanelCheckBox3 = ViewBindings.findChildViewById(rootView, id);
      if (infoPanelCheckBox3 == null) {
        break missingId;
      }

      id = R.id.infotextView;
      TextView infotextView = ViewBindings.findChildViewById(rootView, id);
      if (infotextView == null) {
        break missingId;
      }

      id = R.id.infotextView0;
      TextView infotextView0 = ViewBindings.findChildViewById(rootView, id);
      if (infotextView0 == null) {
        break missingId;
      }

      id = R.id.infotextView2;
      TextView infotextView2 = ViewBindings.findChildViewById(rootView, id);
      if (infotextView2 == null) {
        break missingId;
      }

      id = R.id.infotextView3;
      TextView infotextView3 = ViewBindings.findChildViewById(rootView, id);
      if (infotextView3 == null) {
        break missingId;
      }

      // The radio groups are checked last. A layout missing both a text view and a radio group
      // therefore reports the text view.
      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      RadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.radioGroup3;
      RadioGroup radioGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup3 == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many of them share a type, so
      // swapping two would still compile but would bind the wrong view to a field. The cast needs
      // the root to be a LinearLayout.
      return new ViewPrivacyCheckBinding((LinearLayout) rootView, checkNo1, checkNo2, checkNo3,
          checkYes1, checkYes2, checkYes3, infoPanelCheckBox, infoPanelCheckBox2,
          infoPanelCheckBox3, infotextView, infotextView0, infotextView2, infotextView3, radioGroup1,
          radioGroup2, radioGroup3);
    }
    // getResourceName returns the package-qualified name, so the message shows the id's name
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
