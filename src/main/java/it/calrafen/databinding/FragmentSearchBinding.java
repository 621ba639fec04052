/*
 * Binds the fragment_search layout, whose ConstraintLayout root holds a header, a back button, a
 * title, a RecyclerView of cards and an included search bar. The inflate methods build the view
 * tree and hand it to bind. bind looks up each child by ID and wraps the search bar view in
 * ViewSearchBarBinding. It throws a NullPointerException naming the first missing ID, or returns
 * an instance that never changes afterwards.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView searchCardsRecyclerview;

  /**
   * This field refers to the same object as rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout searchContainer;

  /**
   * The included search bar is held as its own binding, so its inner views are reached through
   * this field.
   */
  @NonNull
  public final ViewSearchBarBinding searchSearchbar;

  @NonNull
  public final TextView titleText;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ConstraintLayout header, @NonNull RecyclerView searchCardsRecyclerview,
      @NonNull ConstraintLayout searchContainer, @NonNull ViewSearchBarBinding searchSearchbar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.header = header;
    this.searchCardsRecyclerview = searchCardsRecyclerview;
    this.searchContainer = searchContainer;
    this.searchSearchbar = searchSearchbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout params from parent and
    // still returns the layout's own top view for bind.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.search_cards_recyclerview;
      RecyclerView searchCardsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchCardsRecyclerview == null) {
        break missingId;
      }

      // The container is the root view itself, so it is cast instead of looked up, since
      // findChildViewById searches only the root's descendants. No id is assigned for it; id still
      // holds search_cards_recyclerview, but nothing can break out of the block before the next
      // assignment.
      ConstraintLayout searchContainer = (ConstraintLayout) rootView;

      id = R.id.search_searchbar;
      View searchSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (searchSearchbar == null) {
        break missingId;
      }
      // This wraps the found view in its nested binding. Only the view's presence is checked here,
      // and exceptions from the nested bind propagate as they are.
      ViewSearchBarBinding binding_searchSearchbar = ViewSearchBarBinding.bind(searchSearchbar);

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's top view to be a
      // ConstraintLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, backButton, header,
          searchCardsRecyclerview, searchContainer, binding_searchSearchbar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
