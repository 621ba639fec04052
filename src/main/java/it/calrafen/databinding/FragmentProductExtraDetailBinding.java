/*
 * Binds the fragment_product_extra_detail layout: two text views, lblDetails and moreDetails, and
 * the rvDetails RecyclerView. inflate creates the tree, optionally adds it to the parent, and then
 * calls bind. bind checks each id in that order and stops at the first absent one with a
 * NullPointerException naming it. The binding gives access to the RecyclerView but sets no adapter
 * or layout manager on it.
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

public final class FragmentProductExtraDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblDetails;

  @NonNull
  public final TextView moreDetails;

  @NonNull
  public final RecyclerView rvDetails;

  private FragmentProductExtraDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lblDetails, @NonNull TextView moreDetails,
      @NonNull RecyclerView rvDetails) {
    this.rootView = rootView;
    this.lblDetails = lblDetails;
    this.moreDetails = moreDetails;
    this.rvDetails = rvDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductExtraDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductExtraDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the layout root is returned; a non-null parent only lends layout
    // parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_extra_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductExtraDetailBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.lblDetails;
      TextView lblDetails = ViewBindings.findChildViewById(rootView, id);
      if (lblDetails == null) {
        break missingId;
      }

      id = R.id.moreDetails;
      TextView moreDetails = ViewBindings.findChildViewById(rootView, id);
      if (moreDetails == null) {
        break missingId;
      }

      id = R.id.rvDetails;
      // The generic lookup result is cast to RecyclerView, so another view type under rvDetails
      // throws ClassCastException rather than a null break.
      RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      return new FragmentProductExtraDetailBinding((ConstraintLayout) rootView, lblDetails,
          moreDetails, rvDetails);
    }
    // id is the first failing id in the order lblDetails, moreDetails, rvDetails; ids after it are
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
