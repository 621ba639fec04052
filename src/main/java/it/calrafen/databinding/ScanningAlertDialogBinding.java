/*
 * Binds the scanning_alert_dialog layout: a ConstraintLayout root with two Buttons, an EditText, a
 * Guideline, an AppCompatImageView, a separator View and a title TextView. inflate builds the tree
 * from R.layout.scanning_alert_dialog and hands its root to bind. bind resolves all seven views by
 * id in field order and throws on the first one it cannot find, and getRoot returns that same
 * root.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ScanningAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final EditText etCode;

  /**
   * A Guideline is a layout-only anchor that other constraints position against. It is still a
   * required lookup, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final AppCompatImageView ivBarcode;

  /**
   * Typed as a plain View, so the element with id separator can be of any View class without
   * breaking the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvTitle;

  private ScanningAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull EditText etCode,
      @NonNull Guideline guide, @NonNull AppCompatImageView ivBarcode, @NonNull View separator,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.etCode = etCode;
    this.guide = guide;
    this.ivBarcode = ivBarcode;
    this.separator = separator;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanningAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanningAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned View is the inflated root rather
    // than parent, which is what bind needs. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.scanning_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanningAlertDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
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

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.ivBarcode;
      AppCompatImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ScanningAlertDialogBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          etCode, guide, ivBarcode, separator, tvTitle);
    }
    // If btnNegative and btnPositive are present but etCode is absent, id still equals
    // R.id.etCode, and the NullPointerException message ends in id/etCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
