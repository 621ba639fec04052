/*
 * Binds the toolbar_search_view layout, whose only bound view is its SearchView root. bind does no
 * child lookups: it checks for a null root and casts it, so cardSearch and getRoot are the same
 * object.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import it.calrafen.R;

public final class ToolbarSearchViewBinding implements ViewBinding {
  @NonNull
  private final SearchView rootView;

  @NonNull
  public final SearchView cardSearch;

  private ToolbarSearchViewBinding(@NonNull SearchView rootView, @NonNull SearchView cardSearch) {
    this.rootView = rootView;
    this.cardSearch = cardSearch;
  }

  @Override
  @NonNull
  public SearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is decided below by the flag; the parent here only supplies layout params.
    View root = inflater.inflate(R.layout.toolbar_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchViewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root gets its own message instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SearchView cardSearch = (SearchView) rootView;
    return new ToolbarSearchViewBinding((SearchView) rootView, cardSearch);
  }
}
