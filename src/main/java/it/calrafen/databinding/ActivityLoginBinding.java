/*
 * Binds the activity_login layout, whose ConstraintLayout root wraps a single fragment container.
 * bind checks that one child by ID and otherwise throws a NullPointerException carrying its
 * resource name; inflate inflates the layout and delegates to bind.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView loginContainerView;

  @NonNull
  public final ConstraintLayout loginLayout;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView loginContainerView, @NonNull ConstraintLayout loginLayout) {
    this.rootView = rootView;
    this.loginContainerView = loginContainerView;
    this.loginLayout = loginLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; when attachToParent is true it must be
    // non-null, since it is added to manually.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loginContainerView;
      FragmentContainerView loginContainerView = ViewBindings.findChildViewById(rootView, id);
      if (loginContainerView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so loginLayout and getRoot() are the same view;
      // a root of another type throws ClassCastException.
      ConstraintLayout loginLayout = (ConstraintLayout) rootView;

      return new ActivityLoginBinding((ConstraintLayout) rootView, loginContainerView, loginLayout);
    }
    // Reachable only when loginContainerView is missing, since it is the single lookup that can
    // break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
