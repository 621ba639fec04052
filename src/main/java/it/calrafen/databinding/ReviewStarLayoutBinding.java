/*
 * Binds review_star_layout, whose ConstraintLayout root must contain a TextView with id lblStarts
 * and a ProgressBar with id pbRate. inflate creates the tree and forwards its root to bind, which
 * checks both lookups in that order before building the instance that getRoot and the two public
 * fields expose.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ReviewStarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblStarts;

  @NonNull
  public final ProgressBar pbRate;

  /**
   * Only bind calls this, after both views were found, so neither field is ever null.
   */
  private ReviewStarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lblStarts,
      @NonNull ProgressBar pbRate) {
    this.rootView = rootView;
    this.lblStarts = lblStarts;
    this.pbRate = pbRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewStarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewStarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.review_star_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewStarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lblStarts;
      TextView lblStarts = ViewBindings.findChildViewById(rootView, id);
      if (lblStarts == null) {
        break missingId;
      }

      id = R.id.pbRate;
      ProgressBar pbRate = ViewBindings.findChildViewById(rootView, id);
      if (pbRate == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root itself must be a
      // ConstraintLayout for the cast to succeed.
      return new ReviewStarLayoutBinding((ConstraintLayout) rootView, lblStarts, pbRate);
    }
    // lblStarts is checked first, so if both views are missing the message names only lblStarts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
