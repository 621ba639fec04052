/*
 * Gives typed access to the expanded image layout: a PhotoView, the zoomable image view from the
 * PhotoView library, inside a ConstraintLayout root. inflate always ends in bind, which requires
 * the expandedImageView ID and otherwise throws with its resource name.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import it.calrafen.R;

public final class FragmentProductImageExpandedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as PhotoView, so a view with this ID of another class fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final PhotoView expandedImageView;

  /**
   * Refers to the root itself, not a separate child: bind sets it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout imageLayout;

  private FragmentProductImageExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView expandedImageView, @NonNull ConstraintLayout imageLayout) {
    this.rootView = rootView;
    this.expandedImageView = expandedImageView;
    this.imageLayout = imageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductImageExpandedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductImageExpandedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind searches the layout's own root. A true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_product_image_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductImageExpandedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Only one lookup can fail here; breaking out leaves id on expandedImageView for the error
    // path.
    missingId: {
      id = R.id.expandedImageView;
      PhotoView expandedImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandedImageView == null) {
        break missingId;
      }

      // The root is cast here and again in the constructor call, so a non-ConstraintLayout root
      // throws ClassCastException.
      ConstraintLayout imageLayout = (ConstraintLayout) rootView;

      return new FragmentProductImageExpandedBinding((ConstraintLayout) rootView, expandedImageView,
          imageLayout);
    }
    // The qualified resource name of the missing ID becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
