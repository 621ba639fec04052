/*
 * Binds the view_promo_item layout, a ConstraintLayout with a banner image, a shadow image, a
 * Guideline, a text, a TextureVideoView, and a volume button, to typed fields. The inflate methods
 * create the tree and always end in bind, which resolves the six children by id in a fixed order.
 * It returns a binding only when all six exist and otherwise throws naming the first one missing.
 * TextureVideoView comes from the imported contentmodule package and is found the same way as the
 * platform views.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;
import contentmodule.mxm345.plugin.layout.TextureVideoView;

/**
 * Keeps references into a single view tree. Nothing here copies or detaches views, so the fields
 * stay tied to the root returned by getRoot.
 */
public final class ViewPromoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView bottomShadow;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final TextView promoText;

  /**
   * Typed as the imported TextureVideoView, so the view under R.id.videoView must be that class
   * for the binding to hold it.
   */
  @NonNull
  public final TextureVideoView videoView;

  @NonNull
  public final ImageView volumeButton;

  /**
   * Private, and reached only from bind once all six children have been checked as non-null.
   */
  private ViewPromoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerImage,
      @NonNull ImageView bottomShadow, @NonNull Guideline guidelineCenter,
      @NonNull TextView promoText, @NonNull TextureVideoView videoView,
      @NonNull ImageView volumeButton) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bottomShadow = bottomShadow;
    this.guidelineCenter = guidelineCenter;
    this.promoText = promoText;
    this.videoView = videoView;
    this.volumeButton = volumeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the ConstraintLayout root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams during inflation. The root is attached solely by the
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_promo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // The first null among the six lookups ends the block with id naming that view. If bannerImage
    // and bottomShadow exist but guidelineCenter does not, the message names guidelineCenter and
    // the last three are never searched.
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

      // The Guideline is required like the visible views, so it needs the guidelineCenter id in
      // the layout or bind fails.
      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.promoText;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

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

      // The root is cast to ConstraintLayout only after every lookup has succeeded.
      return new ViewPromoItemBinding((ConstraintLayout) rootView, bannerImage, bottomShadow,
          guidelineCenter, promoText, videoView, volumeButton);
    }
    // Converts the id recorded at the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
