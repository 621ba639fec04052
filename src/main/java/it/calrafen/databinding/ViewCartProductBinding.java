/*
 * Binds the collapsed cart product layout, a smaller product row with availability, price,
 * publication and gift card views, to typed fields. inflate builds the tree and passes it to bind.
 * bind finds 19 required descendants by id in a fixed order and also takes the root itself as
 * collapsedCartRoot. The first id that is missing stops the process and is reported by name, and
 * otherwise one holder is created with every view resolved.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewCartProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Not a lookup: bind casts the root view into this field, so it and getRoot() hold the same
   * object.
   */
  @NonNull
  public final ConstraintLayout collapsedCartRoot;

  @NonNull
  public final TextView giftcardDate;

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

  @NonNull
  public final Guideline guidelineDivision;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView pubblicationInfoText;

  @NonNull
  public final TextView titleProdCartText;

  /**
   * Positional arguments, many of them TextView. A reordered or inserted view must change here and
   * in the call at the end of bind together, or fields end up pointing at the wrong views.
   */
  private ViewCartProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorOfText, @NonNull TextView authorText,
      @NonNull ImageView availabilityCircle, @NonNull TextView availabilitySarchText,
      @NonNull TextView availabilityText, @NonNull ImageView bgBlur,
      @NonNull ConstraintLayout collapsedCartRoot, @NonNull TextView giftcardDate,
      @NonNull TextView giftcardEmail, @NonNull ConstraintLayout giftcardLayout,
      @NonNull TextView giftcardMessage, @NonNull TextView giftcardPrice,
      @NonNull TextView giftcardSignature, @NonNull Guideline guidelineDivision,
      @NonNull TextView originalPriceText, @NonNull TextView percentageText,
      @NonNull ImageView photoImageView, @NonNull TextView priceText,
      @NonNull TextView pubblicationInfoText, @NonNull TextView titleProdCartText) {
    this.rootView = rootView;
    this.authorOfText = authorOfText;
    this.authorText = authorText;
    this.availabilityCircle = availabilityCircle;
    this.availabilitySarchText = availabilitySarchText;
    this.availabilityText = availabilityText;
    this.bgBlur = bgBlur;
    this.collapsedCartRoot = collapsedCartRoot;
    this.giftcardDate = giftcardDate;
    this.giftcardEmail = giftcardEmail;
    this.giftcardLayout = giftcardLayout;
    this.giftcardMessage = giftcardMessage;
    this.giftcardPrice = giftcardPrice;
    this.giftcardSignature = giftcardSignature;
    this.guidelineDivision = guidelineDivision;
    this.originalPriceText = originalPriceText;
    this.percentageText = percentageText;
    this.photoImageView = photoImageView;
    this.priceText = priceText;
    this.pubblicationInfoText = pubblicationInfoText;
    this.titleProdCartText = titleProdCartText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the result is detached, and the caller is responsible for adding getRoot() to a
   * container.
   */
  @NonNull
  public static ViewCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent serves only to create LayoutParams. attachToParent
    // true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.view_cart_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCartProductBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search. A break leaves the id that was not found in id, and the
    // remaining lookups are skipped.
    missingId: {
      // Each assignment casts the found view to the declared type. A view with the right id but
      // another class throws ClassCastException, not the missing-view exception.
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

      // The cast sits after six lookups. A root that is not a ConstraintLayout but lacks
      // authorOfText reports the missing id; if those six views are present, it throws
      // ClassCastException here instead.
      ConstraintLayout collapsedCartRoot = (ConstraintLayout) rootView;

      id = R.id.giftcardDate;
      TextView giftcardDate = ViewBindings.findChildViewById(rootView, id);
      if (giftcardDate == null) {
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

      id = R.id.guidelineDivision;
      Guideline guidelineDivision = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDivision == null) {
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

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Only the id, not the field spelling, has to match the layout.
      id = R.id.pubblicationInfoText;
      TextView pubblicationInfoText = ViewBindings.findChildViewById(rootView, id);
      if (pubblicationInfoText == null) {
        break missingId;
      }

      id = R.id.titleProdCartText;
      TextView titleProdCartText = ViewBindings.findChildViewById(rootView, id);
      if (titleProdCartText == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. This succeeds because the cast
      // above has already passed for the same object.
      return new ViewCartProductBinding((ConstraintLayout) rootView, authorOfText, authorText,
          availabilityCircle, availabilitySarchText, availabilityText, bgBlur,
          collapsedCartRoot, giftcardDate, giftcardEmail, giftcardLayout, giftcardMessage,
          giftcardPrice, giftcardSignature, guidelineDivision, originalPriceText, percentageText,
          photoImageView, priceText, pubblicationInfoText, titleProdCartText);
    }
    // Reached only through a break. For example, if titleProdCartText is the only view missing,
    // the 18 earlier lookups succeed and the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
