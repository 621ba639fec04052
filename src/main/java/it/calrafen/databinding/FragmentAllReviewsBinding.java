/*
 * Binds the fragment_all_reviews layout: a ConstraintLayout root holding a RecyclerView. inflate
 * creates the tree, may attach it, and delegates to bind, which resolves the list by id and throws
 * a NullPointerException naming it if it is not found.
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

public final class FragmentAllReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvReviews;

  private FragmentAllReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvReviews) {
    this.rootView = rootView;
    this.rvReviews = rvReviews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater only derives layout params from parent; attaching
    // happens through the explicit addView.
    View root = inflater.inflate(R.layout.fragment_all_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllReviewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // With one lookup, id can only be R.id.rvReviews when the block is left, so any error names
    // that view.
    missingId: {
      id = R.id.rvReviews;
      // The result is cast to RecyclerView on assignment, so a view with this id of another class
      // throws ClassCastException.
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      return new FragmentAllReviewsBinding((ConstraintLayout) rootView, rvReviews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
