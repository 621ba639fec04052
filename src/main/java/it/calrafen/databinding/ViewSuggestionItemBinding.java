/*
 * Holds references to six children of a suggestion-item layout rooted in a LinearLayout: four
 * TextViews, one ImageView and a nested LinearLayout. inflate builds the tree from
 * R.layout.view_suggestion_item and passes its root to bind. bind finds every child by id in a
 * fixed order and creates the binding only when all six exist. Otherwise it throws a
 * NullPointerException that names the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewSuggestionItemBinding implements ViewBinding {
  /**
   * The LinearLayout root, which is a different view from productLayout, a nested child found by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TextView suggestionText;

  @NonNull
  public final TextView titleText;

  private ViewSuggestionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView authorText,
      @NonNull TextView categoryTitle, @NonNull ImageView photoImageView,
      @NonNull LinearLayout productLayout, @NonNull TextView suggestionText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.categoryTitle = categoryTitle;
    this.photoImageView = photoImageView;
    this.productLayout = productLayout;
    this.suggestionText = suggestionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root instead of parent; attachment, if
    // requested, follows separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; that cast happens only after all six lookups pass.
   */
  @NonNull
  public static ViewSuggestionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: with authorText and titleText both missing, the
      // error names authorText.
      id = R.id.authorText;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.productLayout;
      // findChildViewById is generic, so its result is cast to the local's type; a view with this
      // id that is not a LinearLayout throws ClassCastException here rather than a missing-view
      // error.
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.suggestionText;
      TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewSuggestionItemBinding((LinearLayout) rootView, authorText, categoryTitle,
          photoImageView, productLayout, suggestionText, titleText);
    }
    // Reached only through a break, with id holding the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
