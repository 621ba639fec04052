/*
 * Binds the fragment_pickup_points_list layout, a FrameLayout root with one required RecyclerView
 * exposed as storesListRecyclerview. inflate creates the tree and passes its root to bind. bind
 * looks up that child and throws a NullPointerException naming R.id.stores_list_recyclerview when
 * it is absent.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentPickupPointsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView storesListRecyclerview;

  private FragmentPickupPointsListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView storesListRecyclerview) {
    this.rootView = rootView;
    this.storesListRecyclerview = storesListRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupPointsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupPointsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pickup_points_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupPointsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The underscore ID maps to the camelCase field storesListRecyclerview. findChildViewById
      // searches only below the root.
      id = R.id.stores_list_recyclerview;
      RecyclerView storesListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (storesListRecyclerview == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded. The cast requires the root to be a FrameLayout.
      return new FragmentPickupPointsListBinding((FrameLayout) rootView, storesListRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
