/*
 * Wraps the product_empty_tab_details layout, whose root LinearLayout is the only view this
 * binding exposes. Inflating or binding needs no child lookups, so the only failures are a null
 * root or a root that is not a LinearLayout.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.calrafen.R;

public final class ProductEmptyTabDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ProductEmptyTabDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductEmptyTabDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true, in
   * which case parent must not be null.
   */
  @NonNull
  public static ProductEmptyTabDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_empty_tab_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductEmptyTabDetailsBinding bind(@NonNull View rootView) {
    // With no child ids to check, this explicit test is the only guard against a null root. It
    // throws with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ProductEmptyTabDetailsBinding((LinearLayout) rootView);
  }
}
