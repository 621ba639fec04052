/*
 * Wraps the fragment_pickup_point layout, whose root is a RelativeLayout, exposing only that root
 * through getRoot. inflate builds the view without attaching it, adds it to parent when asked, and
 * passes it to bind, which checks for null and casts.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.calrafen.R;

public final class FragmentPickupPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentPickupPointBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only supplies layout parameters, and
    // attaching needs a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_pickup_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupPointBinding bind(@NonNull View rootView) {
    // Null is rejected here with the parameter name as the message, despite the non-null
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Unlike most sibling bindings, the root is a RelativeLayout, so passing a FrameLayout or any
    // other type throws ClassCastException.
    return new FragmentPickupPointBinding((RelativeLayout) rootView);
  }
}
