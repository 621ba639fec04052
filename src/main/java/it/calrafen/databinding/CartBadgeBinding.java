/*
 * Gives typed access to the cart_badge layout: either inflate method builds the view tree and
 * passes its root to bind. bind looks up the cart button and the badge text by id and fails at
 * once if either is absent. The returned object keeps the root and both children in final fields,
 * so callers read them directly without calling findViewById again.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class CartBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnAbCart;

  @NonNull
  public final TextView tvCartBadge;

  private CartBadgeBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnAbCart,
      @NonNull TextView tvCartBadge) {
    this.rootView = rootView;
    this.btnAbCart = btnAbCart;
    this.tvCartBadge = tvCartBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take the root's layout parameters from it, while false
    // leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.cart_badge, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartBadgeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up most recently, so a break leaves it naming the first
    // missing view; e.g. a missing tv_cart_badge makes the message end with a name of the form
    // package:id/tv_cart_badge.
    missingId: {
      id = R.id.btn_ab_cart;
      ImageButton btnAbCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAbCart == null) {
        break missingId;
      }

      id = R.id.tv_cart_badge;
      TextView tvCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvCartBadge == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a FrameLayout.
      return new CartBadgeBinding((FrameLayout) rootView, btnAbCart, tvCartBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
