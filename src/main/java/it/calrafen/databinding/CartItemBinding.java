/*
 * Gives typed access to the cart_item layout, a CardView holding product details and add/remove
 * controls. inflate builds the tree and hands its root to bind, which looks up thirteen children
 * by id in a fixed order. It stops at the first absent one and throws, naming that id. On success
 * the constructor stores the root and every child in final fields, so each field of a built
 * instance is non-null.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class CartItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivAddItem;

  @NonNull
  public final AppCompatImageView ivCardType;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final AppCompatImageView ivRemoveItem;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBonusCard;

  @NonNull
  public final TextView tvDiscont;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductsAmount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Many parameters share the type TextView or AppCompatImageView, so swapping two arguments would
   * still compile; the call in bind must list them in exactly this order.
   */
  private CartItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivAddItem,
      @NonNull AppCompatImageView ivCardType, @NonNull ImageView ivItemImage,
      @NonNull AppCompatImageView ivRemoveItem, @NonNull RatingBar rbRating,
      @NonNull View separator, @NonNull TextView tvAuthor, @NonNull TextView tvBonusCard,
      @NonNull TextView tvDiscont, @NonNull TextView tvFinalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvProductsAmount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAddItem = ivAddItem;
    this.ivCardType = ivCardType;
    this.ivItemImage = ivItemImage;
    this.ivRemoveItem = ivRemoveItem;
    this.rbRating = rbRating;
    this.separator = separator;
    this.tvAuthor = tvAuthor;
    this.tvBonusCard = tvBonusCard;
    this.tvDiscont = tvDiscont;
    this.tvFinalPrice = tvFinalPrice;
    this.tvPrice = tvPrice;
    this.tvProductsAmount = tvProductsAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout parameters and attaching separately keeps the result the same
    // either way. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id, so after a break id names the view that failed; e.g. if
    // everything up to rbRating is found but separator is not, the message reports the separator
    // id.
    missingId: {
      id = R.id.ivAddItem;
      AppCompatImageView ivAddItem = ViewBindings.findChildViewById(rootView, id);
      if (ivAddItem == null) {
        break missingId;
      }

      id = R.id.ivCardType;
      AppCompatImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivCardType == null) {
        break missingId;
      }

      // Id names here mix camelCase and snake_case, so a field name does not always equal its id:
      // ivItemImage comes from iv_item_image, tvAuthor from tv_author and tvTitle from tv_title.
      id = R.id.iv_item_image;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.ivRemoveItem;
      AppCompatImageView ivRemoveItem = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveItem == null) {
        break missingId;
      }

      id = R.id.rbRating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      // Bound as a plain View, so any widget type with this id satisfies the check.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvBonusCard;
      TextView tvBonusCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusCard == null) {
        break missingId;
      }

      id = R.id.tvDiscont;
      TextView tvDiscont = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscont == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductsAmount;
      TextView tvProductsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new CartItemBinding((CardView) rootView, ivAddItem, ivCardType, ivItemImage,
          ivRemoveItem, rbRating, separator, tvAuthor, tvBonusCard, tvDiscont, tvFinalPrice,
          tvPrice, tvProductsAmount, tvTitle);
    }
    // Only reached through a break; getResourceName turns the saved int id back into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
