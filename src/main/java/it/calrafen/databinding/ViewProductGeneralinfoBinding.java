/*
 * Holds typed references to the views of the view_product_generalinfo layout, whose root is a
 * LinearLayout. Both inflate overloads create the layout and hand its root to bind. bind resolves
 * seventeen children by id in declaration order and stops at the first absent one with an
 * exception naming it. Only when all seventeen are found does it build an instance through the
 * private constructor. getRoot returns the root that was bound, and no public field refers back to
 * it.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewProductGeneralinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, not Button, so callers get only the ImageView API on it.
   */
  @NonNull
  public final ImageView addReviewButton;

  @NonNull
  public final TextView author1Label;

  /**
   * Each author slot has three views: a label, a text and the LinearLayout that contains them. All
   * three slots are required ids, so the layout must define every one of them even when a slot
   * shows nothing.
   */
  @NonNull
  public final LinearLayout author1Layout;

  @NonNull
  public final TextView author1Text;

  @NonNull
  public final TextView author2Label;

  @NonNull
  public final LinearLayout author2Layout;

  @NonNull
  public final TextView author2Text;

  @NonNull
  public final TextView author3Label;

  @NonNull
  public final LinearLayout author3Layout;

  @NonNull
  public final TextView author3Text;

  @NonNull
  public final TextView numReview;

  @NonNull
  public final TextView productTitleText;

  @NonNull
  public final LinearLayout publisherLayout;

  @NonNull
  public final TextView publisherText;

  @NonNull
  public final TextView publisherYearText;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Typed as LinearLayout, not as a button class, so click handling must go through the plain View
   * listener API.
   */
  @NonNull
  public final LinearLayout reviewInfoButton;

  /**
   * Private, so bind is the only way to create an instance, and it has already checked all
   * seventeen views for null.
   */
  private ViewProductGeneralinfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addReviewButton, @NonNull TextView author1Label,
      @NonNull LinearLayout author1Layout, @NonNull TextView author1Text,
      @NonNull TextView author2Label, @NonNull LinearLayout author2Layout,
      @NonNull TextView author2Text, @NonNull TextView author3Label,
      @NonNull LinearLayout author3Layout, @NonNull TextView author3Text,
      @NonNull TextView numReview, @NonNull TextView productTitleText,
      @NonNull LinearLayout publisherLayout, @NonNull TextView publisherText,
      @NonNull TextView publisherYearText, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout reviewInfoButton) {
    this.rootView = rootView;
    this.addReviewButton = addReviewButton;
    this.author1Label = author1Label;
    this.author1Layout = author1Layout;
    this.author1Text = author1Text;
    this.author2Label = author2Label;
    this.author2Layout = author2Layout;
    this.author2Text = author2Text;
    this.author3Label = author3Label;
    this.author3Layout = author3Layout;
    this.author3Text = author3Text;
    this.numReview = numReview;
    this.productTitleText = productTitleText;
    this.publisherLayout = publisherLayout;
    this.publisherText = publisherText;
    this.publisherYearText = publisherYearText;
    this.ratingBar = ratingBar;
    this.reviewInfoButton = reviewInfoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductGeneralinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductGeneralinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params, but never lets it attach. Attaching
    // is done below, only when asked. attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_product_generalinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductGeneralinfoBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it names the first view that came back
    // null. For example, if author2Text is absent, the message names author2Text and none of the
    // later fields are searched.
    missingId: {
      id = R.id.addReviewButton;
      ImageView addReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (addReviewButton == null) {
        break missingId;
      }

      id = R.id.author1Label;
      TextView author1Label = ViewBindings.findChildViewById(rootView, id);
      if (author1Label == null) {
        break missingId;
      }

      id = R.id.author1Layout;
      LinearLayout author1Layout = ViewBindings.findChildViewById(rootView, id);
      if (author1Layout == null) {
        break missingId;
      }

      id = R.id.author1Text;
      TextView author1Text = ViewBindings.findChildViewById(rootView, id);
      if (author1Text == null) {
        break missingId;
      }

      id = R.id.author2Label;
      TextView author2Label = ViewBindings.findChildViewById(rootView, id);
      if (author2Label == null) {
        break missingId;
      }

      id = R.id.author2Layout;
      LinearLayout author2Layout = ViewBindings.findChildViewById(rootView, id);
      if (author2Layout == null) {
        break missingId;
      }

      id = R.id.author2Text;
      TextView author2Text = ViewBindings.findChildViewById(rootView, id);
      if (author2Text == null) {
        break missingId;
      }

      id = R.id.author3Label;
      TextView author3Label = ViewBindings.findChildViewById(rootView, id);
      if (author3Label == null) {
        break missingId;
      }

      id = R.id.author3Layout;
      LinearLayout author3Layout = ViewBindings.findChildViewById(rootView, id);
      if (author3Layout == null) {
        break missingId;
      }

      id = R.id.author3Text;
      TextView author3Text = ViewBindings.findChildViewById(rootView, id);
      if (author3Text == null) {
        break missingId;
      }

      id = R.id.numReview;
      TextView numReview = ViewBindings.findChildViewById(rootView, id);
      if (numReview == null) {
        break missingId;
      }

      id = R.id.productTitleText;
      TextView productTitleText = ViewBindings.findChildViewById(rootView, id);
      if (productTitleText == null) {
        break missingId;
      }

      id = R.id.publisherLayout;
      LinearLayout publisherLayout = ViewBindings.findChildViewById(rootView, id);
      if (publisherLayout == null) {
        break missingId;
      }

      id = R.id.publisherText;
      TextView publisherText = ViewBindings.findChildViewById(rootView, id);
      if (publisherText == null) {
        break missingId;
      }

      id = R.id.publisherYearText;
      TextView publisherYearText = ViewBindings.findChildViewById(rootView, id);
      if (publisherYearText == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.reviewInfoButton;
      LinearLayout reviewInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewInfoButton == null) {
        break missingId;
      }

      // The root is only cast here, after every lookup has passed. A root that is not a
      // LinearLayout therefore throws ClassCastException rather than the missing-view error.
      return new ViewProductGeneralinfoBinding((LinearLayout) rootView, addReviewButton,
          author1Label, author1Layout, author1Text, author2Label, author2Layout, author2Text,
          author3Label, author3Layout, author3Text, numReview, productTitleText, publisherLayout,
          publisherText, publisherYearText, ratingBar, reviewInfoButton);
    }
    // Gets the resource name of the failing id so the message shows a readable name instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
