/*
 * Gives typed access to the cart_quantity_dialog layout: two image controls and one count text
 * inside a ConstraintLayout. inflate creates the tree and passes its root to bind, which looks up
 * the three children one at a time and throws on the first one missing. A returned instance
 * therefore always holds non-null references to all three.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class CartQuantityDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddToCart;

  @NonNull
  public final AppCompatImageView ivRemoveFromCart;

  @NonNull
  public final TextView tvProductsNumber;

  /**
   * Both image parameters are AppCompatImageView, so mixing up the add and remove arguments would
   * compile; bind passes them in this order.
   */
  private CartQuantityDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAddToCart, @NonNull AppCompatImageView ivRemoveFromCart,
      @NonNull TextView tvProductsNumber) {
    this.rootView = rootView;
    this.ivAddToCart = ivAddToCart;
    this.ivRemoveFromCart = ivRemoveFromCart;
    this.tvProductsNumber = tvProductsNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartQuantityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartQuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below, and attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.cart_quantity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartQuantityDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the exception after the block names the missing view, e.g.
    // ivRemoveFromCart when only ivAddToCart was found.
    missingId: {
      id = R.id.ivAddToCart;
      AppCompatImageView ivAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToCart == null) {
        break missingId;
      }

      id = R.id.ivRemoveFromCart;
      AppCompatImageView ivRemoveFromCart = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveFromCart == null) {
        break missingId;
      }

      id = R.id.tvProductsNumber;
      TextView tvProductsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsNumber == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a ConstraintLayout.
      return new CartQuantityDialogBinding((ConstraintLayout) rootView, ivAddToCart,
          ivRemoveFromCart, tvProductsNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
