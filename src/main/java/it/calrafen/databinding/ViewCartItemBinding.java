/*
 * Binds the cart item layout, which has product, category, availability, price, quantity and gift
 * card views, to typed public fields. inflate creates the tree, and bind finds 34 required
 * descendants by id in a fixed order. The root is cast to ConstraintLayout only when the holder is
 * constructed, after every lookup has succeeded. The result holds references to the views and does
 * no further lookups, so callers read and update the views through these fields directly.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * One instance belongs to one inflated tree. Its fields are final and point at views inside that
 * tree, so binding a second tree requires a second instance.
 */
public final class ViewCartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final TextView authorOfText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ImageView availabilityCircle;

  @NonNull
  public final TextView availabilitySarchText;

  @NonNull
  public final TextView availabilityText;

  @NonNull
  public final ImageView bgBlur;

  /**
   * Found through the id cart_item_container, not through an id spelled like this field. Renaming
   * either side needs the matching change in bind.
   */
  @NonNull
  public final ConstraintLayout cartItemContainer;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TextView dedicationTitle;

  /**
   * Declared as ImageView, so the element with this id in the layout must be an ImageView or a
   * subclass of it, or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView deleteButton;

  /**
   * Typed as plain View, so any element kind with this id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView giftcardDate;

  @NonNull
  public final View giftcardDivider;

  @NonNull
  public final TextView giftcardEmail;

  @NonNull
  public final ConstraintLayout giftcardLayout;

  @NonNull
  public final TextView giftcardMessage;

  @NonNull
  public final TextView giftcardPrice;

  @NonNull
  public final TextView giftcardSignature;

  /**
   * Guidelines are looked up like any other child, so removing one from the layout makes bind
   * throw, just as removing a visible view would.
   */
  @NonNull
  public final Guideline guidelineDivision;

  @NonNull
  public final Guideline guidelineHorizontalDivision;

  /**
   * Despite its name, this is typed as ImageView, not ImageButton. The assignment in bind casts to
   * that type.
   */
  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final ImageView infoTooltipButton;

  @NonNull
  public final View insideItemDivider;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final ImageButton removeButton;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional and many share a type, such as the TextViews. A new view must take
   * the same position here and in the call at the end of bind, or two fields can silently receive
   * each other's views.
   */
  private ViewCartItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton addButton,
      @NonNull TextView authorOfText, @NonNull TextView authorText,
      @NonNull ImageView availabilityCircle, @NonNull TextView availabilitySarchText,
      @NonNull TextView availabilityText, @NonNull ImageView bgBlur,
      @NonNull ConstraintLayout cartItemContainer, @NonNull ImageView categoryImage,
      @NonNull LinearLayout categoryLayout, @NonNull TextView categoryTitle,
      @NonNull TextView dedicationTitle, @NonNull ImageView deleteButton, @NonNull View divider,
      @NonNull TextView giftcardDate, @NonNull View giftcardDivider,
      @NonNull TextView giftcardEmail, @NonNull ConstraintLayout giftcardLayout,
      @NonNull TextView giftcardMessage, @NonNull TextView giftcardPrice,
      @NonNull TextView giftcardSignature, @NonNull Guideline guidelineDivision,
      @NonNull Guideline guidelineHorizontalDivision, @NonNull ImageView imageButton,
      @NonNull ImageView infoTooltipButton, @NonNull View insideItemDivider,
      @NonNull TextView originalPriceText, @NonNull TextView percentageText,
      @NonNull ImageView photoImageView, @NonNull TextView pointText, @NonNull TextView priceText,
      @NonNull TextView quantityText, @NonNull ImageButton removeButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.authorOfText = authorOfText;
    this.authorText = authorText;
    this.availabilityCircle = availabilityCircle;
    this.availabilitySarchText = availabilitySarchText;
    this.availabilityText = availabilityText;
    this.bgBlur = bgBlur;
    this.cartItemContainer = cartItemContainer;
    this.categoryImage = categoryImage;
    this.categoryLayout = categoryLayout;
    this.categoryTitle = categoryTitle;
    this.dedicationTitle = dedicationTitle;
    this.deleteButton = deleteButton;
    this.divider = divider;
    this.giftcardDate = giftcardDate;
    this.giftcardDivider = giftcardDivider;
    this.giftcardEmail = giftcardEmail;
    this.giftcardLayout = giftcardLayout;
    this.giftcardMessage = giftcardMessage;
    this.giftcardPrice = giftcardPrice;
    this.giftcardSignature = giftcardSignature;
    this.guidelineDivision = guidelineDivision;
    this.guidelineHorizontalDivision = guidelineHorizontalDivision;
    this.imageButton = imageButton;
    this.infoTooltipButton = infoTooltipButton;
    this.insideItemDivider = insideItemDivider;
    this.originalPriceText = originalPriceText;
    this.percentageText = percentageText;
    this.photoImageView = photoImageView;
    this.pointText = pointText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.removeButton = removeButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a tree that is not attached to anything. The caller must add getRoot() to a parent
   * itself.
   */
  @NonNull
  public static ViewCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, and parent is used only for LayoutParams.
    // With attachToParent true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCartItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with a break. id
    // is always set just before each search, so after a break it holds the id that failed.
    missingId: {
      // findChildViewById is generic, and its result is cast to the declared type on assignment. A
      // view that exists but has a different class throws ClassCastException here, not the
      // missing-view exception.
      id = R.id.addButton;
      ImageButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.authorOfText;
      TextView authorOfText = ViewBindings.findChildViewById(rootView, id);
      if (authorOfText == null) {
        break missingId;
      }

      id = R.id.authorText;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.availabilityCircle;
      ImageView availabilityCircle = ViewBindings.findChildViewById(rootView, id);
      if (availabilityCircle == null) {
        break missingId;
      }

      id = R.id.availabilitySarchText;
      TextView availabilitySarchText = ViewBindings.findChildViewById(rootView, id);
      if (availabilitySarchText == null) {
        break missingId;
      }

      id = R.id.availabilityText;
      TextView availabilityText = ViewBindings.findChildViewById(rootView, id);
      if (availabilityText == null) {
        break missingId;
      }

      id = R.id.bgBlur;
      ImageView bgBlur = ViewBindings.findChildViewById(rootView, id);
      if (bgBlur == null) {
        break missingId;
      }

      // The resource id uses snake case while the local and field use camel case. Only the id has
      // to match the layout XML.
      id = R.id.cart_item_container;
      ConstraintLayout cartItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartItemContainer == null) {
        break missingId;
      }

      id = R.id.categoryImage;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.dedicationTitle;
      TextView dedicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (dedicationTitle == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // A missing divider is treated the same as a missing button: every one of the 34 lookups is
      // required.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.giftcardDate;
      TextView giftcardDate = ViewBindings.findChildViewById(rootView, id);
      if (giftcardDate == null) {
        break missingId;
      }

      id = R.id.giftcardDivider;
      View giftcardDivider = ViewBindings.findChildViewById(rootView, id);
      if (giftcardDivider == null) {
        break missingId;
      }

      id = R.id.giftcardEmail;
      TextView giftcardEmail = ViewBindings.findChildViewById(rootView, id);
      if (giftcardEmail == null) {
        break missingId;
      }

      id = R.id.giftcardLayout;
      ConstraintLayout giftcardLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftcardLayout == null) {
        break missingId;
      }

      id = R.id.giftcardMessage;
      TextView giftcardMessage = ViewBindings.findChildViewById(rootView, id);
      if (giftcardMessage == null) {
        break missingId;
      }

      id = R.id.giftcardPrice;
      TextView giftcardPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftcardPrice == null) {
        break missingId;
      }

      id = R.id.giftcardSignature;
      TextView giftcardSignature = ViewBindings.findChildViewById(rootView, id);
      if (giftcardSignature == null) {
        break missingId;
      }

      // Guideline views are not drawn, but they still need an id in the layout for this lookup to
      // succeed.
      id = R.id.guidelineDivision;
      Guideline guidelineDivision = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDivision == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontalDivision;
      Guideline guidelineHorizontalDivision = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalDivision == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.infoTooltipButton;
      ImageView infoTooltipButton = ViewBindings.findChildViewById(rootView, id);
      if (infoTooltipButton == null) {
        break missingId;
      }

      id = R.id.insideItemDivider;
      View insideItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (insideItemDivider == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.percentageText;
      TextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.pointText;
      TextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.removeButton;
      ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only at this point, after all 34 lookups. For example, a root FrameLayout
      // whose children all match passes every check and then throws ClassCastException here.
      return new ViewCartItemBinding((ConstraintLayout) rootView, addButton, authorOfText,
          authorText, availabilityCircle, availabilitySarchText, availabilityText, bgBlur,
          cartItemContainer, categoryImage, categoryLayout, categoryTitle, dedicationTitle,
          deleteButton, divider, giftcardDate, giftcardDivider, giftcardEmail, giftcardLayout,
          giftcardMessage, giftcardPrice, giftcardSignature, guidelineDivision,
          guidelineHorizontalDivision, imageButton, infoTooltipButton, insideItemDivider,
          originalPriceText, percentageText, photoImageView, pointText, priceText, quantityText,
          removeButton, titleText);
    }
    // Runs only after a break. getResourceName turns the stored id into its full resource name, so
    // a missing quantityText reports that name even though the 31 lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
