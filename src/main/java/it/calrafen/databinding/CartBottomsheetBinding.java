/*
 * Binds the cart bottom sheet layout to typed references, so callers reach its header, close
 * buttons, empty-cart views, tabs, indicator views and view pager without repeated lookups. The
 * inflate methods inflate the layout and pass its root to bind. bind finds each required child by
 * id and wraps the collapse child in CartBottomsheetCollapseBinding. Only after every lookup
 * succeeds does it build an instance through the private constructor. A missing child stops the
 * search and throws an exception naming that id, so a returned binding has every field set.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.calrafen.R;

/**
 * Instances come only from bind, because the constructor is private. The public final fields keep
 * the views found at bind time, so replacing a view in the hierarchy later does not update them.
 */
public final class CartBottomsheetBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cartHeader;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView closeButtonHeader;

  /**
   * Holds a nested binding rather than a view: bind wraps the child with id collapse in
   * CartBottomsheetCollapseBinding. Its inner views are reached as collapse.openCartButton and so
   * on, and collapse.getRoot() returns the child view itself.
   */
  @NonNull
  public final CartBottomsheetCollapseBinding collapse;

  @NonNull
  public final ImageView emptyBackButton;

  @NonNull
  public final ImageView emptyCartImage;

  @NonNull
  public final TextView emptyCartTitle;

  @NonNull
  public final ConstraintLayout emptyHeader;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyTitleText;

  @NonNull
  public final LinearLayout expandedLayout;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * indicatorTabTwo and indicatorTabThree.
   */
  @NonNull
  public final View indicatorTabOne;

  @NonNull
  public final View indicatorTabThree;

  @NonNull
  public final View indicatorTabTwo;

  @NonNull
  public final LinearLayout indicatorsLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView titleCartShortText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so that bind is the only way to build a binding and does so only after checking every
   * view. It stores the arguments as given.
   */
  private CartBottomsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cartHeader, @NonNull ImageView closeButton,
      @NonNull ImageView closeButtonHeader, @NonNull CartBottomsheetCollapseBinding collapse,
      @NonNull ImageView emptyBackButton, @NonNull ImageView emptyCartImage,
      @NonNull TextView emptyCartTitle, @NonNull ConstraintLayout emptyHeader,
      @NonNull ConstraintLayout emptyLayout, @NonNull TextView emptyTitleText,
      @NonNull LinearLayout expandedLayout, @NonNull ConstraintLayout header,
      @NonNull View indicatorTabOne, @NonNull View indicatorTabThree, @NonNull View indicatorTabTwo,
      @NonNull LinearLayout indicatorsLayout, @NonNull TabLayout tabs,
      @NonNull TextView titleCartShortText, @NonNull TextView titleText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cartHeader = cartHeader;
    this.closeButton = closeButton;
    this.closeButtonHeader = closeButtonHeader;
    this.collapse = collapse;
    this.emptyBackButton = emptyBackButton;
    this.emptyCartImage = emptyCartImage;
    this.emptyCartTitle = emptyCartTitle;
    this.emptyHeader = emptyHeader;
    this.emptyLayout = emptyLayout;
    this.emptyTitleText = emptyTitleText;
    this.expandedLayout = expandedLayout;
    this.header = header;
    this.indicatorTabOne = indicatorTabOne;
    this.indicatorTabThree = indicatorTabThree;
    this.indicatorTabTwo = indicatorTabTwo;
    this.indicatorsLayout = indicatorsLayout;
    this.tabs = tabs;
    this.titleCartShortText = titleCartShortText;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to RelativeLayout, so callers can use
   * RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static CartBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent, which supplies its layout params, but the inflater
   * never attaches it; the view is added by hand only when attachToParent is true. That case
   * requires a non-null parent. Either way the result comes from bind, which throws if a required
   * child is missing.
   */
  @NonNull
  public static CartBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the returned view the inflated root. With
    // true, LayoutInflater.inflate would return the parent instead.
    View root = inflater.inflate(R.layout.cart_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartBottomsheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so on a break the variable id names the view that
    // was not found. Checks run in the listed order, so when several views are missing only the
    // first is reported.
    missingId: {
      id = R.id.cartHeader;
      ConstraintLayout cartHeader = ViewBindings.findChildViewById(rootView, id);
      if (cartHeader == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeButtonHeader;
      ImageView closeButtonHeader = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonHeader == null) {
        break missingId;
      }

      // Looked up as a plain View because only the binding built from it is kept.
      id = R.id.collapse;
      View collapse = ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups. If a view inside the collapse section
      // is missing, it throws its own exception and the lookups after this point never run.
      CartBottomsheetCollapseBinding binding_collapse = CartBottomsheetCollapseBinding.bind(collapse);

      id = R.id.emptyBackButton;
      ImageView emptyBackButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyBackButton == null) {
        break missingId;
      }

      id = R.id.emptyCartImage;
      ImageView emptyCartImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartImage == null) {
        break missingId;
      }

      id = R.id.emptyCartTitle;
      TextView emptyCartTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartTitle == null) {
        break missingId;
      }

      id = R.id.emptyHeader;
      ConstraintLayout emptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyTitleText;
      TextView emptyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleText == null) {
        break missingId;
      }

      id = R.id.expandedLayout;
      LinearLayout expandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedLayout == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.indicatorTabOne;
      View indicatorTabOne = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTabOne == null) {
        break missingId;
      }

      id = R.id.indicatorTabThree;
      View indicatorTabThree = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTabThree == null) {
        break missingId;
      }

      id = R.id.indicatorTabTwo;
      View indicatorTabTwo = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTabTwo == null) {
        break missingId;
      }

      id = R.id.indicatorsLayout;
      LinearLayout indicatorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.titleCartShortText;
      TextView titleCartShortText = ViewBindings.findChildViewById(rootView, id);
      if (titleCartShortText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout root is a
      // RelativeLayout and throws ClassCastException for any other type.
      return new CartBottomsheetBinding((RelativeLayout) rootView, cartHeader, closeButton,
          closeButtonHeader, binding_collapse, emptyBackButton, emptyCartImage, emptyCartTitle,
          emptyHeader, emptyLayout, emptyTitleText, expandedLayout, header, indicatorTabOne,
          indicatorTabThree, indicatorTabTwo, indicatorsLayout, tabs, titleCartShortText, titleText,
          viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing cartHeader is reported by name instead of as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
