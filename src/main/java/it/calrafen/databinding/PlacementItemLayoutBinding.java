/*
 * Binds the placement_item_layout layout, a ConstraintLayout root holding a label and a
 * RecyclerView for suggested products, to typed fields. inflate creates the view and passes it to
 * bind. bind resolves the label and then the list, and returns the binding only if both exist.
 * Otherwise it throws with the name of the missing ID.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class PlacementItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblPlacement;

  @NonNull
  public final RecyclerView rvSuggestedProducts;

  private PlacementItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lblPlacement, @NonNull RecyclerView rvSuggestedProducts) {
    this.rootView = rootView;
    this.lblPlacement = lblPlacement;
    this.rvSuggestedProducts = rvSuggestedProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlacementItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacementItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind gets the ConstraintLayout root. When attachToParent
    // is true it is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.placement_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacementItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root has no named field here, so bind goes straight to the children; lblPlacement is
      // checked first.
      id = R.id.lblPlacement;
      TextView lblPlacement = ViewBindings.findChildViewById(rootView, id);
      if (lblPlacement == null) {
        break missingId;
      }

      id = R.id.rvSuggestedProducts;
      // findChildViewById returns the view already typed as RecyclerView. A view with this ID of
      // another class would fail with ClassCastException, not the missing-view error.
      RecyclerView rvSuggestedProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestedProducts == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed.
      return new PlacementItemLayoutBinding((ConstraintLayout) rootView, lblPlacement,
          rvSuggestedProducts);
    }
    // Reached only by a break, so id is whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
