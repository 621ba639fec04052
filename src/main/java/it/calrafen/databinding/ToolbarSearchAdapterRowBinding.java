/*
 * Binds the toolbar_search_adapter_row layout, a RelativeLayout root holding the searchAdapterText
 * text view. Either inflate method produces the tree and passes it to bind, which resolves the
 * text view and returns the binding, or throws if the view is absent.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ToolbarSearchAdapterRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView searchAdapterText;

  private ToolbarSearchAdapterRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView searchAdapterText) {
    this.rootView = rootView;
    this.searchAdapterText = searchAdapterText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchAdapterRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_search_adapter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchAdapterRowBinding bind(@NonNull View rootView) {
    // Looks up each child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      // Only one lookup is needed, so id is set once and always names search_adapter_text in the
      // error below.
      id = R.id.search_adapter_text;
      TextView searchAdapterText = ViewBindings.findChildViewById(rootView, id);
      if (searchAdapterText == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the root is not a RelativeLayout, even though
      // the child was found.
      return new ToolbarSearchAdapterRowBinding((RelativeLayout) rootView, searchAdapterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
