/*
 * Binds the same two image children, stepIndicator and stepIndicatorBg, as the other
 * step-indicator binding, but for the view_checkout_stepindicator_white layout, whose root is a
 * ConstraintLayout. Each inflate overload passes its root to bind, which finds both children in
 * order and throws a NullPointerException naming the first that is missing. The two bindings are
 * not interchangeable, because each one casts its root to a different layout type.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewCheckoutStepindicatorWhiteBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView stepIndicator;

  @NonNull
  public final ImageView stepIndicatorBg;

  private ViewCheckoutStepindicatorWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView stepIndicator, @NonNull ImageView stepIndicatorBg) {
    this.rootView = rootView;
    this.stepIndicator = stepIndicator;
    this.stepIndicatorBg = stepIndicatorBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutStepindicatorWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutStepindicatorWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the layout root comes back for bind; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_checkout_stepindicator_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutStepindicatorWhiteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.stepIndicator;
      ImageView stepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator == null) {
        break missingId;
      }

      // Reached only after stepIndicator was found; a missing stepIndicatorBg is then the ID
      // reported.
      id = R.id.stepIndicatorBg;
      ImageView stepIndicatorBg = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicatorBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout, which holds for
      // the RelativeLayout root of the other step-indicator layout.
      return new ViewCheckoutStepindicatorWhiteBinding((ConstraintLayout) rootView, stepIndicator,
          stepIndicatorBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
