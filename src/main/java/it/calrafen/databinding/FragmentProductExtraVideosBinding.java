/*
 * Binds the fragment_product_extra_videos layout, whose only looked-up view is the rvVideos
 * RecyclerView. bind checks that one id directly and throws a NullPointerException with its
 * resource name when it is missing. Otherwise it stores the root, cast to ConstraintLayout, and
 * the list.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentProductExtraVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVideos;

  private FragmentProductExtraVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvVideos) {
    this.rootView = rootView;
    this.rvVideos = rvVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductExtraVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductExtraVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false; the parent is added to by hand
    // below and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_extra_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductExtraVideosBinding bind(@NonNull View rootView) {
    int id = R.id.rvVideos;
    RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
    if (rvVideos == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
    return new FragmentProductExtraVideosBinding((ConstraintLayout) rootView, rvVideos);
  }
}
