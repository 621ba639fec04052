/*
 * Binds the catalog page layout, whose root is a `NestedScrollView`, to typed references.
 * `inflate` builds the tree from `R.layout.fragment_catalog_page`, and `bind` resolves four views
 * under the root by id, then builds an immutable holder. The root itself is exposed twice, through
 * `getRoot()` and through `catalogPageLayout`.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentCatalogPageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The same object as `rootView`. `bind` assigns it by casting the root rather than by an id
   * lookup, so it can never be reported as missing.
   */
  @NonNull
  public final NestedScrollView catalogPageLayout;

  @NonNull
  public final RecyclerView linesList;

  /**
   * Typed as a plain `View`, so only `View` methods are available on it without a cast.
   */
  @NonNull
  public final View marginLeftList;

  @NonNull
  public final RecyclerView promoList;

  @NonNull
  public final RecyclerView suggestionsList;

  private FragmentCatalogPageBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView catalogPageLayout, @NonNull RecyclerView linesList,
      @NonNull View marginLeftList, @NonNull RecyclerView promoList,
      @NonNull RecyclerView suggestionsList) {
    this.rootView = rootView;
    this.catalogPageLayout = catalogPageLayout;
    this.linesList = linesList;
    this.marginLeftList = marginLeftList;
    this.promoList = promoList;
    this.suggestionsList = suggestionsList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * `parent` only supplies layout params during inflation, and the root is added by hand. `parent`
   * must be non-null if `attachToParent` is true.
   */
  @NonNull
  public static FragmentCatalogPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_catalog_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogPageBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // The cast comes first, before any lookup, so a root that is not a `NestedScrollView` fails
      // with a `ClassCastException` even if every child id is present.
      NestedScrollView catalogPageLayout = (NestedScrollView) rootView;

      id = R.id.linesList;
      RecyclerView linesList = ViewBindings.findChildViewById(rootView, id);
      if (linesList == null) {
        break missingId;
      }

      id = R.id.marginLeftList;
      View marginLeftList = ViewBindings.findChildViewById(rootView, id);
      if (marginLeftList == null) {
        break missingId;
      }

      id = R.id.promoList;
      RecyclerView promoList = ViewBindings.findChildViewById(rootView, id);
      if (promoList == null) {
        break missingId;
      }

      id = R.id.suggestionsList;
      RecyclerView suggestionsList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsList == null) {
        break missingId;
      }

      return new FragmentCatalogPageBinding((NestedScrollView) rootView, catalogPageLayout,
          linesList, marginLeftList, promoList, suggestionsList);
    }
    // Reached only through a break, when `id` names the first of `linesList`, `marginLeftList`,
    // `promoList` and `suggestionsList` that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
