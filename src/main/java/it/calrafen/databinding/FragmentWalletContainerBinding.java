/*
 * Binds the wallet container layout to a holder that exposes one FrameLayout beside the
 * ConstraintLayout root. Both inflate overloads inflate R.layout.fragment_wallet_container and end
 * in bind. bind needs only one lookup, so it checks that view directly and throws a
 * NullPointerException naming the id when the view is absent.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentWalletContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flWalletContainer;

  private FragmentWalletContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flWalletContainer) {
    this.rootView = rootView;
    this.flWalletContainer = flWalletContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, which runs only when requested and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_wallet_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletContainerBinding bind(@NonNull View rootView) {
    // With a single view to find, a plain if replaces the labeled block, since the failing id is
    // known without tracking.
    int id = R.id.flWalletContainer;
    FrameLayout flWalletContainer = ViewBindings.findChildViewById(rootView, id);
    if (flWalletContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a ConstraintLayout.
    return new FragmentWalletContainerBinding((ConstraintLayout) rootView, flWalletContainer);
  }
}
