/*
 * Binds the fragment_bags layout: a header TextView and a RecyclerView under a ConstraintLayout
 * root. inflate builds the tree and calls bind, which looks up both views in turn. The first one
 * not found stops binding with a NullPointerException naming its resource.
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

public final class FragmentBagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblHeader;

  @NonNull
  public final RecyclerView rvBags;

  private FragmentBagsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lblHeader,
      @NonNull RecyclerView rvBags) {
    this.rootView = rootView;
    this.lblHeader = lblHeader;
    this.rvBags = rvBags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; when attachToParent is true the root is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBagsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // lblHeader is checked before rvBags, so when both are absent the message names lblHeader.
    missingId: {
      id = R.id.lblHeader;
      TextView lblHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblHeader == null) {
        break missingId;
      }

      id = R.id.rvBags;
      RecyclerView rvBags = ViewBindings.findChildViewById(rootView, id);
      if (rvBags == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, otherwise ClassCastException is thrown here.
      return new FragmentBagsBinding((ConstraintLayout) rootView, lblHeader, rvBags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
