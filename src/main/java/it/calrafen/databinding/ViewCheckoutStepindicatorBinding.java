/*
 * Binds the two image children of the view_checkout_stepindicator layout, whose root is a
 * RelativeLayout. Inflating and binding follow one path: each inflate overload hands its root to
 * bind, which finds stepIndicator, then stepIndicatorBg, by ID. A missing child ends the search
 * with a NullPointerException naming it. The same two IDs are bound by the white variant over a
 * ConstraintLayout root.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewCheckoutStepindicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up before stepIndicatorBg, so if both are absent this one is the ID reported.
   */
  @NonNull
  public final ImageView stepIndicator;

  @NonNull
  public final ImageView stepIndicatorBg;

  private ViewCheckoutStepindicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView stepIndicator, @NonNull ImageView stepIndicatorBg) {
    this.rootView = rootView;
    this.stepIndicator = stepIndicator;
    this.stepIndicatorBg = stepIndicatorBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutStepindicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutStepindicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so bind receives the RelativeLayout root and not the
    // parent; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.view_checkout_stepindicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutStepindicatorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.stepIndicator;
      ImageView stepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator == null) {
        break missingId;
      }

      id = R.id.stepIndicatorBg;
      ImageView stepIndicatorBg = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicatorBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, so this binding cannot wrap
      // the white variant's ConstraintLayout root.
      return new ViewCheckoutStepindicatorBinding((RelativeLayout) rootView, stepIndicator,
          stepIndicatorBg);
    }
    // Turns the failed ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
