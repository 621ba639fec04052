/*
 * Gives the product screen typed, ready-made references to its views, so callers do not repeat
 * lookups. Both inflate overloads finish in bind, and a caller that already has an inflated tree
 * can call bind directly. bind searches the root for each required ID in a fixed order. A child
 * that carries its own layout is passed to that layout's binding class, and the first ID that is
 * not found aborts the whole call. The finished object only holds references assigned once in the
 * private constructor, and getRoot returns the CoordinatorLayout at the top of the tree.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import it.calrafen.R;

/**
 * As a ViewBinding, callers can reach the top view through getRoot without knowing the concrete
 * class. Every public field is final and non-null, so an instance is a fixed snapshot of the tree
 * that was handed to bind.
 */
public final class FragmentProductBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This and the other fields typed as View...Binding or Product...Binding are nested binding
   * objects, so a caller reaches their children as buybox.someView rather than looking them up
   * again.
   */
  @NonNull
  public final ViewProductBuyboxBinding buybox;

  @NonNull
  public final ViewProductBuymoreoptionBinding buymoreoption;

  @NonNull
  public final FrameLayout cartFrame;

  @NonNull
  public final ViewProductCoverBinding cover;

  @NonNull
  public final ViewProductDescriptionBinding description;

  @NonNull
  public final View expandedBg;

  @NonNull
  public final ViewProductFooterBinding footer;

  @NonNull
  public final ViewProductHeaderBinding header;

  @NonNull
  public final ViewProductGeneralinfoBinding info;

  /**
   * This is the same object as rootView: bind fills it by casting the root instead of by a lookup,
   * so no child ID is needed for it.
   */
  @NonNull
  public final CoordinatorLayout productDetailLayout;

  @NonNull
  public final ViewPager productImageSliderExpanded;

  @NonNull
  public final NestedScrollView productScrollView;

  /**
   * Typed as LinearLayout because bind assigns the found view to a LinearLayout variable; changing
   * the widget in the layout means changing this type too.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final ViewProductReviewBinding review;

  @NonNull
  public final ViewProductSuggestionsBinding suggestions;

  @NonNull
  public final ProductTabsBinding tabs;

  @NonNull
  public final ProductTabAuthorBinding tabsAuthorBiography;

  @NonNull
  public final ProductTabDetailsBinding tabsDetails;

  @NonNull
  public final ViewProductSellerreviewBinding viewProductSellerreview;

  private FragmentProductBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewProductBuyboxBinding buybox, @NonNull ViewProductBuymoreoptionBinding buymoreoption,
      @NonNull FrameLayout cartFrame, @NonNull ViewProductCoverBinding cover,
      @NonNull ViewProductDescriptionBinding description, @NonNull View expandedBg,
      @NonNull ViewProductFooterBinding footer, @NonNull ViewProductHeaderBinding header,
      @NonNull ViewProductGeneralinfoBinding info, @NonNull CoordinatorLayout productDetailLayout,
      @NonNull ViewPager productImageSliderExpanded, @NonNull NestedScrollView productScrollView,
      @NonNull LinearLayout relativeLayout, @NonNull ViewProductReviewBinding review,
      @NonNull ViewProductSuggestionsBinding suggestions, @NonNull ProductTabsBinding tabs,
      @NonNull ProductTabAuthorBinding tabsAuthorBiography, @NonNull ProductTabDetailsBinding tabsDetails,
      @NonNull ViewProductSellerreviewBinding viewProductSellerreview) {
    this.rootView = rootView;
    this.buybox = buybox;
    this.buymoreoption = buymoreoption;
    this.cartFrame = cartFrame;
    this.cover = cover;
    this.description = description;
    this.expandedBg = expandedBg;
    this.footer = footer;
    this.header = header;
    this.info = info;
    this.productDetailLayout = productDetailLayout;
    this.productImageSliderExpanded = productImageSliderExpanded;
    this.productScrollView = productScrollView;
    this.relativeLayout = relativeLayout;
    this.review = review;
    this.suggestions = suggestions;
    this.tabs = tabs;
    this.tabsAuthorBiography = tabsAuthorBiography;
    this.tabsDetails = tabsDetails;
    this.viewProductSellerreview = viewProductSellerreview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without a parent's layout params and
    // is attached nowhere; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false and then added by hand. Inflating with true would
    // return the parent instead of the layout's root, and bind would then search and cast the
    // wrong view. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that was not
    // found. Only a run in which every lookup succeeds reaches the return inside the block.
    missingId: {
      id = R.id.buybox;
      // findChildViewById searches rootView's descendants for the ID and gives null when the
      // layout has no such view.
      View buybox = ViewBindings.findChildViewById(rootView, id);
      if (buybox == null) {
        break missingId;
      }
      // The nested bind runs its own lookups on this child and can throw for views missing inside
      // it, before the remaining IDs here are checked.
      ViewProductBuyboxBinding binding_buybox = ViewProductBuyboxBinding.bind(buybox);

      id = R.id.buymoreoption;
      View buymoreoption = ViewBindings.findChildViewById(rootView, id);
      if (buymoreoption == null) {
        break missingId;
      }
      ViewProductBuymoreoptionBinding binding_buymoreoption = ViewProductBuymoreoptionBinding.bind(buymoreoption);

      id = R.id.cartFrame;
      // The generic result is assigned to FrameLayout, so a view with this ID of another type
      // fails with ClassCastException, not through the missing-ID path.
      FrameLayout cartFrame = ViewBindings.findChildViewById(rootView, id);
      if (cartFrame == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }
      ViewProductCoverBinding binding_cover = ViewProductCoverBinding.bind(cover);

      id = R.id.description;
      View description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      ViewProductDescriptionBinding binding_description = ViewProductDescriptionBinding.bind(description);

      id = R.id.expandedBg;
      View expandedBg = ViewBindings.findChildViewById(rootView, id);
      if (expandedBg == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ViewProductFooterBinding binding_footer = ViewProductFooterBinding.bind(footer);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewProductHeaderBinding binding_header = ViewProductHeaderBinding.bind(header);

      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      ViewProductGeneralinfoBinding binding_info = ViewProductGeneralinfoBinding.bind(info);

      // Casting the root here means a root that is not a CoordinatorLayout throws
      // ClassCastException, but only after all earlier lookups have passed.
      CoordinatorLayout productDetailLayout = (CoordinatorLayout) rootView;

      id = R.id.productImageSliderExpanded;
      ViewPager productImageSliderExpanded = ViewBindings.findChildViewById(rootView, id);
      if (productImageSliderExpanded == null) {
        break missingId;
      }

      id = R.id.productScrollView;
      NestedScrollView productScrollView = ViewBindings.findChildViewById(rootView, id);
      if (productScrollView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      LinearLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.review;
      View review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }
      ViewProductReviewBinding binding_review = ViewProductReviewBinding.bind(review);

      id = R.id.suggestions;
      View suggestions = ViewBindings.findChildViewById(rootView, id);
      if (suggestions == null) {
        break missingId;
      }
      ViewProductSuggestionsBinding binding_suggestions = ViewProductSuggestionsBinding.bind(suggestions);

      id = R.id.tabs;
      View tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      ProductTabsBinding binding_tabs = ProductTabsBinding.bind(tabs);

      id = R.id.tabsAuthorBiography;
      View tabsAuthorBiography = ViewBindings.findChildViewById(rootView, id);
      if (tabsAuthorBiography == null) {
        break missingId;
      }
      ProductTabAuthorBinding binding_tabsAuthorBiography = ProductTabAuthorBinding.bind(tabsAuthorBiography);

      id = R.id.tabsDetails;
      View tabsDetails = ViewBindings.findChildViewById(rootView, id);
      if (tabsDetails == null) {
        break missingId;
      }
      ProductTabDetailsBinding binding_tabsDetails = ProductTabDetailsBinding.bind(tabsDetails);

      // The resource ID is view_product_sellerreview, while the field uses the camel-case form
      // viewProductSellerreview.
      id = R.id.view_product_sellerreview;
      View viewProductSellerreview = ViewBindings.findChildViewById(rootView, id);
      if (viewProductSellerreview == null) {
        break missingId;
      }
      ViewProductSellerreviewBinding binding_viewProductSellerreview = ViewProductSellerreviewBinding.bind(viewProductSellerreview);

      // Both the root and productDetailLayout receive the same cast root view.
      return new FragmentProductBinding((CoordinatorLayout) rootView, binding_buybox,
          binding_buymoreoption, cartFrame, binding_cover, binding_description, expandedBg,
          binding_footer, binding_header, binding_info, productDetailLayout,
          productImageSliderExpanded, productScrollView, relativeLayout, binding_review,
          binding_suggestions, binding_tabs, binding_tabsAuthorBiography, binding_tabsDetails,
          binding_viewProductSellerreview);
    }
    // getResourceName returns the qualified package:id/entry form, so the message identifies
    // exactly which ID the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; the text is the only detail given
    // about the failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
