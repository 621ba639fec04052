/*
 * Wraps the view_home_footer layout: a LinearLayout tab bar holding five tabs, each with a
 * LinearLayout button, an ImageView icon and a TextView label, plus a cart badge text. inflate
 * creates the tree and bind looks up all sixteen children by ID before calling the private
 * constructor. The tabbar field is not looked up; it is the root view itself. Fields never change
 * after construction, so each binding stays tied to one inflated footer.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * Seventeen of the eighteen views are distinct children. tabbar and getRoot() return the same
 * LinearLayout object.
 */
public final class ViewHomeFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView searched for before any tab, so if it is missing it is reported ahead of any
   * missing tab view.
   */
  @NonNull
  public final TextView cartBadge;

  /**
   * The tab buttons are typed LinearLayout. A view with a button ID that is not a LinearLayout
   * throws ClassCastException at assignment in bind rather than producing the missing-ID message.
   */
  @NonNull
  public final LinearLayout cartButton;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final TextView cartLabel;

  @NonNull
  public final LinearLayout homeButton;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextView homeLabel;

  @NonNull
  public final LinearLayout profileButton;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final TextView profileLabel;

  @NonNull
  public final LinearLayout searchButton;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchLabel;

  @NonNull
  public final LinearLayout storesButton;

  @NonNull
  public final ImageView storesIcon;

  @NonNull
  public final TextView storesLabel;

  /**
   * Set from rootView in bind, not from a child lookup, so it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout tabbar;

  /**
   * All arguments must be non-null. bind only calls this after every lookup has returned a view.
   */
  private ViewHomeFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView cartBadge,
      @NonNull LinearLayout cartButton, @NonNull ImageView cartIcon, @NonNull TextView cartLabel,
      @NonNull LinearLayout homeButton, @NonNull ImageView homeIcon, @NonNull TextView homeLabel,
      @NonNull LinearLayout profileButton, @NonNull ImageView profileIcon,
      @NonNull TextView profileLabel, @NonNull LinearLayout searchButton,
      @NonNull ImageView searchIcon, @NonNull TextView searchLabel,
      @NonNull LinearLayout storesButton, @NonNull ImageView storesIcon,
      @NonNull TextView storesLabel, @NonNull LinearLayout tabbar) {
    this.rootView = rootView;
    this.cartBadge = cartBadge;
    this.cartButton = cartButton;
    this.cartIcon = cartIcon;
    this.cartLabel = cartLabel;
    this.homeButton = homeButton;
    this.homeIcon = homeIcon;
    this.homeLabel = homeLabel;
    this.profileButton = profileButton;
    this.profileIcon = profileIcon;
    this.profileLabel = profileLabel;
    this.searchButton = searchButton;
    this.searchIcon = searchIcon;
    this.searchLabel = searchLabel;
    this.storesButton = storesButton;
    this.storesIcon = storesIcon;
    this.storesLabel = storesLabel;
    this.tabbar = tabbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the footer's root LayoutParams are not built from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false makes inflate return the footer's root rather than parent. Parent, if
    // given, only supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.view_home_footer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeFooterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run cartBadge first, then button, icon and label for cart, home, profile, search
      // and stores in turn. id is overwritten before each one, so a break leaves it at the failing
      // ID. For example, if both homeIcon and storesLabel are absent, the search stops at homeIcon
      // and storesLabel is never checked.
      id = R.id.cartBadge;
      TextView cartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
        break missingId;
      }

      id = R.id.cartButton;
      LinearLayout cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.cartIcon;
      // Icons must be ImageViews; a view with this ID of another class throws ClassCastException
      // at this assignment.
      ImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.cartLabel;
      TextView cartLabel = ViewBindings.findChildViewById(rootView, id);
      if (cartLabel == null) {
        break missingId;
      }

      id = R.id.homeButton;
      LinearLayout homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.homeIcon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.homeLabel;
      TextView homeLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeLabel == null) {
        break missingId;
      }

      id = R.id.profileButton;
      LinearLayout profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profileLabel;
      TextView profileLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileLabel == null) {
        break missingId;
      }

      id = R.id.searchButton;
      // A missing searchButton stops the search here even when the search icon and label exist.
      LinearLayout searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchLabel;
      TextView searchLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchLabel == null) {
        break missingId;
      }

      id = R.id.storesButton;
      LinearLayout storesButton = ViewBindings.findChildViewById(rootView, id);
      if (storesButton == null) {
        break missingId;
      }

      id = R.id.storesIcon;
      ImageView storesIcon = ViewBindings.findChildViewById(rootView, id);
      if (storesIcon == null) {
        break missingId;
      }

      id = R.id.storesLabel;
      TextView storesLabel = ViewBindings.findChildViewById(rootView, id);
      if (storesLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, before the constructor call
      // repeats the same cast.
      LinearLayout tabbar = (LinearLayout) rootView;

      // rootView is passed twice, once as the root and once as tabbar, so both fields hold the
      // same view.
      return new ViewHomeFooterBinding((LinearLayout) rootView, cartBadge, cartButton, cartIcon,
          cartLabel, homeButton, homeIcon, homeLabel, profileButton, profileIcon, profileLabel,
          searchButton, searchIcon, searchLabel, storesButton, storesIcon, storesLabel, tabbar);
    }
    // getResourceName turns the failing ID into its package:type/entry form, so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
