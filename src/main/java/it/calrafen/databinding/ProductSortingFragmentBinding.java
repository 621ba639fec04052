/*
 * Binds the product_sorting_fragment layout, a ConstraintLayout root with a sorting-options
 * RecyclerView and a SearchingUtilityBottomBar, to typed fields. inflate produces the view and
 * hands it to bind. bind looks up both children in order and returns a complete binding, or throws
 * naming the first absent ID.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;
import it.calrafen.instore.views.SearchingUtilityBottomBar;

public final class ProductSortingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSortingOptions;

  /**
   * Typed as the app's own SearchingUtilityBottomBar class, so the view with this ID must be that
   * class or a subclass.
   */
  @NonNull
  public final SearchingUtilityBottomBar utilityBottomBar;

  private ProductSortingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSortingOptions, @NonNull SearchingUtilityBottomBar utilityBottomBar) {
    this.rootView = rootView;
    this.rvSortingOptions = rvSortingOptions;
    this.utilityBottomBar = utilityBottomBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSortingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSortingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root the layout's ConstraintLayout, and a separate addView
    // attaches it when requested. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.product_sorting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSortingFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvSortingOptions;
      RecyclerView rvSortingOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSortingOptions == null) {
        break missingId;
      }

      id = R.id.utilityBottomBar;
      // The generic lookup infers SearchingUtilityBottomBar from the assignment. A view with this
      // ID of a different class fails with ClassCastException here, not the missing-view error.
      SearchingUtilityBottomBar utilityBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (utilityBottomBar == null) {
        break missingId;
      }

      // Both children were found; the root cast to ConstraintLayout is the last check, and a root
      // of another type throws ClassCastException.
      return new ProductSortingFragmentBinding((ConstraintLayout) rootView, rvSortingOptions,
          utilityBottomBar);
    }
    // id is R.id.rvSortingOptions or R.id.utilityBottomBar, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
