/*
 * Binds the fragment_dedication layout to typed references for its back button, header, title
 * texts, edit field and continue button. Both inflate overloads build the view tree and pass it to
 * bind. bind checks the ten ids in a fixed order and throws with the name of the first one it
 * cannot find; otherwise it calls the private constructor. After that, callers read every view
 * from the public final fields, and none of them is null.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentDedicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final Button continueDedicationButton;

  /**
   * Typed as EditText, so callers get the editable text field without a cast.
   */
  @NonNull
  public final EditText dedicationEditText;

  @NonNull
  public final TextView dedicationSubtitle;

  @NonNull
  public final TextView dedicationTerms;

  @NonNull
  public final TextView dedicationTitle;

  @NonNull
  public final ConstraintLayout header;

  /**
   * A plain View, so it exposes only View methods.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView titleText;

  /**
   * Reachable only from bind. dedicationSubtitle, dedicationTerms and dedicationTitle are adjacent
   * parameters of the same type, so reordering them here or in the call would compile but bind the
   * wrong views.
   */
  private FragmentDedicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout buttonLayout,
      @NonNull Button continueDedicationButton, @NonNull EditText dedicationEditText,
      @NonNull TextView dedicationSubtitle, @NonNull TextView dedicationTerms,
      @NonNull TextView dedicationTitle, @NonNull ConstraintLayout header,
      @NonNull View headerDivider, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonLayout = buttonLayout;
    this.continueDedicationButton = continueDedicationButton;
    this.dedicationEditText = dedicationEditText;
    this.dedicationSubtitle = dedicationSubtitle;
    this.dedicationTerms = dedicationTerms;
    this.dedicationTitle = dedicationTitle;
    this.header = header;
    this.headerDivider = headerDivider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which bind requires.
    View root = inflater.inflate(R.layout.fragment_dedication, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDedicationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // A missing view breaks out with id still set to the failed lookup. Only the first gap is
    // reported: if both backButton and titleText are absent, the message names backButton.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.continueDedicationButton;
      Button continueDedicationButton = ViewBindings.findChildViewById(rootView, id);
      if (continueDedicationButton == null) {
        break missingId;
      }

      id = R.id.dedicationEditText;
      EditText dedicationEditText = ViewBindings.findChildViewById(rootView, id);
      if (dedicationEditText == null) {
        break missingId;
      }

      id = R.id.dedicationSubtitle;
      TextView dedicationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dedicationSubtitle == null) {
        break missingId;
      }

      id = R.id.dedicationTerms;
      TextView dedicationTerms = ViewBindings.findChildViewById(rootView, id);
      if (dedicationTerms == null) {
        break missingId;
      }

      id = R.id.dedicationTitle;
      TextView dedicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (dedicationTitle == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      // Looked up as a plain View because the field has no more specific type.
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the top of the layout to be
      // a ConstraintLayout.
      return new FragmentDedicationBinding((ConstraintLayout) rootView, backButton, buttonLayout,
          continueDedicationButton, dedicationEditText, dedicationSubtitle, dedicationTerms,
          dedicationTitle, header, headerDivider, titleText);
    }
    // Converts the id that failed into its resource name, such as package:id/backButton, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
