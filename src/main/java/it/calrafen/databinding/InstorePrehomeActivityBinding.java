/*
 * Turns an inflated instore_prehome_activity tree, whose root is a ConstraintLayout, into one
 * object with typed references to its loader, container frame and toolbar. inflate creates the
 * tree and calls bind. bind checks the three ids in order and either returns a binding holding all
 * of them or throws NullPointerException naming the first one absent.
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
import it.calrafen.instore.views.InStoreToolbar;
import it.calrafen.lafeltrinelli.home.FProgress;

public final class InstorePrehomeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FProgress animatedLoader;

  /**
   * Filled from R.id.fl_container, which is a different id from the R.id.flContainer that
   * InstoreHomeActivityBinding reads. Code that looks up the container by id must use the spelling
   * that matches this layout.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final InStoreToolbar toolbar;

  private InstorePrehomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FProgress animatedLoader, @NonNull FrameLayout flContainer,
      @NonNull InStoreToolbar toolbar) {
    this.rootView = rootView;
    this.animatedLoader = animatedLoader;
    this.flContainer = flContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstorePrehomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstorePrehomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached on the next line when
    // requested, and a null parent with attachToParent set to true makes addView throw.
    View root = inflater.inflate(R.layout.instore_prehome_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstorePrehomeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still holding the id it tried. For example, a missing
    // fl_container stops the search after animatedLoader is found, and the exception names
    // fl_container.
    missingId: {
      id = R.id.animatedLoader;
      FProgress animatedLoader = ViewBindings.findChildViewById(rootView, id);
      if (animatedLoader == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InStoreToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a root that is not a
      // ConstraintLayout raises ClassCastException instead of the missing-view exception.
      return new InstorePrehomeActivityBinding((ConstraintLayout) rootView, animatedLoader,
          flContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
