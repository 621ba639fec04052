/*
 * Binds the activity_instore_addcard layout, whose ConstraintLayout root must contain a progress
 * loader, a FrameLayout container and a toolbar. The one-argument inflate delegates to the
 * three-argument one. That method inflates without attaching, adds the root to parent when asked,
 * and hands the root to bind, which fails unless all three children are found.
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

public final class ActivityInstoreAddcardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FProgress animatedLoader;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final InStoreToolbar toolbar;

  private ActivityInstoreAddcardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FProgress animatedLoader, @NonNull FrameLayout container,
      @NonNull InStoreToolbar toolbar) {
    this.rootView = rootView;
    this.animatedLoader = animatedLoader;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstoreAddcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstoreAddcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_instore_addcard, parent, false);
    // With attachToParent true and a null parent, this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstoreAddcardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order animated_loader, container, toolbar. The first null breaks out with
    // id holding that view's id, and the id is then turned into its resource name for the message.
    missingId: {
      id = R.id.animated_loader;
      FProgress animatedLoader = ViewBindings.findChildViewById(rootView, id);
      if (animatedLoader == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      InStoreToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type.
      return new ActivityInstoreAddcardBinding((ConstraintLayout) rootView, animatedLoader,
          container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
