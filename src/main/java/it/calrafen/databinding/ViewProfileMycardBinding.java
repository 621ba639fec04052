/*
 * Binds the view_profile_mycard layout to typed fields. Both inflate methods build the view tree
 * and pass its root to bind, which looks up two LinearLayout rows and a divider by id and keeps
 * them with the root in one immutable object. Calling bind directly on an existing tree takes the
 * same path, so the same checks apply.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewProfileMycardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardButton;

  @NonNull
  public final LinearLayout discoverButton;

  @NonNull
  public final View discoverButtonDivider;

  private ViewProfileMycardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardButton, @NonNull LinearLayout discoverButton,
      @NonNull View discoverButtonDivider) {
    this.rootView = rootView;
    this.cardButton = cardButton;
    this.discoverButton = discoverButton;
    this.discoverButtonDivider = discoverButtonDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileMycardBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the inflated root gets no LayoutParams from any container, so whoever
    // adds it to a parent later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileMycardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and parent only supplies LayoutParams. Attaching is done by
    // the explicit addView below, which throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.view_profile_mycard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileMycardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // Lookups run in the order shown. If cardButton is found but discoverButton is not, the block
    // exits with id still R.id.discoverButton, and the divider is never searched.
    missingId: {
      id = R.id.cardButton;
      LinearLayout cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.discoverButton;
      LinearLayout discoverButton = ViewBindings.findChildViewById(rootView, id);
      if (discoverButton == null) {
        break missingId;
      }

      id = R.id.discoverButtonDivider;
      View discoverButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (discoverButtonDivider == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root itself must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ViewProfileMycardBinding((LinearLayout) rootView, cardButton, discoverButton,
          discoverButtonDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
