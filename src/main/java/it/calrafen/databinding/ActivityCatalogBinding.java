/*
 * Turns the catalog screen's layout into an object holding typed references to its
 * ConstraintLayout root and ten child views. Either inflate method builds the view tree from the
 * catalog layout and passes it to bind. bind looks up each required child by resource id in a
 * fixed order and creates the instance only when every lookup succeeds; otherwise it throws an
 * exception naming the first absent id. The references are final and set once by the private
 * constructor, so an instance holds no other state.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tuann.floatingactionbuttonexpandable.FloatingActionButtonExpandable;

import it.calrafen.R;

public final class ActivityCatalogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout, so callers can pass
   * it to setContentView or add it to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView cartBadge;

  @NonNull
  public final RelativeLayout cartButton;

  @NonNull
  public final ImageButton filterButton;

  @NonNull
  public final ImageButton scanButton;

  @NonNull
  public final FloatingActionButtonExpandable searchButton;

  @NonNull
  public final FloatingActionButtonExpandable subcategoryButton;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which passes in only references whose lookups
   * returned non-null.
   */
  private ActivityCatalogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView cartBadge, @NonNull RelativeLayout cartButton,
      @NonNull ImageButton filterButton, @NonNull ImageButton scanButton,
      @NonNull FloatingActionButtonExpandable searchButton,
      @NonNull FloatingActionButtonExpandable subcategoryButton, @NonNull TabLayout tabs,
      @NonNull TextView titleText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cartBadge = cartBadge;
    this.cartButton = cartButton;
    this.filterButton = filterButton;
    this.scanButton = scanButton;
    this.searchButton = searchButton;
    this.subcategoryButton = subcategoryButton;
    this.tabs = tabs;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent is used only to build the root's layout
    // params; attaching happens explicitly below. When attachToParent is true the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource id can be reported.
    int id;
    missingId: {
      id = R.id.back_button;
      // The lookup returns null when no view with this id exists, which sends control to the error
      // path below.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cart_badge;
      TextView cartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
        break missingId;
      }

      id = R.id.cart_button;
      RelativeLayout cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.filter_button;
      ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.scan_button;
      ImageButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.search_button;
      FloatingActionButtonExpandable searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.subcategory_button;
      FloatingActionButtonExpandable subcategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryButton == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException rather than the missing-view error.
      return new ActivityCatalogBinding((ConstraintLayout) rootView, backButton, cartBadge,
          cartButton, filterButton, scanButton, searchButton, subcategoryButton, tabs, titleText,
          viewPager);
    }
    // The name comes in "package:type/entry" form; a missing tabs view yields
    // "it.calrafen:id/tabs".
    String missingId = rootView.getResources().getResourceName(id);
    // The block is left at the first failed lookup, so id still holds that id and the views after
    // it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
