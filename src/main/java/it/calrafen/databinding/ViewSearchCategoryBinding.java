/*
 * Gives typed access to the views of the R.layout.view_search_category layout, whose root is a
 * LinearLayout. inflate builds the tree and calls bind. bind resolves three children by ID and
 * exposes the root itself as searchCategoryRootLayout, so that field and getRoot refer to one
 * object. The first child not found ends the lookups with a NullPointerException naming its ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewSearchCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchCategoryImageview;

  /**
   * Typed as ConstraintLayout, so the view under this ID must be a ConstraintLayout or the
   * lookup's cast fails.
   */
  @NonNull
  public final ConstraintLayout searchCategoryLinearlayout;

  /**
   * Filled by casting the root rather than by an ID lookup, so it is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout searchCategoryRootLayout;

  @NonNull
  public final TextView searchCategoryTextview;

  private ViewSearchCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView searchCategoryImageview,
      @NonNull ConstraintLayout searchCategoryLinearlayout,
      @NonNull LinearLayout searchCategoryRootLayout, @NonNull TextView searchCategoryTextview) {
    this.rootView = rootView;
    this.searchCategoryImageview = searchCategoryImageview;
    this.searchCategoryLinearlayout = searchCategoryLinearlayout;
    this.searchCategoryRootLayout = searchCategoryRootLayout;
    this.searchCategoryTextview = searchCategoryTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root that bind needs, while parent still supplies
    // layout params; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.view_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.search_category_imageview;
      ImageView searchCategoryImageview = ViewBindings.findChildViewById(rootView, id);
      if (searchCategoryImageview == null) {
        break missingId;
      }

      id = R.id.search_category_linearlayout;
      ConstraintLayout searchCategoryLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (searchCategoryLinearlayout == null) {
        break missingId;
      }

      // This cast runs between lookups: a root that is not a LinearLayout fails with
      // ClassCastException after the first two children are found, before search_category_textview
      // is checked.
      LinearLayout searchCategoryRootLayout = (LinearLayout) rootView;

      id = R.id.search_category_textview;
      TextView searchCategoryTextview = ViewBindings.findChildViewById(rootView, id);
      if (searchCategoryTextview == null) {
        break missingId;
      }

      return new ViewSearchCategoryBinding((LinearLayout) rootView, searchCategoryImageview,
          searchCategoryLinearlayout, searchCategoryRootLayout, searchCategoryTextview);
    }
    // The id from the failing lookup names the missing view; if only the text view is absent, the
    // message names search_category_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
