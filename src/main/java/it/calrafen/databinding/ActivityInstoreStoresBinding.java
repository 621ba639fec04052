/*
 * Binds the activity_instore_stores layout, whose ConstraintLayout root holds a progress loader,
 * two FrameLayouts and a toolbar. The inflate overloads create the view tree and forward its root
 * to bind. bind requires all four children, and a failed lookup ends in a NullPointerException
 * that carries the missing view's resource name.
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

public final class ActivityInstoreStoresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FProgress animatedLoader;

  /**
   * flContainer and storesContainer are separate FrameLayouts, each found by its own id.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout storesContainer;

  @NonNull
  public final InStoreToolbar storesToolbar;

  private ActivityInstoreStoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull FProgress animatedLoader, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout storesContainer, @NonNull InStoreToolbar storesToolbar) {
    this.rootView = rootView;
    this.animatedLoader = animatedLoader;
    this.flContainer = flContainer;
    this.storesContainer = storesContainer;
    this.storesToolbar = storesToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstoreStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstoreStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToParent decides whether addView runs, and
    // it must not be true with a null parent.
    View root = inflater.inflate(R.layout.activity_instore_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstoreStoresBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of lookup is animated_loader, flContainer, stores_container, stores_toolbar. The break
    // leaves id at the first view that returned null, and the lines after the block report that
    // id.
    missingId: {
      id = R.id.animated_loader;
      FProgress animatedLoader = ViewBindings.findChildViewById(rootView, id);
      if (animatedLoader == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.stores_container;
      FrameLayout storesContainer = ViewBindings.findChildViewById(rootView, id);
      if (storesContainer == null) {
        break missingId;
      }

      id = R.id.stores_toolbar;
      InStoreToolbar storesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (storesToolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups succeed. A root of another type
      // would then throw a ClassCastException.
      return new ActivityInstoreStoresBinding((ConstraintLayout) rootView, animatedLoader,
          flContainer, storesContainer, storesToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
