/*
 * Binds the fragment_search_filter layout, a LinearLayout holding apply, cancel, clear and close
 * controls, a title and two RecyclerViews: filterAppliedList and filterList. The inflate methods
 * create the view tree and hand it to bind, and bind may also be called on a tree already
 * inflated. bind resolves every view by ID and returns an instance that never changes, or throws a
 * NullPointerException naming the first absent ID.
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

public final class FragmentSearchFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView clearFiltersButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * This list and filterList are separate RecyclerViews, found by different IDs; each must be
   * present for bind to succeed.
   */
  @NonNull
  public final RecyclerView filterAppliedList;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private FragmentSearchFilterBinding(@NonNull LinearLayout rootView, @NonNull Button applyButton,
      @NonNull Button cancelButton, @NonNull TextView clearFiltersButton,
      @NonNull ImageView closeButton, @NonNull RecyclerView filterAppliedList,
      @NonNull RecyclerView filterList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.clearFiltersButton = clearFiltersButton;
    this.closeButton = closeButton;
    this.filterAppliedList = filterAppliedList;
    this.filterList = filterList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params keeps root equal to the layout's own top view, which
    // bind later casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_search_filter, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFilterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // The checks run in a fixed, alphabetical order. If both cancelButton and filterList are
    // missing, the exception names cancelButton and the later lookups never run.
    missingId: {
      id = R.id.applyButton;
      // findChildViewById searches only the descendants of rootView and returns null when no view
      // has the ID. A view of an unrelated class would fail on assignment with ClassCastException.
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.clearFiltersButton;
      TextView clearFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFiltersButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.filterAppliedList;
      RecyclerView filterAppliedList = ViewBindings.findChildViewById(rootView, id);
      if (filterAppliedList == null) {
        break missingId;
      }

      id = R.id.filterList;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the layout's top view to be
      // a LinearLayout.
      return new FragmentSearchFilterBinding((LinearLayout) rootView, applyButton, cancelButton,
          clearFiltersButton, closeButton, filterAppliedList, filterList, titleText);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
