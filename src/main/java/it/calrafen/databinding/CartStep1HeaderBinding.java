/*
 * Gives typed access to the cart_step1_header layout, a ConstraintLayout with a single header
 * text. inflate builds the tree and hands its root to bind. bind returns a binding only when that
 * text view is found and throws otherwise.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class CartStep1HeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerYourData;

  private CartStep1HeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerYourData) {
    this.rootView = rootView;
    this.headerYourData = headerYourData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartStep1HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartStep1HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; a true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cart_step1_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartStep1HeaderBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, any break always reports headerYourData.
    missingId: {
      id = R.id.headerYourData;
      TextView headerYourData = ViewBindings.findChildViewById(rootView, id);
      if (headerYourData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CartStep1HeaderBinding((ConstraintLayout) rootView, headerYourData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
