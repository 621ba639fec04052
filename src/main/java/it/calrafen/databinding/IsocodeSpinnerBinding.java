/*
 * Binds the isocode_spinner layout, a ConstraintLayout root with one description TextView, to
 * typed fields. inflate creates the view and delegates to bind, which either returns the binding
 * or throws naming the missing child ID.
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

public final class IsocodeSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDescription;

  private IsocodeSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IsocodeSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsocodeSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached manually after inflation so bind always sees the layout root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.isocode_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsocodeSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root has no public field of its own, so only the child lookup happens inside the
      // labeled block.
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after the lookup succeeds; a root of another type
      // throws ClassCastException here.
      return new IsocodeSpinnerBinding((ConstraintLayout) rootView, tvDescription);
    }
    // Reached only through the break, so id is R.id.tvDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
