/*
 * Turns an inflated view_home_rankings_layout tree into typed fields. inflate builds the tree and
 * passes its root to bind. bind looks up seven descendants by id, in a fixed order, and throws a
 * NullPointerException naming the first one that is absent. On success the private constructor
 * stores the root and every view it found in final fields, so one binding object always refers to
 * the views of a single inflation. bind casts the root to ConstraintLayout without checking its
 * type.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewHomeRankingsLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree. getRoot returns it, and the public field root holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rankProductAuthor;

  @NonNull
  public final ImageView rankProductImage;

  @NonNull
  public final TextView rankProductPublisher;

  @NonNull
  public final TextView rankProductRank;

  /**
   * A ConstraintLayout found among the descendants by id, so it is a different object from
   * rootView and root.
   */
  @NonNull
  public final ConstraintLayout rankProductRoot;

  @NonNull
  public final TextView rankProductTitle;

  @NonNull
  public final ImageView rankTriangle;

  /**
   * Same object as rootView. bind takes it by casting instead of by lookup, because
   * ViewBindings.findChildViewById searches only below the view it is given and never matches that
   * view itself.
   */
  @NonNull
  public final ConstraintLayout root;

  private ViewHomeRankingsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rankProductAuthor, @NonNull ImageView rankProductImage,
      @NonNull TextView rankProductPublisher, @NonNull TextView rankProductRank,
      @NonNull ConstraintLayout rankProductRoot, @NonNull TextView rankProductTitle,
      @NonNull ImageView rankTriangle, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.rankProductAuthor = rankProductAuthor;
    this.rankProductImage = rankProductImage;
    this.rankProductPublisher = rankProductPublisher;
    this.rankProductRank = rankProductRank;
    this.rankProductRoot = rankProductRoot;
    this.rankProductTitle = rankProductTitle;
    this.rankTriangle = rankTriangle;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeRankingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeRankingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, while a non-null
    // parent still supplies layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.view_home_rankings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeRankingsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so after a break id still names the view that was
    // missing. Example: if rankProductImage is absent, id is R.id.rankProductImage, the exception
    // reports it, and the later ids are never checked.
    missingId: {
      id = R.id.rankProductAuthor;
      TextView rankProductAuthor = ViewBindings.findChildViewById(rootView, id);
      if (rankProductAuthor == null) {
        break missingId;
      }

      id = R.id.rankProductImage;
      ImageView rankProductImage = ViewBindings.findChildViewById(rootView, id);
      if (rankProductImage == null) {
        break missingId;
      }

      id = R.id.rankProductPublisher;
      TextView rankProductPublisher = ViewBindings.findChildViewById(rootView, id);
      if (rankProductPublisher == null) {
        break missingId;
      }

      id = R.id.rankProductRank;
      TextView rankProductRank = ViewBindings.findChildViewById(rootView, id);
      if (rankProductRank == null) {
        break missingId;
      }

      id = R.id.rankProductRoot;
      ConstraintLayout rankProductRoot = ViewBindings.findChildViewById(rootView, id);
      if (rankProductRoot == null) {
        break missingId;
      }

      id = R.id.rankProductTitle;
      TextView rankProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankProductTitle == null) {
        break missingId;
      }

      id = R.id.rankTriangle;
      ImageView rankTriangle = ViewBindings.findChildViewById(rootView, id);
      if (rankTriangle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout. This only happens
      // after all seven lookups have succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ViewHomeRankingsLayoutBinding((ConstraintLayout) rootView, rankProductAuthor,
          rankProductImage, rankProductPublisher, rankProductRank, rankProductRoot, rankProductTitle,
          rankTriangle, root);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name for the message, for example it.calrafen:id/rankProductImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
