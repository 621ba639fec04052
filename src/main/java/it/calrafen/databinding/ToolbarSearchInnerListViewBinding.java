/*
 * Binds the toolbar_search_inner_list_view layout: a LinearLayout root containing a CardView
 * container, a RecyclerView list and a shadow ImageView. bind checks the three children in that
 * order (list, container, shadow) and stops at the first one missing, turning its id into the
 * exception message. Both inflate methods end in bind, so the same checks run on freshly inflated
 * views.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ToolbarSearchInnerListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView searchListView;

  @NonNull
  public final CardView searchListViewContainer;

  @NonNull
  public final ImageView shadow;

  private ToolbarSearchInnerListViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView searchListView, @NonNull CardView searchListViewContainer,
      @NonNull ImageView shadow) {
    this.rootView = rootView;
    this.searchListView = searchListView;
    this.searchListViewContainer = searchListViewContainer;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchInnerListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchInnerListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params; whether the view joins the parent is decided by the
    // flag below.
    View root = inflater.inflate(R.layout.toolbar_search_inner_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchInnerListViewBinding bind(@NonNull View rootView) {
    // Looks up each child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup order sets which id is reported when several children are missing: with both
      // the container and the shadow absent, the container check fails first, so only
      // search_list_view_container appears in the message.
      id = R.id.search_list_view;
      RecyclerView searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.search_list_view_container;
      CardView searchListViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchListViewContainer == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast assumes a LinearLayout.
      return new ToolbarSearchInnerListViewBinding((LinearLayout) rootView, searchListView,
          searchListViewContainer, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
