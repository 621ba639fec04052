/*
 * Wraps the skeleton_product layout, holding direct references to its author and title texts,
 * photo image, rating bar and two guidelines. inflate builds the tree and hands it to bind. bind
 * resolves all six children in declaration order and throws for the first one not found.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class SkeletonProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorText;

  /**
   * Guidelines are ConstraintLayout positioning helpers, but they are still required here, so
   * deleting one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView titleText;

  private SkeletonProductBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authorText,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ImageView photoImageView, @NonNull RatingBar ratingBar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.photoImageView = photoImageView;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was given to bind, now typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static SkeletonProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the root for that parent without adding it yet.
    View root = inflater.inflate(R.layout.skeleton_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, so when several ids are missing only the first is reported.
    // With both guideline2 and ratingBar absent, the message names guideline2.
    missingId: {
      id = R.id.authorText;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a wrong root type
      // could fail here.
      return new SkeletonProductBinding((ConstraintLayout) rootView, authorText, guideline1,
          guideline2, photoImageView, ratingBar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
