/*
 * Binds the myorder_view_product layout, whose only exposed view is its ConstraintLayout root;
 * there are no child lookups, so bind only checks and casts the root before wrapping it.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.calrafen.R;

public final class MyorderViewProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MyorderViewProductBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyorderViewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyorderViewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.myorder_view_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyorderViewProductBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is on the root itself: null throws
    // NullPointerException with the message rootView, and a root that is not a ConstraintLayout
    // throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MyorderViewProductBinding((ConstraintLayout) rootView);
  }
}
