/*
 * Binds the collapsed cart section, a LinearLayout, to typed references for its price row, points
 * row, open-cart button and embedded product item. inflate passes the inflated root to bind. bind
 * treats that root itself as collapseLayout, finds the other children by id, and wraps the product
 * child in ViewCartProductBinding before building the instance. A missing child raises an
 * exception carrying its resource name, so a returned binding has every field set.
 * CartBottomsheetBinding.bind calls bind here on its collapse child.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class CartBottomsheetCollapseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the private rootView, since bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout collapseLayout;

  @NonNull
  public final TextView lastPriceMin;

  @NonNull
  public final LinearLayout lastPriceMinLayout;

  @NonNull
  public final Button openCartButton;

  @NonNull
  public final LinearLayout pointsEffeLayout;

  @NonNull
  public final TextView pointsEffeText;

  /**
   * Nested binding for the child with id product, built by ViewCartProductBinding.bind; its
   * getRoot() returns that child.
   */
  @NonNull
  public final ViewCartProductBinding product;

  private CartBottomsheetCollapseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collapseLayout, @NonNull TextView lastPriceMin,
      @NonNull LinearLayout lastPriceMinLayout, @NonNull Button openCartButton,
      @NonNull LinearLayout pointsEffeLayout, @NonNull TextView pointsEffeText,
      @NonNull ViewCartProductBinding product) {
    this.rootView = rootView;
    this.collapseLayout = collapseLayout;
    this.lastPriceMin = lastPriceMin;
    this.lastPriceMinLayout = lastPriceMinLayout;
    this.openCartButton = openCartButton;
    this.pointsEffeLayout = pointsEffeLayout;
    this.pointsEffeText = pointsEffeText;
    this.product = product;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartBottomsheetCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent. The view is inflated against parent for its
   * layout params and is added by hand only when asked.
   */
  @NonNull
  public static CartBottomsheetCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_bottomsheet_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartBottomsheetCollapseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself serves as collapseLayout, so it is not looked up. This cast runs before
      // any lookup, so a root that is not a LinearLayout throws ClassCastException at once, never
      // the missing-view exception.
      LinearLayout collapseLayout = (LinearLayout) rootView;

      id = R.id.lastPriceMin;
      TextView lastPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceMin == null) {
        break missingId;
      }

      id = R.id.lastPriceMinLayout;
      LinearLayout lastPriceMinLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceMinLayout == null) {
        break missingId;
      }

      id = R.id.openCartButton;
      Button openCartButton = ViewBindings.findChildViewById(rootView, id);
      if (openCartButton == null) {
        break missingId;
      }

      id = R.id.pointsEffeLayout;
      LinearLayout pointsEffeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsEffeLayout == null) {
        break missingId;
      }

      id = R.id.pointsEffeText;
      TextView pointsEffeText = ViewBindings.findChildViewById(rootView, id);
      if (pointsEffeText == null) {
        break missingId;
      }

      id = R.id.product;
      View product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }
      // If a view inside the product item is missing, this inner bind throws its own exception
      // instead of this method's.
      ViewCartProductBinding binding_product = ViewCartProductBinding.bind(product);

      return new CartBottomsheetCollapseBinding((LinearLayout) rootView, collapseLayout,
          lastPriceMin, lastPriceMinLayout, openCartButton, pointsEffeLayout, pointsEffeText,
          binding_product);
    }
    // Reached only through a break, where id still holds the value of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
