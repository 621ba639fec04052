/*
 * Gives typed access to the views of the recommended_for_you layout. inflate builds the view tree
 * from R.layout.recommended_for_you and passes its root to bind, which looks up nine required
 * child views by id and hands them, with the root, to the private constructor. bind can also be
 * called directly on a tree inflated elsewhere. The resulting object holds only fixed references,
 * and getRoot returns the top ConstraintLayout for the caller to place on screen.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class RecommendedForYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView di;

  /**
   * A ConstraintLayout Group is a helper rather than a container; setting its visibility applies
   * to the views it references in the layout.
   */
  @NonNull
  public final Group header;

  @NonNull
  public final ImageView ivAccordion;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTextDesc;

  @NonNull
  public final TextView tvTitle;

  private RecommendedForYouBinding(@NonNull ConstraintLayout rootView, @NonNull TextView di,
      @NonNull Group header, @NonNull ImageView ivAccordion, @NonNull ImageView ivProductImage,
      @NonNull RatingBar rbRating, @NonNull TextView tvAuthor, @NonNull TextView tvRating,
      @NonNull TextView tvTextDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.di = di;
    this.header = header;
    this.ivAccordion = ivAccordion;
    this.ivProductImage = ivProductImage;
    this.rbRating = rbRating;
    this.tvAuthor = tvAuthor;
    this.tvRating = tvRating;
    this.tvTextDesc = tvTextDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params. Attaching is
    // done by hand below so that the inflated root, not parent, reaches bind. If attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.recommended_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedForYouBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; only the path where
    // all nine views are found returns from inside it.
    missingId: {
      id = R.id.di;
      TextView di = ViewBindings.findChildViewById(rootView, id);
      if (di == null) {
        break missingId;
      }

      id = R.id.header;
      Group header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivAccordion;
      ImageView ivAccordion = ViewBindings.findChildViewById(rootView, id);
      if (ivAccordion == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.rbRating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_text_desc;
      TextView tvTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RecommendedForYouBinding((ConstraintLayout) rootView, di, header, ivAccordion,
          ivProductImage, rbRating, tvAuthor, tvRating, tvTextDesc, tvTitle);
    }
    // id holds the first id whose lookup failed. If di and header are found but ivAccordion is
    // not, the message ends in id/ivAccordion, and any later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
