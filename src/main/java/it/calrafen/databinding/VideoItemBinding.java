/*
 * Binds the video_item layout, a ConstraintLayout root with two AppCompatImageViews, ivClick and
 * ivVideoThumbnail. bind finds ivClick first and ivVideoThumbnail second, throwing a
 * NullPointerException that names the first absent one; both inflate methods finish by calling
 * bind.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClick;

  @NonNull
  public final AppCompatImageView ivVideoThumbnail;

  private VideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClick, @NonNull AppCompatImageView ivVideoThumbnail) {
    this.rootView = rootView;
    this.ivClick = ivClick;
    this.ivVideoThumbnail = ivVideoThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent layout params, for callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params without attaching; with attachToParent
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivClick;
      AppCompatImageView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      // Reusing id means a missing thumbnail is reported as ivVideoThumbnail; ivClick has already
      // been found by now.
      id = R.id.ivVideoThumbnail;
      AppCompatImageView ivVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      // Both image views are found here; the cast requires the root to be a ConstraintLayout.
      return new VideoItemBinding((ConstraintLayout) rootView, ivClick, ivVideoThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
