/*
 * Turns the results screen's layout into an object holding typed references to its
 * ConstraintLayout root and seventeen child views, including a RecyclerView, a NestedScrollView
 * and several LinearLayout groups. inflate builds the view tree from the results layout and
 * delegates to bind. bind resolves every required child by resource id in declaration order and
 * constructs the holder only if none is absent. A failed lookup ends the binding with a
 * NullPointerException that carries the readable resource name of the first absent view. Every
 * reference is final and assigned once, so the holder keeps no other state and mirrors the view
 * tree exactly as it was inflated.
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

public final class ActivityResultsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; the static type is ConstraintLayout, so callers
   * get that class's API without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Declared as a TextView, so code that handles clicks on it works through the general View
   * listener methods rather than a Button type.
   */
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
  public final ImageButton scanButton;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final ImageButton sortButton;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so the only way to get an instance is bind, which checks each argument for null
   * before calling this constructor.
   */
  private ActivityResultsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView clearFiltersButton, @NonNull NestedScrollView contentScroll,
      @NonNull LinearLayout filterAppliedBox, @NonNull TextView filterAppliedLabel,
      @NonNull LinearLayout filterAppliedLayout, @NonNull TextView filterAppliedNumber,
      @NonNull ImageButton filterButton, @NonNull TextView promoDescription,
      @NonNull ImageView promoImage, @NonNull TextView promoTitle, @NonNull LinearLayout promoView,
      @NonNull TextView resultCountText, @NonNull ImageButton scanButton,
      @NonNull RecyclerView searchList, @NonNull ImageButton sortButton,
      @NonNull TextView titleText) {
    // The assignments follow the parameter order, which must match the argument order used in
    // bind; two swapped arguments of the same type, such as two TextViews, would still compile but
    // would point fields at the wrong views.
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

  @NonNull
  public static ActivityResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself; the parent, when given,
    // only supplies layout params. This lets bind run on the root before the caller decides where
    // it lives.
    View root = inflater.inflate(R.layout.activity_results, parent, false);
    // If attachToParent is true, the parent must be non-null; otherwise addView throws a
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource id can be reported.
    int id;
    missingId: {
      id = R.id.back_button;
      // Each lookup returns null when the layout lacks this id, and that breaks out at once, so
      // later ids are never searched.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clear_filters_button;
      TextView clearFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFiltersButton == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.filter_applied_box;
      LinearLayout filterAppliedBox = ViewBindings.findChildViewById(rootView, id);
      if (filterAppliedBox == null) {
        break missingId;
      }

      id = R.id.filter_applied_label;
      TextView filterAppliedLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterAppliedLabel == null) {
        break missingId;
      }

      id = R.id.filter_applied_layout;
      LinearLayout filterAppliedLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterAppliedLayout == null) {
        break missingId;
      }

      id = R.id.filter_applied_number;
      TextView filterAppliedNumber = ViewBindings.findChildViewById(rootView, id);
      if (filterAppliedNumber == null) {
        break missingId;
      }

      id = R.id.filter_button;
      ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.promo_description;
      TextView promoDescription = ViewBindings.findChildViewById(rootView, id);
      if (promoDescription == null) {
        break missingId;
      }

      id = R.id.promo_image;
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.promo_title;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.promo_view;
      LinearLayout promoView = ViewBindings.findChildViewById(rootView, id);
      if (promoView == null) {
        break missingId;
      }

      id = R.id.result_count_text;
      TextView resultCountText = ViewBindings.findChildViewById(rootView, id);
      if (resultCountText == null) {
        break missingId;
      }

      id = R.id.scan_button;
      ImageButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.sort_button;
      ImageButton sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast assumes the root view is a
      // ConstraintLayout; any other root throws a ClassCastException here instead of the
      // missing-view error.
      return new ActivityResultsBinding((ConstraintLayout) rootView, backButton,
          clearFiltersButton, contentScroll, filterAppliedBox, filterAppliedLabel,
          filterAppliedLayout, filterAppliedNumber, filterButton, promoDescription, promoImage,
          promoTitle, promoView, resultCountText, scanButton, searchList, sortButton, titleText);
    }
    // Reporting the full resource name rather than the int id makes the failure readable. For
    // example, "it.calrafen:id/search_list" is reported when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the id of the first lookup that failed, because each failure leaves the block
    // immediately.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
