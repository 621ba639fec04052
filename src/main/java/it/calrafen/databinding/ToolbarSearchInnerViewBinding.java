/*
 * Binds the toolbar_search_inner_view layout, whose root is a CardView holding the search EditText
 * and three ImageViews. bind looks up clear_mic, clear_search, edit_text_search and
 * image_search_back in that order and throws at the first missing one, then reuses the root itself
 * as linearLayoutSearch. Both inflate paths end in bind.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ToolbarSearchInnerViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView clearMic;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imageSearchBack;

  @NonNull
  public final CardView linearLayoutSearch;

  private ToolbarSearchInnerViewBinding(@NonNull CardView rootView, @NonNull ImageView clearMic,
      @NonNull ImageView clearSearch, @NonNull EditText editTextSearch,
      @NonNull ImageView imageSearchBack, @NonNull CardView linearLayoutSearch) {
    this.rootView = rootView;
    this.clearMic = clearMic;
    this.clearSearch = clearSearch;
    this.editTextSearch = editTextSearch;
    this.imageSearchBack = imageSearchBack;
    this.linearLayoutSearch = linearLayoutSearch;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchInnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no parent layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchInnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching happens in the next step only when requested, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.toolbar_search_inner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchInnerViewBinding bind(@NonNull View rootView) {
    // Looks up each child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so on failure id names exactly the view that
      // was not found; for example, if only edit_text_search is missing, the first two checks pass
      // and the error names edit_text_search.
      id = R.id.clear_mic;
      ImageView clearMic = ViewBindings.findChildViewById(rootView, id);
      if (clearMic == null) {
        break missingId;
      }

      id = R.id.clear_search;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.edit_text_search;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.image_search_back;
      ImageView imageSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchBack == null) {
        break missingId;
      }

      // The root carries this field, so it is cast rather than searched for; linearLayoutSearch
      // and getRoot return the same CardView, and a root that is not a CardView throws
      // ClassCastException.
      CardView linearLayoutSearch = (CardView) rootView;

      return new ToolbarSearchInnerViewBinding((CardView) rootView, clearMic, clearSearch,
          editTextSearch, imageSearchBack, linearLayoutSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
