/*
 * Gives typed access to the views of the product description layout, whose root is a LinearLayout.
 * Either inflate overload ends in bind. bind resolves the six required child IDs in order and
 * builds the object only if all are present; otherwise it throws, naming the first ID not found.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * Fields are final and set only by the private constructor, so every instance reflects a tree
 * where all six views were found.
 */
public final class FragmentProductDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abstractText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView descriptionTitle;

  /**
   * Typed NestedScrollView; bind assigns the found view to this type, so a different widget with
   * the same ID fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollReview;

  @NonNull
  public final TextView titleText;

  private FragmentProductDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView abstractText, @NonNull TextView authorText, @NonNull ImageView backButton,
      @NonNull TextView descriptionTitle, @NonNull NestedScrollView scrollReview,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.abstractText = abstractText;
    this.authorText = authorText;
    this.backButton = backButton;
    this.descriptionTitle = descriptionTitle;
    this.scrollReview = scrollReview;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added manually, so bind always receives the layout's own root. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_product_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any failed lookup leaves id on the missing view and jumps past the return to the error path
    // below.
    missingId: {
      id = R.id.abstractText;
      TextView abstractText = ViewBindings.findChildViewById(rootView, id);
      if (abstractText == null) {
        break missingId;
      }

      id = R.id.authorText;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.descriptionTitle;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.scrollReview;
      NestedScrollView scrollReview = ViewBindings.findChildViewById(rootView, id);
      if (scrollReview == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than a missing-view error.
      return new FragmentProductDescriptionBinding((LinearLayout) rootView, abstractText,
          authorText, backButton, descriptionTitle, scrollReview, titleText);
    }
    // The message carries the qualified resource name, so the first absent ID in lookup order is
    // the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
