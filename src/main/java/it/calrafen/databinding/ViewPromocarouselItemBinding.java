/*
 * Binds the view_promocarousel_item layout, a ConstraintLayout holding a banner image and a promo
 * text, to typed fields. Both inflate methods create the tree and pass it to bind, which looks up
 * the two children by id and either returns the binding or throws naming the missing one.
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

public final class ViewPromocarouselItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView promoText;

  private ViewPromocarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImage, @NonNull TextView promoText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.promoText = promoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromocarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root without parent LayoutParams and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromocarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams. Attaching happens below, and only when attachToParent is
    // true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.view_promocarousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromocarouselItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // If bannerImage is missing, the block exits at once with id set to R.id.bannerImage, and
    // promoText is never searched.
    missingId: {
      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.promoText;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      // Both children exist at this point. The cast requires the root to be a ConstraintLayout.
      return new ViewPromocarouselItemBinding((ConstraintLayout) rootView, bannerImage, promoText);
    }
    // Converts the recorded id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
