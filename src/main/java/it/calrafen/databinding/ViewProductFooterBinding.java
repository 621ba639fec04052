/*
 * Holds typed references to the views of the view_product_footer layout, so callers don't have to
 * look each one up by id. Both inflate overloads build the layout and pass its root to bind. bind
 * finds every required child by id in a fixed order and throws on the first one that is absent.
 * Only after that does it call the private constructor, so every public field of an instance is
 * non-null. getRoot returns the ConstraintLayout that bind received, and footerProductLayout holds
 * that same object.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewProductFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addToCartButton;

  @NonNull
  public final ImageView availabilityImageView;

  @NonNull
  public final LinearLayout availabilityLayout;

  @NonNull
  public final TextView availabilityText;

  @NonNull
  public final Button bookingButton;

  @NonNull
  public final TextView discoutText;

  /**
   * This is the same object as rootView. bind takes it from the cast root instead of an id lookup,
   * so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout footerProductLayout;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View topDivider;

  /**
   * Private, so instances come only from bind, which has already rejected every null view. No
   * checks are repeated here.
   */
  private ViewProductFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addToCartButton, @NonNull ImageView availabilityImageView,
      @NonNull LinearLayout availabilityLayout, @NonNull TextView availabilityText,
      @NonNull Button bookingButton, @NonNull TextView discoutText,
      @NonNull ConstraintLayout footerProductLayout, @NonNull Guideline guidelineCenter,
      @NonNull TextView originalPriceText, @NonNull TextView priceText, @NonNull View topDivider) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.availabilityImageView = availabilityImageView;
    this.availabilityLayout = availabilityLayout;
    this.availabilityText = availabilityText;
    this.bookingButton = bookingButton;
    this.discoutText = discoutText;
    this.footerProductLayout = footerProductLayout;
    this.guidelineCenter = guidelineCenter;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens separately below. Passing parent still
    // lets the inflater build layout params that fit it. parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_product_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductFooterBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error message.
    int id;
    // id always holds the last id tried, so a break leaves it naming the absent view. For example,
    // if addToCartButton and availabilityImageView resolve but availabilityLayout does not, id is
    // R.id.availabilityLayout on the error path.
    missingId: {
      id = R.id.addToCartButton;
      Button addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.availabilityImageView;
      ImageView availabilityImageView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityImageView == null) {
        break missingId;
      }

      id = R.id.availabilityLayout;
      LinearLayout availabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (availabilityLayout == null) {
        break missingId;
      }

      id = R.id.availabilityText;
      TextView availabilityText = ViewBindings.findChildViewById(rootView, id);
      if (availabilityText == null) {
        break missingId;
      }

      id = R.id.bookingButton;
      Button bookingButton = ViewBindings.findChildViewById(rootView, id);
      if (bookingButton == null) {
        break missingId;
      }

      id = R.id.discoutText;
      TextView discoutText = ViewBindings.findChildViewById(rootView, id);
      if (discoutText == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for. A root that is not a ConstraintLayout
      // throws ClassCastException here, before the last four lookups run.
      ConstraintLayout footerProductLayout = (ConstraintLayout) rootView;

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only when all ten id lookups returned a view.
      return new ViewProductFooterBinding((ConstraintLayout) rootView, addToCartButton,
          availabilityImageView, availabilityLayout, availabilityText, bookingButton, discoutText,
          footerProductLayout, guidelineCenter, originalPriceText, priceText, topDivider);
    }
    // Converts the numeric id into its resource name for the message. The failure surfaces as
    // NullPointerException, not as a layout-specific exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
