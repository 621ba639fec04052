/*
 * Binds the categories layout: a `LinearLayout` root holding a search bar, a categories
 * `RecyclerView`, a close button and a title. `inflate` builds the tree from
 * `R.layout.fragment_categories`, and `bind` resolves the four views by id, wrapping the bar view
 * in a `ViewSearchBarBinding`. It then returns an immutable holder or throws a
 * `NullPointerException` naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores the wrapper returned by `ViewSearchBarBinding.bind` for the view with id `bar`, rather
   * than the raw `View`.
   */
  @NonNull
  public final ViewSearchBarBinding bar;

  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView titleText;

  private FragmentCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ViewSearchBarBinding bar, @NonNull RecyclerView categoriesList,
      @NonNull ImageView closeButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bar = bar;
    this.categoriesList = categoriesList;
    this.closeButton = closeButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * `parent` is passed to the inflater only for layout params; attaching is done by `addView`,
   * which needs a non-null `parent` when `attachToParent` is true.
   */
  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // `bar` is checked and bound first, so a failure inside `ViewSearchBarBinding.bind` is raised
    // before `categoriesList`, `closeButton` or `titleText` are looked up.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      ViewSearchBarBinding binding_bar = ViewSearchBarBinding.bind(bar);

      id = R.id.categoriesList;
      RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All four lookups have succeeded by this point; the `LinearLayout` cast throws a
      // `ClassCastException` if `rootView` is of some other type.
      return new FragmentCategoriesBinding((LinearLayout) rootView, binding_bar, categoriesList,
          closeButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
