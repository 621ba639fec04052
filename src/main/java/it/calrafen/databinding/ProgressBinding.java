/*
 * Wraps the progress layout, whose ConstraintLayout root is exposed twice: through getRoot and
 * through the progress field. There are no child lookups, so binding fails only on a null root or
 * a root of another type.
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

public final class ProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view. bind assigns the cast root to it rather than looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout progress;

  private ProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent only lends layout params, then adds the root when
   * attachToParent is true. That path requires a non-null parent.
   */
  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    // This is the only null guard, because no child lookup touches rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException here if the root is not a ConstraintLayout.
    ConstraintLayout progress = (ConstraintLayout) rootView;

    return new ProgressBinding((ConstraintLayout) rootView, progress);
  }
}
