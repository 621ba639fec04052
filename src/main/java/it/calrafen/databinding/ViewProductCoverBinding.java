/*
 * Binds the nine child views of the view_product_cover layout, whose root is a ConstraintLayout,
 * to public final fields. inflate creates the view tree and bind fills the fields by looking up
 * each id in turn, throwing on the first one that is absent. The ViewPager and the dots container
 * are exposed as found; setting their pages and indicator content is left to whoever holds the
 * binding.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import it.calrafen.R;

public final class ViewProductCoverBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way out, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addWishListButton;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final ImageView dotsLine;

  /**
   * Returned with whatever state the layout gave it; this class attaches no adapter, so it shows
   * no pages until the caller provides one.
   */
  @NonNull
  public final ViewPager productImageSlider;

  @NonNull
  public final ImageButton shareButton;

  /**
   * Private, so instances come only from bind, which guarantees that no argument is null.
   */
  private ViewProductCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addWishListButton, @NonNull TextView badgeText,
      @NonNull ImageView categoryImage, @NonNull LinearLayout categoryLayout,
      @NonNull TextView categoryTitle, @NonNull LinearLayout dotsLayout,
      @NonNull ImageView dotsLine, @NonNull ViewPager productImageSlider,
      @NonNull ImageButton shareButton) {
    this.rootView = rootView;
    this.addWishListButton = addWishListButton;
    this.badgeText = badgeText;
    this.categoryImage = categoryImage;
    this.categoryLayout = categoryLayout;
    this.categoryTitle = categoryTitle;
    this.dotsLayout = dotsLayout;
    this.dotsLine = dotsLine;
    this.productImageSlider = productImageSlider;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root and not parent; parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.view_product_cover, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException; attaching
    // happens before bind, so a later bind failure leaves the view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductCoverBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is reassigned each time so a break carries the id
      // that failed.
      id = R.id.addWishListButton;
      ImageButton addWishListButton = ViewBindings.findChildViewById(rootView, id);
      if (addWishListButton == null) {
        break missingId;
      }

      id = R.id.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.categoryImage;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.dotsLayout;
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.dotsLine;
      ImageView dotsLine = ViewBindings.findChildViewById(rootView, id);
      if (dotsLine == null) {
        break missingId;
      }

      // If this lookup is the first to return null, the seven before it have passed and the
      // message names productImageSlider; shareButton is not looked up.
      id = R.id.productImageSlider;
      ViewPager productImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (productImageSlider == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewProductCoverBinding((ConstraintLayout) rootView, addWishListButton, badgeText,
          categoryImage, categoryLayout, categoryTitle, dotsLayout, dotsLine, productImageSlider,
          shareButton);
    }
    // Only reached by a break; getResourceName gives the readable form of the absent id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
