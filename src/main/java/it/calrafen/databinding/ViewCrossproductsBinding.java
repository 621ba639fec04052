/*
 * Holds typed references to the view_crossproducts layout, whose root is a LinearLayout, so
 * callers reach its fifteen child views without repeated lookups. Both inflate overloads inflate
 * the layout and pass its root to bind, which looks up each child by ID in a fixed order and hands
 * them all to the private constructor. bind can also be called directly on a view that already
 * exists. Every field is final and assigned once, and an instance exists only when every lookup
 * succeeded.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import it.calrafen.R;

public final class ViewCrossproductsBinding implements ViewBinding {
  /**
   * The root of the layout, exposed only through getRoot. Each public field below refers to a view
   * found inside this root's subtree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button crossAddCartButton;

  @NonNull
  public final ConstraintLayout crossBox;

  @NonNull
  public final LinearLayout crossContentBox;

  @NonNull
  public final ImageView crossCoverImage;

  @NonNull
  public final TextView crossDescExpandedText;

  @NonNull
  public final TextView crossDescText;

  @NonNull
  public final ImageView crossDiscoverIcon;

  @NonNull
  public final TextView crossDiscoverText;

  @NonNull
  public final ViewPager crossImageList;

  @NonNull
  public final ConstraintLayout crossInfo;

  @NonNull
  public final TextView crossPriceText;

  @NonNull
  public final TextView crossSectionText;

  @NonNull
  public final TextView crossTitleText;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final ImageView dotsLine;

  /**
   * Private, so bind is the only way to get an instance. It runs no checks of its own and relies
   * on bind to pass only non-null views.
   */
  private ViewCrossproductsBinding(@NonNull LinearLayout rootView,
      @NonNull Button crossAddCartButton, @NonNull ConstraintLayout crossBox,
      @NonNull LinearLayout crossContentBox, @NonNull ImageView crossCoverImage,
      @NonNull TextView crossDescExpandedText, @NonNull TextView crossDescText,
      @NonNull ImageView crossDiscoverIcon, @NonNull TextView crossDiscoverText,
      @NonNull ViewPager crossImageList, @NonNull ConstraintLayout crossInfo,
      @NonNull TextView crossPriceText, @NonNull TextView crossSectionText,
      @NonNull TextView crossTitleText, @NonNull LinearLayout dotsLayout,
      @NonNull ImageView dotsLine) {
    this.rootView = rootView;
    this.crossAddCartButton = crossAddCartButton;
    this.crossBox = crossBox;
    this.crossContentBox = crossContentBox;
    this.crossCoverImage = crossCoverImage;
    this.crossDescExpandedText = crossDescExpandedText;
    this.crossDescText = crossDescText;
    this.crossDiscoverIcon = crossDiscoverIcon;
    this.crossDiscoverText = crossDiscoverText;
    this.crossImageList = crossImageList;
    this.crossInfo = crossInfo;
    this.crossPriceText = crossPriceText;
    this.crossSectionText = crossSectionText;
    this.crossTitleText = crossTitleText;
    this.dotsLayout = dotsLayout;
    this.dotsLine = dotsLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ parameters from the XML are ignored and the view
   * is attached nowhere. The caller must add getRoot() to a view tree.
   */
  @NonNull
  public static ViewCrossproductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrossproductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it. Attaching is
    // always false here and done by the addView below, so inflate returns the inflated root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.view_crossproducts, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException. With
      // false, a null parent is accepted.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all fifteen IDs, not only one inflated above. The root
   * itself must be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ViewCrossproductsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id naming exactly the
    // view that was absent. Because lookups run in this order, only the first missing ID is
    // reported. For example, if crossAddCartButton and crossBox are found but crossContentBox is
    // not, the break exits with id equal to R.id.crossContentBox.
    missingId: {
      id = R.id.crossAddCartButton;
      // The lookup is generic and takes its type from this variable. A view with this ID but a
      // different class therefore fails here with ClassCastException rather than being reported as
      // missing.
      Button crossAddCartButton = ViewBindings.findChildViewById(rootView, id);
      if (crossAddCartButton == null) {
        break missingId;
      }

      id = R.id.crossBox;
      ConstraintLayout crossBox = ViewBindings.findChildViewById(rootView, id);
      if (crossBox == null) {
        break missingId;
      }

      id = R.id.crossContentBox;
      LinearLayout crossContentBox = ViewBindings.findChildViewById(rootView, id);
      if (crossContentBox == null) {
        break missingId;
      }

      id = R.id.crossCoverImage;
      ImageView crossCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (crossCoverImage == null) {
        break missingId;
      }

      id = R.id.crossDescExpandedText;
      TextView crossDescExpandedText = ViewBindings.findChildViewById(rootView, id);
      if (crossDescExpandedText == null) {
        break missingId;
      }

      id = R.id.crossDescText;
      TextView crossDescText = ViewBindings.findChildViewById(rootView, id);
      if (crossDescText == null) {
        break missingId;
      }

      id = R.id.crossDiscoverIcon;
      ImageView crossDiscoverIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossDiscoverIcon == null) {
        break missingId;
      }

      id = R.id.crossDiscoverText;
      TextView crossDiscoverText = ViewBindings.findChildViewById(rootView, id);
      if (crossDiscoverText == null) {
        break missingId;
      }

      id = R.id.crossImageList;
      ViewPager crossImageList = ViewBindings.findChildViewById(rootView, id);
      if (crossImageList == null) {
        break missingId;
      }

      id = R.id.crossInfo;
      ConstraintLayout crossInfo = ViewBindings.findChildViewById(rootView, id);
      if (crossInfo == null) {
        break missingId;
      }

      id = R.id.crossPriceText;
      TextView crossPriceText = ViewBindings.findChildViewById(rootView, id);
      if (crossPriceText == null) {
        break missingId;
      }

      id = R.id.crossSectionText;
      TextView crossSectionText = ViewBindings.findChildViewById(rootView, id);
      if (crossSectionText == null) {
        break missingId;
      }

      id = R.id.crossTitleText;
      TextView crossTitleText = ViewBindings.findChildViewById(rootView, id);
      if (crossTitleText == null) {
        break missingId;
      }

      id = R.id.dotsLayout;
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.dotsLine;
      ImageView dotsLine = ViewBindings.findChildViewById(rootView, id);
      if (dotsLine == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view. The cast of rootView is the only
      // check on the root's own type.
      return new ViewCrossproductsBinding((LinearLayout) rootView, crossAddCartButton, crossBox,
          crossContentBox, crossCoverImage, crossDescExpandedText, crossDescText, crossDiscoverIcon,
          crossDiscoverText, crossImageList, crossInfo, crossPriceText, crossSectionText,
          crossTitleText, dotsLayout, dotsLine);
    }
    // The label and this local can share the name missingId, because Java keeps labels and
    // variables apart. getResourceName turns the numeric ID into its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported by this exception, never by a null return, so bind never returns
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
