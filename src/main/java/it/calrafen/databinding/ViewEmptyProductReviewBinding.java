/*
 * Wraps the view_empty_product_review layout, whose root is a LinearLayout, and references no
 * child views, so the binding holds only that root. Both inflate overloads inflate the layout and
 * pass the root to bind, which checks it for null and casts it.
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

public final class ViewEmptyProductReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewEmptyProductReviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching. The addView below attaches it when
    // requested.
    View root = inflater.inflate(R.layout.view_empty_product_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyProductReviewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard. It throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view given is not a LinearLayout.
    return new ViewEmptyProductReviewBinding((LinearLayout) rootView);
  }
}
