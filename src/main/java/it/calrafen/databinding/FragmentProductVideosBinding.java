/*
 * Gives typed access to the views of the product videos layout through final fields next to its
 * ConstraintLayout root. Callers either inflate the layout with one of the two inflate overloads,
 * which both end in bind, or call bind on a view tree they already have. bind looks up four child
 * views by id in a fixed order and builds the holder only when all of them are found. If a lookup
 * fails, bind throws a NullPointerException naming that id instead of returning a partial holder.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentProductVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClick;

  @NonNull
  public final AppCompatImageView ivVideoThumbnail;

  @NonNull
  public final TextView lblVideo;

  @NonNull
  public final TextView tvOtherVideos;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private FragmentProductVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClick, @NonNull AppCompatImageView ivVideoThumbnail,
      @NonNull TextView lblVideo, @NonNull TextView tvOtherVideos) {
    this.rootView = rootView;
    this.ivClick = ivClick;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.lblVideo = lblVideo;
    this.tvOtherVideos = tvOtherVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent only supply layout params, and the
    // addView below attaches the root once when asked. When attachToParent is true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_product_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductVideosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in declaration order. If ivClick is found but ivVideoThumbnail is not, id
    // still holds R.id.ivVideoThumbnail at the break, so the error names that view.
    missingId: {
      id = R.id.ivClick;
      AppCompatImageView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.ivVideoThumbnail;
      AppCompatImageView ivVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.lblVideo;
      TextView lblVideo = ViewBindings.findChildViewById(rootView, id);
      if (lblVideo == null) {
        break missingId;
      }

      id = R.id.tvOtherVideos;
      TextView tvOtherVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherVideos == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new FragmentProductVideosBinding((ConstraintLayout) rootView, ivClick,
          ivVideoThumbnail, lblVideo, tvOtherVideos);
    }
    // Reached only through a break; the resource name turns the numeric id into readable text for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
