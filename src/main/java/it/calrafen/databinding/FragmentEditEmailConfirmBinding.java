/*
 * Wraps the fragment_edit_email_confirm layout, a ConstraintLayout root with nine required
 * children. Among them are a header and a button area that are themselves ConstraintLayouts, and a
 * TextInputLayout with its TextInputEditText. The inflate methods inflate the layout and delegate
 * to bind. bind resolves every child by id before constructing the instance, and throws for the
 * first id that is absent, so no field is ever null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.calrafen.R;

public final class FragmentEditEmailConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout buttonLayout;

  /**
   * The Material text input container; the editable field inside it is bound separately below.
   */
  @NonNull
  public final TextInputLayout editEmailCurrentPw;

  /**
   * The field to read typed text from, looked up by its own id rather than taken from the
   * enclosing TextInputLayout.
   */
  @NonNull
  public final TextInputEditText editEmailCurrentPwEditText;

  @NonNull
  public final TextView editEmailFragmentDescription;

  /**
   * A nested ConstraintLayout found by id, distinct from rootView, which is returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout editEmailFragmentHeader;

  @NonNull
  public final TextView editEmailFragmentSubtitle;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView titleText;

  private FragmentEditEmailConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout buttonLayout,
      @NonNull TextInputLayout editEmailCurrentPw,
      @NonNull TextInputEditText editEmailCurrentPwEditText,
      @NonNull TextView editEmailFragmentDescription,
      @NonNull ConstraintLayout editEmailFragmentHeader,
      @NonNull TextView editEmailFragmentSubtitle, @NonNull Button saveButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonLayout = buttonLayout;
    this.editEmailCurrentPw = editEmailCurrentPw;
    this.editEmailCurrentPwEditText = editEmailCurrentPwEditText;
    this.editEmailFragmentDescription = editEmailFragmentDescription;
    this.editEmailFragmentHeader = editEmailFragmentHeader;
    this.editEmailFragmentSubtitle = editEmailFragmentSubtitle;
    this.saveButton = saveButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditEmailConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root detached, with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditEmailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters; attaching is decided by the check
    // below.
    View root = inflater.inflate(R.layout.fragment_edit_email_confirm, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditEmailConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The nine lookups run in field order, so a layout missing both the edit text and the save
    // button is reported as missing editEmailCurrentPwEditText, the earlier one.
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

      id = R.id.editEmailCurrentPw;
      TextInputLayout editEmailCurrentPw = ViewBindings.findChildViewById(rootView, id);
      if (editEmailCurrentPw == null) {
        break missingId;
      }

      id = R.id.editEmailCurrentPwEditText;
      // Needs its own id in the layout; being nested inside the TextInputLayout does not excuse it
      // from the lookup.
      TextInputEditText editEmailCurrentPwEditText = ViewBindings.findChildViewById(rootView, id);
      if (editEmailCurrentPwEditText == null) {
        break missingId;
      }

      id = R.id.editEmailFragmentDescription;
      TextView editEmailFragmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (editEmailFragmentDescription == null) {
        break missingId;
      }

      id = R.id.editEmailFragmentHeader;
      ConstraintLayout editEmailFragmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (editEmailFragmentHeader == null) {
        break missingId;
      }

      id = R.id.editEmailFragmentSubtitle;
      TextView editEmailFragmentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (editEmailFragmentSubtitle == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; any other type fails here with
      // ClassCastException after all children are found.
      return new FragmentEditEmailConfirmBinding((ConstraintLayout) rootView, backButton,
          buttonLayout, editEmailCurrentPw, editEmailCurrentPwEditText,
          editEmailFragmentDescription, editEmailFragmentHeader, editEmailFragmentSubtitle,
          saveButton, titleText);
    }
    // id still holds the value set just before the failing lookup, resolved to a package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
