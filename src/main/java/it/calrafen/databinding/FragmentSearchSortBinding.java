/*
 * Binds the fragment_search_sort layout, a LinearLayout holding apply, cancel and close controls,
 * a title and the sort RecyclerView. The inflate methods build the view tree and pass it to bind,
 * and bind can also be called on a tree already inflated. bind finds each view by ID and returns
 * an instance that never changes, or throws a NullPointerException naming the first missing ID.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentSearchSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView sortList;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already rejected nulls.
   */
  private FragmentSearchSortBinding(@NonNull LinearLayout rootView, @NonNull Button applyButton,
      @NonNull Button cancelButton, @NonNull ImageView closeButton, @NonNull RecyclerView sortList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.sortList = sortList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent and still
    // returns the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_search_sort, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSortBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // The five lookups run in alphabetical order by ID, so when several views are absent only the
    // first one, such as applyButton before sortList, is reported.
    missingId: {
      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.sortList;
      RecyclerView sortList = ViewBindings.findChildViewById(rootView, id);
      if (sortList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's top view to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new FragmentSearchSortBinding((LinearLayout) rootView, applyButton, cancelButton,
          closeButton, sortList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
