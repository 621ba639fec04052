/*
 * Binds the three views of view_login_home: the ConstraintLayout root, exposed as homeLoginLayout,
 * plus a login button and a title. inflate builds the tree and bind casts the root before
 * searching for the two descendants by id. A missing descendant ends bind with a
 * NullPointerException naming it.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewLoginHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and the getRoot result.
   */
  @NonNull
  public final ConstraintLayout homeLoginLayout;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginTitle;

  private ViewLoginHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeLoginLayout, @NonNull Button loginButton,
      @NonNull TextView loginTitle) {
    this.rootView = rootView;
    this.homeLoginLayout = homeLoginLayout;
    this.loginButton = loginButton;
    this.loginTitle = loginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflated root as the return value and attaches it only when asked; a null parent
    // with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.view_login_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even before loginButton is checked.
      ConstraintLayout homeLoginLayout = (ConstraintLayout) rootView;

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginTitle;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      return new ViewLoginHomeBinding((ConstraintLayout) rootView, homeLoginLayout, loginButton,
          loginTitle);
    }
    // Reached only when loginButton or loginTitle is absent; id still holds whichever was searched
    // last, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
