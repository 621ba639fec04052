/*
 * Binds a suggestion-line layout whose LinearLayout root contains a TextView and a RecyclerView.
 * inflate creates the tree from R.layout.view_suggestionline_item and passes it to bind. bind
 * looks up the two children, reuses the root itself as suggestionLayout, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewSuggestionlineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lineText;

  @NonNull
  public final RecyclerView productsList;

  /**
   * Same object as the root, so this field and getRoot can be used interchangeably.
   */
  @NonNull
  public final LinearLayout suggestionLayout;

  private ViewSuggestionlineItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lineText, @NonNull RecyclerView productsList,
      @NonNull LinearLayout suggestionLayout) {
    this.rootView = rootView;
    this.lineText = lineText;
    this.productsList = productsList;
    this.suggestionLayout = suggestionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuggestionlineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuggestionlineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root; a requested attach happens on the next
    // lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_suggestionline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuggestionlineItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lineText;
      TextView lineText = ViewBindings.findChildViewById(rootView, id);
      if (lineText == null) {
        break missingId;
      }

      id = R.id.productsList;
      // Only the reference is captured; nothing here sets an adapter or layout manager on the
      // list.
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      // The root is reused, not looked up; a root that is not a LinearLayout throws
      // ClassCastException here, after both lookups pass.
      LinearLayout suggestionLayout = (LinearLayout) rootView;

      return new ViewSuggestionlineItemBinding((LinearLayout) rootView, lineText, productsList,
          suggestionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
