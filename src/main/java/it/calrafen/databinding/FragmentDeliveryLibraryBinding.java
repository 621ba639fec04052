/*
 * Binds the fragment_delivery_library layout with a RelativeLayout root and exposes only that
 * root, as bind looks up no child ids. Either inflate method inflates
 * R.layout.fragment_delivery_library, adds the result to parent when asked, and hands it to bind,
 * which rejects null and casts to RelativeLayout.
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

public final class FragmentDeliveryLibraryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentDeliveryLibraryBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout type rather than View, so callers can add or position children
    // relative to it without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryLibraryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentDeliveryLibraryBinding((RelativeLayout) rootView);
  }
}
