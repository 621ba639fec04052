/*
 * Binds the extra_detail_item layout. inflate creates the tree and hands its root to bind, which
 * finds two TextViews by id and stores them with the ConstraintLayout root. If either TextView is
 * absent, binding ends in a NullPointerException that names its resource, so a returned binding
 * has both fields set.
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

public final class ExtraDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDetailDescription;

  @NonNull
  public final TextView tvDetailName;

  private ExtraDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDetailDescription, @NonNull TextView tvDetailName) {
    this.rootView = rootView;
    this.tvDetailDescription = tvDetailDescription;
    this.tvDetailName = tvDetailName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the root joins parent only through the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.extra_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraDetailItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The lookups run in field order, so if both TextViews are absent the error names only
    // tvDetailDescription, the first one checked.
    missingId: {
      id = R.id.tvDetailDescription;
      TextView tvDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDescription == null) {
        break missingId;
      }

      id = R.id.tvDetailName;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ExtraDetailItemBinding((ConstraintLayout) rootView, tvDetailDescription,
          tvDetailName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
