/*
 * Wraps the view_home_header layout, exposing its ConstraintLayout root and three ImageViews as
 * final fields. inflate creates the header and bind resolves the images by ID, then builds the
 * instance. A missing image ends in a NullPointerException naming its ID instead of returning a
 * partial binding.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * Every field is non-null, because the constructor runs only after all three lookups succeed.
 */
public final class ViewHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerLeftButton;

  @NonNull
  public final ImageView headerRightButton;

  @NonNull
  public final ImageView homeLogo;

  private ViewHomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerLeftButton, @NonNull ImageView headerRightButton,
      @NonNull ImageView homeLogo) {
    this.rootView = rootView;
    this.headerLeftButton = headerLeftButton;
    this.headerRightButton = headerRightButton;
    this.homeLogo = homeLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the header is neither attached nor given parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the header's own root, which bind then casts.
    View root = inflater.inflate(R.layout.view_home_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // If headerLeftButton is absent, id stays R.id.headerLeftButton and the other two images are
      // never searched for.
      id = R.id.headerLeftButton;
      ImageView headerLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (headerLeftButton == null) {
        break missingId;
      }

      id = R.id.headerRightButton;
      ImageView headerRightButton = ViewBindings.findChildViewById(rootView, id);
      if (headerRightButton == null) {
        break missingId;
      }

      id = R.id.homeLogo;
      // A view with this ID that is not an ImageView throws ClassCastException at this assignment,
      // bypassing the missing-ID message.
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewHomeHeaderBinding((ConstraintLayout) rootView, headerLeftButton,
          headerRightButton, homeLogo);
    }
    // Turns the numeric ID of the first missing image into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
