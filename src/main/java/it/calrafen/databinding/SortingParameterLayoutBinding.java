/*
 * Wraps the sorting_parameter_layout layout: inflate builds the view tree and hands it to bind,
 * which finds the tvParameters text view under the ConstraintLayout root and stores both in final
 * fields for the caller to read.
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

public final class SortingParameterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvParameters;

  private SortingParameterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvParameters) {
    this.rootView = rootView;
    this.tvParameters = tvParameters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortingParameterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortingParameterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sorting_parameter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortingParameterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child view; a missing one is reported by its resource name.
    int id;
    // The labeled block lets a failed lookup jump past the constructor call; id still holds the
    // resource that was not found, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.tvParameters;
      TextView tvParameters = ViewBindings.findChildViewById(rootView, id);
      if (tvParameters == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SortingParameterLayoutBinding((ConstraintLayout) rootView, tvParameters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
