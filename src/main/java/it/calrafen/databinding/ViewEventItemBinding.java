/*
 * Wraps the view_event_item layout, whose root is a ConstraintLayout, and references no child
 * views, so the binding holds only that root. Both inflate overloads inflate the layout and hand
 * the root to bind, which checks it for null and casts it.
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

public final class ViewEventItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewEventItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching. The addView below attaches it only when
    // requested.
    View root = inflater.inflate(R.layout.view_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventItemBinding bind(@NonNull View rootView) {
    // The only guard, since there are no child lookups. A null root throws NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view given is not a ConstraintLayout.
    return new ViewEventItemBinding((ConstraintLayout) rootView);
  }
}
