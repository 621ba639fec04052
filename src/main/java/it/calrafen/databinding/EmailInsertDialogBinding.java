/*
 * Gives typed access to the email_insert_dialog layout: an email field with its error text, a
 * privacy checkbox and its container, disclaimer texts, a title and two buttons, laid out in a
 * ConstraintLayout. inflate builds the tree and passes its root to bind. bind looks up eleven
 * children by id in a fixed order and throws on the first one missing. A returned instance holds
 * non-null references to every view, so callers can read the field, toggle the error text and wire
 * the buttons directly.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class EmailInsertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final CheckBox cbPrivacyDisclaimer;

  @NonNull
  public final LinearLayout cbPrivacyDisclaimerContainer;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final EditText etEmail;

  /**
   * A Guideline is a ConstraintLayout positioning helper rather than visible content, yet it is
   * still required, so a layout without it fails bind.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvPrivacyDisclaimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Several parameters share a type: two Buttons, and TextViews for emailError, tvDisclaimer,
   * tvPrivacyDisclaimer and tvTitle. Swapped arguments would compile, so the call in bind must
   * keep this order.
   */
  private EmailInsertDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull CheckBox cbPrivacyDisclaimer,
      @NonNull LinearLayout cbPrivacyDisclaimerContainer, @NonNull TextView emailError,
      @NonNull EditText etEmail, @NonNull Guideline guide, @NonNull View separator,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvPrivacyDisclaimer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.cbPrivacyDisclaimer = cbPrivacyDisclaimer;
    this.cbPrivacyDisclaimerContainer = cbPrivacyDisclaimerContainer;
    this.emailError = emailError;
    this.etEmail = etEmail;
    this.guide = guide;
    this.separator = separator;
    this.tvDisclaimer = tvDisclaimer;
    this.tvPrivacyDisclaimer = tvPrivacyDisclaimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailInsertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailInsertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is explicit below, and attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.email_insert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailInsertDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so after a break it names the first absent view; e.g.
    // with both buttons found but no cbPrivacyDisclaimer, the message reports cbPrivacyDisclaimer.
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cbPrivacyDisclaimer;
      CheckBox cbPrivacyDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyDisclaimer == null) {
        break missingId;
      }

      id = R.id.cbPrivacyDisclaimerContainer;
      LinearLayout cbPrivacyDisclaimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyDisclaimerContainer == null) {
        break missingId;
      }

      id = R.id.emailError;
      TextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      // Bound as a plain View, so any widget carrying this id passes the check.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvPrivacyDisclaimer;
      TextView tvPrivacyDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyDisclaimer == null) {
        break missingId;
      }

      // Unlike most ids in this layout, this one is snake_case, so the tvTitle field comes from
      // tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new EmailInsertDialogBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          cbPrivacyDisclaimer, cbPrivacyDisclaimerContainer, emailError, etEmail, guide, separator,
          tvDisclaimer, tvPrivacyDisclaimer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
