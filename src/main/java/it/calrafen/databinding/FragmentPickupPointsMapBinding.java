/*
 * Binds the fragment_pickup_points_map layout, a ConstraintLayout root with one required
 * RelativeLayout exposed as googleMapsLayout. inflate creates the view tree and hands its root to
 * bind, which fetches that child or throws a NullPointerException naming its ID. The binding only
 * holds the container; nothing here puts content into it.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentPickupPointsMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout googleMapsLayout;

  private FragmentPickupPointsMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout googleMapsLayout) {
    this.rootView = rootView;
    this.googleMapsLayout = googleMapsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupPointsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupPointsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_pickup_points_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupPointsMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below rootView only, so googleMapsLayout must be a descendant
      // and not the root.
      id = R.id.googleMapsLayout;
      RelativeLayout googleMapsLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleMapsLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentPickupPointsMapBinding((ConstraintLayout) rootView, googleMapsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
