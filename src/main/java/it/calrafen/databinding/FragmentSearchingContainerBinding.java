/*
 * Binds the searching container layout to a holder with a FrameLayout, a SearchingProductBar and a
 * SearchingUtilityTopBar, next to the ConstraintLayout root. Both inflate overloads inflate
 * R.layout.fragment_searching_container and pass the root to bind. bind finds the three children
 * in a fixed order and returns the holder only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import it.calrafen.instore.views.SearchingProductBar;
import it.calrafen.instore.views.SearchingUtilityTopBar;

public final class FragmentSearchingContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The FrameLayout is exposed as a plain field; callers decide what they place inside it.
   */
  @NonNull
  public final FrameLayout flSearchingContainer;

  @NonNull
  public final SearchingProductBar searchingBar;

  @NonNull
  public final SearchingUtilityTopBar utilityTopBar;

  /**
   * Private, so the only way to get an instance is through bind or inflate.
   */
  private FragmentSearchingContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSearchingContainer, @NonNull SearchingProductBar searchingBar,
      @NonNull SearchingUtilityTopBar utilityTopBar) {
    this.rootView = rootView;
    this.flSearchingContainer = flSearchingContainer;
    this.searchingBar = searchingBar;
    this.utilityTopBar = utilityTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchingContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout params; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_searching_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchingContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Three lookups; the first that returns null breaks out with id naming that view.
    missingId: {
      id = R.id.flSearchingContainer;
      FrameLayout flSearchingContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSearchingContainer == null) {
        break missingId;
      }

      id = R.id.searchingBar;
      // findChildViewById is generic, so the result is typed as SearchingProductBar here; a view
      // of another class with this id fails at this assignment with ClassCastException.
      SearchingProductBar searchingBar = ViewBindings.findChildViewById(rootView, id);
      if (searchingBar == null) {
        break missingId;
      }

      id = R.id.utilityTopBar;
      SearchingUtilityTopBar utilityTopBar = ViewBindings.findChildViewById(rootView, id);
      if (utilityTopBar == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a ConstraintLayout for the cast
      // to succeed.
      return new FragmentSearchingContainerBinding((ConstraintLayout) rootView,
          flSearchingContainer, searchingBar, utilityTopBar);
    }
    // Converts the failing id into its resource name for the message, for example
    // R.id.utilityTopBar when the first two lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
