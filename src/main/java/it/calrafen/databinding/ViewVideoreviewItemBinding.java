/*
 * Binds a video-review item rooted in a RelativeLayout, holding two ImageViews and a VideoView.
 * inflate builds it from R.layout.view_videoreview_item, optionally attaches it to parent, then
 * calls bind. bind looks up the three children in order and throws a NullPointerException naming
 * the first id not found.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewVideoreviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final ImageView videoThumb;

  /**
   * Only the reference is held; this class sets no video source or playback state.
   */
  @NonNull
  public final VideoView videoView;

  private ViewVideoreviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView videoPlay, @NonNull ImageView videoThumb, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.videoPlay = videoPlay;
    this.videoThumb = videoThumb;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the new RelativeLayout root, because attachToRoot is false; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_videoreview_item, parent, false);
    // Calling this with attachToParent true and a null parent fails in addView with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoreviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for reporting: if videoPlay and videoView are both absent, the message names
      // videoPlay.
      id = R.id.videoPlay;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.videoThumb;
      ImageView videoThumb = ViewBindings.findChildViewById(rootView, id);
      if (videoThumb == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three views are found; another root type
      // throws ClassCastException.
      return new ViewVideoreviewItemBinding((RelativeLayout) rootView, videoPlay, videoThumb,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
