/*
 * Binds the insert_payment_code layout to typed fields: a close image, a confirm button, a
 * progress bar, title text, two LinearLayouts, an EditText, a divider view, a scan ImageButton and
 * the ConstraintLayout root, also exposed as paymentCodeLayout. inflate creates the root and hands
 * it to bind. bind resolves the children by ID in a fixed order and throws on the first one
 * missing. Only a full set reaches the private constructor.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class InsertPaymentCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView app18CloseButton;

  @NonNull
  public final Button app18ConfirmButton;

  @NonNull
  public final ProgressBar codeProgress;

  @NonNull
  public final TextView codeTitleText;

  @NonNull
  public final LinearLayout editTextInsertCode;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final EditText insertCodeEditText;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final ConstraintLayout paymentCodeLayout;

  @NonNull
  public final ImageButton scanButton;

  private InsertPaymentCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView app18CloseButton, @NonNull Button app18ConfirmButton,
      @NonNull ProgressBar codeProgress, @NonNull TextView codeTitleText,
      @NonNull LinearLayout editTextInsertCode, @NonNull LinearLayout header,
      @NonNull EditText insertCodeEditText, @NonNull View lineDivider,
      @NonNull ConstraintLayout paymentCodeLayout, @NonNull ImageButton scanButton) {
    this.rootView = rootView;
    this.app18CloseButton = app18CloseButton;
    this.app18ConfirmButton = app18ConfirmButton;
    this.codeProgress = codeProgress;
    this.codeTitleText = codeTitleText;
    this.editTextInsertCode = editTextInsertCode;
    this.header = header;
    this.insertCodeEditText = insertCodeEditText;
    this.lineDivider = lineDivider;
    this.paymentCodeLayout = paymentCodeLayout;
    this.scanButton = scanButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsertPaymentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsertPaymentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the layout params at inflation; the view is added to it separately when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.insert_payment_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsertPaymentCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app18CloseButton;
      ImageView app18CloseButton = ViewBindings.findChildViewById(rootView, id);
      if (app18CloseButton == null) {
        break missingId;
      }

      id = R.id.app18ConfirmButton;
      Button app18ConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (app18ConfirmButton == null) {
        break missingId;
      }

      id = R.id.codeProgress;
      ProgressBar codeProgress = ViewBindings.findChildViewById(rootView, id);
      if (codeProgress == null) {
        break missingId;
      }

      id = R.id.codeTitleText;
      TextView codeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (codeTitleText == null) {
        break missingId;
      }

      id = R.id.editTextInsertCode;
      LinearLayout editTextInsertCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextInsertCode == null) {
        break missingId;
      }

      id = R.id.header;
      // header is a LinearLayout in this layout, while FragmentWelcomeBinding types its header as
      // ConstraintLayout, so code handling both screens cannot treat the header fields as one
      // type.
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.insertCodeEditText;
      EditText insertCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (insertCodeEditText == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      // paymentCodeLayout is the root cast rather than looked up. Because the cast follows eight
      // successful lookups, a wrong root type shows up as ClassCastException only if those
      // children exist, and it comes before scanButton is checked.
      ConstraintLayout paymentCodeLayout = (ConstraintLayout) rootView;

      id = R.id.scanButton;
      ImageButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root is passed both as rootView and as
      // paymentCodeLayout.
      return new InsertPaymentCodeBinding((ConstraintLayout) rootView, app18CloseButton,
          app18ConfirmButton, codeProgress, codeTitleText, editTextInsertCode, header,
          insertCodeEditText, lineDivider, paymentCodeLayout, scanButton);
    }
    // id names the lookup that broke out: with every view present except scanButton, the message
    // reports the resource name of R.id.scanButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
