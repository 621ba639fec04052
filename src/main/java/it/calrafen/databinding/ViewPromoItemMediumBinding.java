/*
 * Binds the view_promo_item_medium layout to typed fields. Its ConstraintLayout root holds banner
 * and shadow images, an inner CardView, a call-to-action Button, a Guideline, a text, a
 * TextureVideoView, and a volume button. Every path through inflate ends in bind, which resolves
 * the eight children by id. bind either returns a binding in which every field is non-null or
 * throws naming the first absent view. The caller then uses the fields to fill in or control the
 * views and getRoot to place the tree.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;
import contentmodule.mxm345.plugin.layout.TextureVideoView;

/**
 * Fields are final and set once, so a binding always refers to the views of the tree it was built
 * from.
 */
public final class ViewPromoItemMediumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView bottomShadow;

  /**
   * Unlike the order card binding, this CardView is a child found by id, not the root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final TextureVideoView videoView;

  @NonNull
  public final ImageView volumeButton;

  /**
   * Private, so instances come only from bind after its eight null checks.
   */
  private ViewPromoItemMediumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImage, @NonNull ImageView bottomShadow,
      @NonNull CardView cardView, @NonNull Button ctaButton,
      @NonNull Guideline guidelineBottom, @NonNull TextView promoText,
      @NonNull TextureVideoView videoView, @NonNull ImageView volumeButton) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bottomShadow = bottomShadow;
    this.cardView = cardView;
    this.ctaButton = ctaButton;
    this.guidelineBottom = guidelineBottom;
    this.promoText = promoText;
    this.videoView = videoView;
    this.volumeButton = volumeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind was given.
    return rootView;
  }

  @NonNull
  public static ViewPromoItemMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromoItemMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to inflation. The tree is attached only by the explicit
    // addView below, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.view_promo_item_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromoItemMediumBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // Lookups run in declared order, and each one overwrites id before searching. If the fourth,
    // ctaButton, is missing, the block exits with id set to R.id.ctaButton, and guidelineBottom,
    // promoText, videoView and volumeButton are never looked up.
    missingId: {
      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bottomShadow;
      ImageView bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      // The Guideline must be present under guidelineBottom even though it is not drawn, or bind
      // throws.
      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.promoText;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      // The found view is assigned to the imported TextureVideoView type, so the layout has to
      // declare that class under this id.
      id = R.id.videoView;
      TextureVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.volumeButton;
      ImageView volumeButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeButton == null) {
        break missingId;
      }

      // Reached only after all eight succeed. The cast requires the root to be a ConstraintLayout.
      return new ViewPromoItemMediumBinding((ConstraintLayout) rootView, bannerImage, bottomShadow,
          cardView, ctaButton, guidelineBottom, promoText, videoView, volumeButton);
    }
    // Resolves the failed id to a resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
