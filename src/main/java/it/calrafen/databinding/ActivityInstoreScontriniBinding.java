/*
 * Binds the activity_instore_scontrini layout: a ConstraintLayout root with a progress loader, two
 * separate FrameLayouts and a toolbar. inflate creates the view tree unattached, optionally adds
 * it to a parent, then calls bind. bind looks up all four children and builds the binding only if
 * every one exists. Otherwise it throws, naming the first missing one.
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

public final class ActivityInstoreScontriniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FProgress animatedLoader;

  /**
   * Two FrameLayouts with different ids, flContainer and scontrini_container. Each is found by its
   * own id, so they are never the same view.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout scontriniContainer;

  @NonNull
  public final InStoreToolbar scontriniToolbar;

  private ActivityInstoreScontriniBinding(@NonNull ConstraintLayout rootView,
      @NonNull FProgress animatedLoader, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout scontriniContainer, @NonNull InStoreToolbar scontriniToolbar) {
    this.rootView = rootView;
    this.animatedLoader = animatedLoader;
    this.flContainer = flContainer;
    this.scontriniContainer = scontriniContainer;
    this.scontriniToolbar = scontriniToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstoreScontriniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstoreScontriniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses the parent for layout params. The explicit
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_instore_scontrini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstoreScontriniBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order animated_loader, flContainer, scontrini_container,
    // scontrini_toolbar. If only the toolbar is missing, the first three lookups succeed and id
    // ends as R.id.scontrini_toolbar when the break happens.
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

      id = R.id.scontrini_container;
      FrameLayout scontriniContainer = ViewBindings.findChildViewById(rootView, id);
      if (scontriniContainer == null) {
        break missingId;
      }

      id = R.id.scontrini_toolbar;
      InStoreToolbar scontriniToolbar = ViewBindings.findChildViewById(rootView, id);
      if (scontriniToolbar == null) {
        break missingId;
      }

      // Casting the root is the last step, so a missing child is reported before any problem with
      // the root type.
      return new ActivityInstoreScontriniBinding((ConstraintLayout) rootView, animatedLoader,
          flContainer, scontriniContainer, scontriniToolbar);
    }
    // getResources().getResourceName turns the numeric id into its full resource name. This makes
    // the exception text readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
