/*
 * Holds typed references to the views of the fragment_results layout: the back, filter, sort and
 * scan buttons, the applied-filter block, the promo block, the result count and the result list.
 * Callers either inflate the layout with one of the two inflate methods, which both end in bind,
 * or call bind on a view tree that is already inflated. bind finds every required child by ID and
 * stops at the first one that is absent, throwing a NullPointerException that names it. Otherwise
 * it passes all of them to the private constructor. Instances never change after construction, and
 * getRoot returns the layout's top view so a fragment or container can attach it.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentResultsBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView clearFiltersButton;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final LinearLayout filterAppliedBox;

  @NonNull
  public final TextView filterAppliedLabel;

  @NonNull
  public final LinearLayout filterAppliedLayout;

  @NonNull
  public final TextView filterAppliedNumber;

  @NonNull
  public final ImageButton filterButton;

  @NonNull
  public final TextView promoDescription;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final TextView promoTitle;

  @NonNull
  public final LinearLayout promoView;

  @NonNull
  public final TextView resultCountText;

  @NonNull
  public final ImageView resultInfoButton;

  @NonNull
  public final ImageButton scanButton;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final ImageButton sortButton;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private FragmentResultsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView clearFiltersButton, @NonNull NestedScrollView contentScroll,
      @NonNull LinearLayout filterAppliedBox, @NonNull TextView filterAppliedLabel,
      @NonNull LinearLayout filterAppliedLayout, @NonNull TextView filterAppliedNumber,
      @NonNull ImageButton filterButton, @NonNull TextView promoDescription,
      @NonNull ImageView promoImage, @NonNull TextView promoTitle, @NonNull LinearLayout promoView,
      @NonNull TextView resultCountText, @NonNull ImageView resultInfoButton,
      @NonNull ImageButton scanButton, @NonNull RecyclerView searchList,
      @NonNull ImageButton sortButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearFiltersButton = clearFiltersButton;
    this.contentScroll = contentScroll;
    this.filterAppliedBox = filterAppliedBox;
    this.filterAppliedLabel = filterAppliedLabel;
    this.filterAppliedLayout = filterAppliedLayout;
    this.filterAppliedNumber = filterAppliedNumber;
    this.filterButton = filterButton;
    this.promoDescription = promoDescription;
    this.promoImage = promoImage;
    this.promoTitle = promoTitle;
    this.promoView = promoView;
    this.resultCountText = resultCountText;
    this.resultInfoButton = resultInfoButton;
    this.scanButton = scanButton;
    this.searchList = searchList;
    this.sortButton = sortButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are dropped and nothing is attached; the caller places the returned root
   * itself.
   */
  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while attachToRoot
    // false makes the call return the layout's own top view rather than parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_results, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are looked up one by one in a fixed order, alphabetical by ID. If both promoTitle
   * and titleText are absent, the exception names promoTitle, and titleText is never searched for.
   */
  @NonNull
  public static FragmentResultsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // id is reassigned just before each lookup, so when control leaves the block early, id still
    // holds the ID of the lookup that failed.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null rather than throwing when no view has the ID. The result is assigned to the declared
      // type, so a view of an unrelated class would fail with ClassCastException.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clearFiltersButton;
      TextView clearFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFiltersButton == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.filterAppliedBox;
      LinearLayout filterAppliedBox = ViewBindings.findChildViewById(rootView, id);
      if (filterAppliedBox == null) {
        break missingId;
      }

      id = R.id.filterAppliedLabel;
      TextView filterAppliedLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterAppliedLabel == null) {
        break missingId;
      }

      id = R.id.filterAppliedLayout;
      LinearLayout filterAppliedLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterAppliedLayout == null) {
        break missingId;
      }

      id = R.id.filterAppliedNumber;
      TextView filterAppliedNumber = ViewBindings.findChildViewById(rootView, id);
      if (filterAppliedNumber == null) {
        break missingId;
      }

      id = R.id.filterButton;
      ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.promoDescription;
      TextView promoDescription = ViewBindings.findChildViewById(rootView, id);
      if (promoDescription == null) {
        break missingId;
      }

      id = R.id.promoImage;
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.promoTitle;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.promoView;
      LinearLayout promoView = ViewBindings.findChildViewById(rootView, id);
      if (promoView == null) {
        break missingId;
      }

      id = R.id.resultCountText;
      TextView resultCountText = ViewBindings.findChildViewById(rootView, id);
      if (resultCountText == null) {
        break missingId;
      }

      id = R.id.resultInfoButton;
      ImageView resultInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (resultInfoButton == null) {
        break missingId;
      }

      id = R.id.scanButton;
      ImageButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.searchList;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.sortButton;
      ImageButton sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is reached only when all eighteen lookups have found a view. The cast assumes the
      // layout's top view is a ConstraintLayout; any other root class would throw
      // ClassCastException here instead of the missing-view exception.
      return new FragmentResultsBinding((ConstraintLayout) rootView, backButton, clearFiltersButton,
          contentScroll, filterAppliedBox, filterAppliedLabel, filterAppliedLayout,
          filterAppliedNumber, filterButton, promoDescription, promoImage, promoTitle, promoView,
          resultCountText, resultInfoButton, scanButton, searchList, sortButton, titleText);
    }
    // Turns the numeric ID into its resource name, such as it.calrafen:id/titleText, so the
    // exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is either built complete or not built at all, so a caller never gets an instance
    // holding a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
