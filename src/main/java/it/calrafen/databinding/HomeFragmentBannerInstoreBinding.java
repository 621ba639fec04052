/*
 * Binds the in-store banner layout to a holder whose root and scanAndGoShopButton field both point
 * at the RelativeLayout root. Both inflate overloads inflate R.layout.home_fragment_banner_instore
 * and end in bind. bind performs no child lookup, so the only failures are a null root or a root
 * that is not a RelativeLayout.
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

public final class HomeFragmentBannerInstoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final RelativeLayout scanAndGoShopButton;

  private HomeFragmentBannerInstoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout scanAndGoShopButton) {
    this.rootView = rootView;
    this.scanAndGoShopButton = scanAndGoShopButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBannerInstoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBannerInstoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached below only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_banner_instore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBannerInstoreBinding bind(@NonNull View rootView) {
    // A null root throws here with the message "rootView", before either cast runs.
    Objects.requireNonNull(rootView, "rootView");
    // Both locals are the root cast to RelativeLayout, so getRoot and scanAndGoShopButton return
    // the same view.
    RelativeLayout sourceRootView = (RelativeLayout) rootView;
    RelativeLayout scanAndGoShopButton = (RelativeLayout) rootView;

    return new HomeFragmentBannerInstoreBinding(sourceRootView, scanAndGoShopButton);
  }
}
