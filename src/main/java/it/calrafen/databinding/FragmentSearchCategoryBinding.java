/*
 * Binds the fragment_search_category layout, whose ConstraintLayout root holds a header with a
 * back button and title, a back row, a divider, a subcategory text, a RecyclerView and an included
 * search bar. The inflate methods create the view tree and pass it to bind. bind finds each view
 * by ID in a fixed order and wraps the search bar view in ViewSearchBarBinding. It then hands
 * everything to the private constructor, or throws a NullPointerException naming the first ID it
 * could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentSearchCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout searchSubcategoryBackLayout;

  /**
   * The divider is typed as plain View, so any view class with this ID satisfies bind; only its
   * presence is checked.
   */
  @NonNull
  public final View searchSubcategoryDivider2;

  @NonNull
  public final RecyclerView searchSubcategoryRecyclerview;

  /**
   * The included search bar is held as its own binding rather than as a View, so its inner views
   * are reached through this field.
   */
  @NonNull
  public final ViewSearchBarBinding searchSubcategorySearchbar;

  @NonNull
  public final TextView searchSubcategoryTextview;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private FragmentSearchCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout header,
      @NonNull LinearLayout searchSubcategoryBackLayout, @NonNull View searchSubcategoryDivider2,
      @NonNull RecyclerView searchSubcategoryRecyclerview,
      @NonNull ViewSearchBarBinding searchSubcategorySearchbar,
      @NonNull TextView searchSubcategoryTextview, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.header = header;
    this.searchSubcategoryBackLayout = searchSubcategoryBackLayout;
    this.searchSubcategoryDivider2 = searchSubcategoryDivider2;
    this.searchSubcategoryRecyclerview = searchSubcategoryRecyclerview;
    this.searchSubcategorySearchbar = searchSubcategorySearchbar;
    this.searchSubcategoryTextview = searchSubcategoryTextview;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater take layout params from it, and attachToRoot false still
    // returns the layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.fragment_search_category, parent, false);
    // Attaching is done by hand; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCategoryBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Checks run in declaration order, so only the first missing view is reported. For example, if
    // search_subcategory_divider2 and titleText are both absent, the message names the divider and
    // titleText is never searched for.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.search_subcategory_back_layout;
      LinearLayout searchSubcategoryBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchSubcategoryBackLayout == null) {
        break missingId;
      }

      id = R.id.search_subcategory_divider2;
      // findChildViewById returns null rather than throwing when the ID is absent, and it searches
      // only descendants of rootView, not the root itself.
      View searchSubcategoryDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (searchSubcategoryDivider2 == null) {
        break missingId;
      }

      id = R.id.search_subcategory_recyclerview;
      RecyclerView searchSubcategoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchSubcategoryRecyclerview == null) {
        break missingId;
      }

      id = R.id.search_subcategory_searchbar;
      View searchSubcategorySearchbar = ViewBindings.findChildViewById(rootView, id);
      if (searchSubcategorySearchbar == null) {
        break missingId;
      }
      // The search bar's own views are resolved by the nested binding; any exception it throws
      // propagates unchanged, not as this method's missing-view message.
      ViewSearchBarBinding binding_searchSubcategorySearchbar = ViewSearchBarBinding.bind(searchSubcategorySearchbar);

      id = R.id.search_subcategory_textview;
      TextView searchSubcategoryTextview = ViewBindings.findChildViewById(rootView, id);
      if (searchSubcategoryTextview == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the layout's top view to
      // be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentSearchCategoryBinding((ConstraintLayout) rootView, backButton, header,
          searchSubcategoryBackLayout, searchSubcategoryDivider2, searchSubcategoryRecyclerview,
          binding_searchSubcategorySearchbar, searchSubcategoryTextview, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
