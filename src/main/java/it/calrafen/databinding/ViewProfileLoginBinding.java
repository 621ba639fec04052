/*
 * Binds a login panel whose LinearLayout root holds an included login form plus a register button
 * and a register label, both TextViews. bind first finds the form by id and wraps it with
 * ViewLoginFormBinding.bind. It then exposes the root as loginLayout and finds the two register
 * texts. The first missing id stops it with a NullPointerException naming that id. The inflate
 * overloads inflate the layout and call the same bind.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewProfileLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding; the form's own views are reached through it rather than from this class.
   */
  @NonNull
  public final ViewLoginFormBinding loginFormBox;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView registerButton;

  @NonNull
  public final TextView registerLabel;

  private ViewProfileLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ViewLoginFormBinding loginFormBox, @NonNull LinearLayout loginLayout,
      @NonNull TextView registerButton, @NonNull TextView registerLabel) {
    this.rootView = rootView;
    this.loginFormBox = loginFormBox;
    this.loginLayout = loginLayout;
    this.registerButton = registerButton;
    this.registerLabel = registerLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed. The addView below attaches only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.view_profile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.loginFormBox;
      View loginFormBox = ViewBindings.findChildViewById(rootView, id);
      if (loginFormBox == null) {
        break missingId;
      }
      // The form's bind runs before the root cast and the register lookups, so any failure inside
      // it surfaces first.
      ViewLoginFormBinding binding_loginFormBox = ViewLoginFormBinding.bind(loginFormBox);

      // loginLayout is rootView itself, so it and getRoot() are the same object. A root of another
      // class fails here with ClassCastException.
      LinearLayout loginLayout = (LinearLayout) rootView;

      id = R.id.registerButton;
      TextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.registerLabel;
      TextView registerLabel = ViewBindings.findChildViewById(rootView, id);
      if (registerLabel == null) {
        break missingId;
      }

      return new ViewProfileLoginBinding((LinearLayout) rootView, binding_loginFormBox, loginLayout,
          registerButton, registerLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
