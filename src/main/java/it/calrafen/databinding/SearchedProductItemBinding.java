/*
 * Binds searched_product_item, a ConstraintLayout root with thirteen required views, including a
 * CardView, an AppCompatRatingBar, a Button, two AppCompatImageViews and seven TextViews. inflate
 * creates the tree from R.layout.searched_product_item and forwards its root to bind. bind
 * resolves the thirteen views in field order and stops at the first missing one. Only when all are
 * found does it call the private constructor, so a bound instance never carries a null field, and
 * getRoot returns the same root.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class SearchedProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLeaMe;

  @NonNull
  public final AppCompatImageView ivAddCart;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * lblDisponibile and lblNonDisponibile are both required in the layout. bind checks each
   * separately, so one cannot stand in for the other.
   */
  @NonNull
  public final TextView lblDisponibile;

  @NonNull
  public final TextView lblNonDisponibile;

  @NonNull
  public final CardView productCard;

  /**
   * Bound from the id rating_bar, so searching the layout for ratingBar will not find it.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  /**
   * Typed as a plain View, so the separator element may be any View class.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes only references it has already checked for null.
   */
  private SearchedProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLeaMe,
      @NonNull AppCompatImageView ivAddCart, @NonNull AppCompatImageView ivImage,
      @NonNull TextView lblDisponibile, @NonNull TextView lblNonDisponibile,
      @NonNull CardView productCard, @NonNull AppCompatRatingBar ratingBar,
      @NonNull View separator, @NonNull TextView tvAuthor, @NonNull TextView tvDiscount,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeaMe = btnLeaMe;
    this.ivAddCart = ivAddCart;
    this.ivImage = ivImage;
    this.lblDisponibile = lblDisponibile;
    this.lblNonDisponibile = lblNonDisponibile;
    this.productCard = productCard;
    this.ratingBar = ratingBar;
    this.separator = separator;
    this.tvAuthor = tvAuthor;
    this.tvDiscount = tvDiscount;
    this.tvFinalPrice = tvFinalPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchedProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent-derived layout params
    // and must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchedProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the item root itself, which bind
    // needs. Attaching, when asked, is done on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.searched_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchedProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call and lands on the throw below. The
    // lookup order here decides which id is reported when several views are absent.
    missingId: {
      id = R.id.btnLeaMe;
      Button btnLeaMe = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaMe == null) {
        break missingId;
      }

      id = R.id.ivAddCart;
      AppCompatImageView ivAddCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCart == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lblDisponibile;
      TextView lblDisponibile = ViewBindings.findChildViewById(rootView, id);
      if (lblDisponibile == null) {
        break missingId;
      }

      id = R.id.lblNonDisponibile;
      TextView lblNonDisponibile = ViewBindings.findChildViewById(rootView, id);
      if (lblNonDisponibile == null) {
        break missingId;
      }

      id = R.id.productCard;
      CardView productCard = ViewBindings.findChildViewById(rootView, id);
      if (productCard == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws a ClassCastException if the layout's top element is
      // another type.
      return new SearchedProductItemBinding((ConstraintLayout) rootView, btnLeaMe, ivAddCart,
          ivImage, lblDisponibile, lblNonDisponibile, productCard, ratingBar, separator, tvAuthor,
          tvDiscount, tvFinalPrice, tvPrice, tvTitle);
    }
    // For example, with btnLeaMe through lblNonDisponibile found but productCard missing, id
    // equals R.id.productCard and the message ends in id/productCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
