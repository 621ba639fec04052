/*
 * Binds the searching_utility_top_bar layout to a typed object holding its ConstraintLayout root
 * and the tvResultsNumber text view. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass a root that is already inflated straight to
 * bind.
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

public final class SearchingUtilityTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvResultsNumber;

  private SearchingUtilityTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvResultsNumber) {
    this.rootView = rootView;
    this.tvResultsNumber = tvResultsNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchingUtilityTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchingUtilityTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params, and attaching is left to the next step,
    // so with attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.searching_utility_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchingUtilityTopBarBinding bind(@NonNull View rootView) {
    // Looks up each child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvResultsNumber;
      TextView tvResultsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsNumber == null) {
        break missingId;
      }

      return new SearchingUtilityTopBarBinding((ConstraintLayout) rootView, tvResultsNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
