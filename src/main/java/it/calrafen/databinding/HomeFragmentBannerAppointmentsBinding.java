/*
 * Binds the appointments banner layout, whose holder exposes nothing but its RelativeLayout root.
 * Both inflate overloads inflate R.layout.home_fragment_banner_appointments and pass the root to
 * bind, which runs no child lookups and only checks and casts the root.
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

import java.util.Objects;

public final class HomeFragmentBannerAppointmentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private HomeFragmentBannerAppointmentsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBannerAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBannerAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView below attaches the root, and only when asked.
    View root = inflater.inflate(R.layout.home_fragment_banner_appointments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBannerAppointmentsBinding bind(@NonNull View rootView) {
    // With no child views to look up, the only check left is on the root itself; a null root
    // throws a NullPointerException with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");
    // The cast requires the layout root to be a RelativeLayout, otherwise it throws
    // ClassCastException.
    return new HomeFragmentBannerAppointmentsBinding((RelativeLayout) rootView);
  }
}
