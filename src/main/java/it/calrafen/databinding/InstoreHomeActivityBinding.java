/*
 * Turns an inflated instore_home_activity tree, whose root is a CoordinatorLayout, into one object
 * with typed references to its loader, container frame and toolbar. inflate builds the tree and
 * calls bind. bind checks the three child ids in order and returns a binding only when all are
 * present. Otherwise it throws NullPointerException with the resource name of the first missing
 * one.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;
import it.calrafen.instore.views.InStoreToolbar;
import it.calrafen.lafeltrinelli.home.FProgress;

public final class InstoreHomeActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FProgress animatedLoader;

  /**
   * Refers to the same CoordinatorLayout as rootView; both come from casting the root passed to
   * bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final InStoreToolbar toolbar;

  private InstoreHomeActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FProgress animatedLoader, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout flContainer, @NonNull InStoreToolbar toolbar) {
    this.rootView = rootView;
    this.animatedLoader = animatedLoader;
    this.coordinatorLayout = coordinatorLayout;
    this.flContainer = flContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstoreHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstoreHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here; the root is attached on the next line when
    // asked. attachToParent set to true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.instore_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstoreHomeActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with id set to the id being tried, so the throw reports
    // that view. For example, a missing toolbar leaves id at R.id.toolbar after animatedLoader and
    // flContainer have been found.
    missingId: {
      id = R.id.animatedLoader;
      FProgress animatedLoader = ViewBindings.findChildViewById(rootView, id);
      if (animatedLoader == null) {
        break missingId;
      }

      // The cast follows the animatedLoader lookup, so a missing loader is reported before a root
      // that is not a CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InStoreToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new InstoreHomeActivityBinding((CoordinatorLayout) rootView, animatedLoader,
          coordinatorLayout, flContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
