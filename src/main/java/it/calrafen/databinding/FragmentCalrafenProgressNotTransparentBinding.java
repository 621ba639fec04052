/*
 * Wraps an inflated progress layout so callers reach its image view and its root through fields
 * instead of id lookups. Either inflate overload inflates the layout and passes the root to bind.
 * bind checks the one required child and builds the immutable holder, and it can also be called
 * directly on a view inflated elsewhere.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * Binding for R.layout.fragment_calrafen_progress_not_transparent; only loading is looked up as
 * a child.
 */
public final class FragmentCalrafenProgressNotTransparentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final RelativeLayout progressContainer;

  private FragmentCalrafenProgressNotTransparentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loading, @NonNull RelativeLayout progressContainer) {
    this.rootView = rootView;
    this.loading = loading;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalrafenProgressNotTransparentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalrafenProgressNotTransparentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout root rather
    // than the parent. The parent only supplies layout parameters, and attaching happens on the
    // next line. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_calrafen_progress_not_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalrafenProgressNotTransparentBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is reused here because the lookup above only searches descendants. A root that is
      // not a RelativeLayout fails this cast with ClassCastException.
      RelativeLayout progressContainer = (RelativeLayout) rootView;

      return new FragmentCalrafenProgressNotTransparentBinding((RelativeLayout) rootView,
          loading, progressContainer);
    }
    // id still holds the identifier whose lookup failed, so the message names it by its resource
    // name, ending in id/loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
