/*
 * Binds the views of the view_catalogline_item layout, whose root is a LinearLayout, to typed
 * fields. Both inflate overloads pass their inflated root to bind, which looks up the text view
 * and the RecyclerView by ID and throws a NullPointerException naming the first one missing. The
 * lineLayout field is not looked up; it is the root itself.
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

public final class ViewCataloglineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final TextView lineText;

  @NonNull
  public final RecyclerView productsList;

  private ViewCataloglineItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lineLayout, @NonNull TextView lineText,
      @NonNull RecyclerView productsList) {
    this.rootView = rootView;
    this.lineLayout = lineLayout;
    this.lineText = lineText;
    this.productsList = productsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCataloglineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCataloglineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout's root, which bind then casts to
    // LinearLayout. Pass a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_catalogline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCataloglineItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing child is reported.
      LinearLayout lineLayout = (LinearLayout) rootView;

      // Only lineText and productsList are searched; a missing lineText stops the search before
      // productsList is checked.
      id = R.id.lineText;
      TextView lineText = ViewBindings.findChildViewById(rootView, id);
      if (lineText == null) {
        break missingId;
      }

      id = R.id.productsList;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      return new ViewCataloglineItemBinding((LinearLayout) rootView, lineLayout, lineText,
          productsList);
    }
    // id holds whichever lookup failed last, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
