/*
 * Wraps the in_bookstore_fragment layout, whose root is a FrameLayout, and binds no children.
 * inflate creates the view unattached, optionally adds it to parent, and passes it to bind, which
 * checks for null and casts.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.calrafen.R;

public final class InBookstoreFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private InBookstoreFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InBookstoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InBookstoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout parameters, and addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.in_bookstore_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InBookstoreFragmentBinding bind(@NonNull View rootView) {
    // Catches a null root explicitly and names the parameter in the message, even though the
    // parameter is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is anything other than a FrameLayout.
    return new InBookstoreFragmentBinding((FrameLayout) rootView);
  }
}
