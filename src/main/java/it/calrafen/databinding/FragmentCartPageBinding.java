/*
 * Binds the cart page layout to typed references. `inflate` builds the view tree from
 * `R.layout.fragment_cart_page` and hands its root to `bind`. `bind` looks up nineteen views by
 * id, wraps the one at `viewCrossProducts` in a `ViewCrossproductsBinding`, and passes everything
 * to the private constructor. Callers get back an immutable holder whose public final fields and
 * `getRoot()` reach the root `LinearLayout` and its children without further lookups. `bind` stops
 * at the first id it cannot find and throws a `NullPointerException` naming that resource, so the
 * layout must contain every one of these ids.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentCartPageBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and reached only through `getRoot()`, which returns it
   * typed as a `LinearLayout`.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final ImageView cartExpandArrow;

  @NonNull
  public final LinearLayout cartExpandButton;

  @NonNull
  public final TextView cartExpandLabel;

  @NonNull
  public final LinearLayout cartExpandedBox;

  @NonNull
  public final TextView checkoutDiscountCodeText;

  @NonNull
  public final TextView deliveryCostLabel;

  @NonNull
  public final TextView deliveryCostText;

  @NonNull
  public final TextView deliveryPromotionLabel;

  @NonNull
  public final LinearLayout deliveryPromotionLayout;

  @NonNull
  public final TextView deliveryPromotionText;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final LinearLayout promoCodeLayout;

  @NonNull
  public final TextView subtotalLabel;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final RecyclerView suggestionsList;

  @NonNull
  public final TextView totalExpandedText;

  /**
   * Holds a nested binding rather than the raw `View`; `bind` builds it from the view found under
   * the `viewCrossProducts` id.
   */
  @NonNull
  public final ViewCrossproductsBinding viewCrossProducts;

  /**
   * Only `bind` calls this constructor, and only after every lookup has succeeded, so each field
   * is non-null for the life of the binding.
   */
  private FragmentCartPageBinding(@NonNull LinearLayout rootView, @NonNull Button buyButton,
      @NonNull ImageView cartExpandArrow, @NonNull LinearLayout cartExpandButton,
      @NonNull TextView cartExpandLabel, @NonNull LinearLayout cartExpandedBox,
      @NonNull TextView checkoutDiscountCodeText, @NonNull TextView deliveryCostLabel,
      @NonNull TextView deliveryCostText, @NonNull TextView deliveryPromotionLabel,
      @NonNull LinearLayout deliveryPromotionLayout, @NonNull TextView deliveryPromotionText,
      @NonNull TextView pointText, @NonNull RecyclerView productsList,
      @NonNull LinearLayout promoCodeLayout, @NonNull TextView subtotalLabel,
      @NonNull TextView subtotalText, @NonNull RecyclerView suggestionsList,
      @NonNull TextView totalExpandedText, @NonNull ViewCrossproductsBinding viewCrossProducts) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.cartExpandArrow = cartExpandArrow;
    this.cartExpandButton = cartExpandButton;
    this.cartExpandLabel = cartExpandLabel;
    this.cartExpandedBox = cartExpandedBox;
    this.checkoutDiscountCodeText = checkoutDiscountCodeText;
    this.deliveryCostLabel = deliveryCostLabel;
    this.deliveryCostText = deliveryCostText;
    this.deliveryPromotionLabel = deliveryPromotionLabel;
    this.deliveryPromotionLayout = deliveryPromotionLayout;
    this.deliveryPromotionText = deliveryPromotionText;
    this.pointText = pointText;
    this.productsList = productsList;
    this.promoCodeLayout = promoCodeLayout;
    this.subtotalLabel = subtotalLabel;
    this.subtotalText = subtotalText;
    this.suggestionsList = suggestionsList;
    this.totalExpandedText = totalExpandedText;
    this.viewCrossProducts = viewCrossProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout root gets no layout params from a
   * container; the caller adds `getRoot()` to a container itself when needed.
   */
  @NonNull
  public static FragmentCartPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with `attachToRoot` false and attaches by hand afterwards. This way the parent
   * only supplies layout params during inflation, and `bind` receives the layout's own root rather
   * than the parent. When `attachToParent` is true, `parent` must be non-null, since `addView` is
   * called on it directly.
   */
  @NonNull
  public static FragmentCartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cart_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view under `rootView` in a fixed order and returns a new binding, or
   * throws. `rootView` must be a `LinearLayout`; any other root type fails the cast in the return
   * with a `ClassCastException`, and that happens only after all lookups have succeeded.
   */
  @NonNull
  public static FragmentCartPageBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // `id` is assigned before each lookup, so after a break it still holds the id that failed. The
    // first missing view in this order is the one reported, even if later ones are also absent.
    missingId: {
      id = R.id.buyButton;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.cartExpandArrow;
      ImageView cartExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (cartExpandArrow == null) {
        break missingId;
      }

      id = R.id.cartExpandButton;
      LinearLayout cartExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (cartExpandButton == null) {
        break missingId;
      }

      id = R.id.cartExpandLabel;
      TextView cartExpandLabel = ViewBindings.findChildViewById(rootView, id);
      if (cartExpandLabel == null) {
        break missingId;
      }

      id = R.id.cartExpandedBox;
      LinearLayout cartExpandedBox = ViewBindings.findChildViewById(rootView, id);
      if (cartExpandedBox == null) {
        break missingId;
      }

      id = R.id.checkoutDiscountCodeText;
      TextView checkoutDiscountCodeText = ViewBindings.findChildViewById(rootView, id);
      if (checkoutDiscountCodeText == null) {
        break missingId;
      }

      id = R.id.deliveryCostLabel;
      TextView deliveryCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCostLabel == null) {
        break missingId;
      }

      id = R.id.deliveryCostText;
      TextView deliveryCostText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCostText == null) {
        break missingId;
      }

      id = R.id.deliveryPromotionLabel;
      TextView deliveryPromotionLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPromotionLabel == null) {
        break missingId;
      }

      id = R.id.deliveryPromotionLayout;
      LinearLayout deliveryPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPromotionLayout == null) {
        break missingId;
      }

      id = R.id.deliveryPromotionText;
      TextView deliveryPromotionText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPromotionText == null) {
        break missingId;
      }

      id = R.id.pointText;
      TextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.productsList;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.promoCodeLayout;
      LinearLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      id = R.id.subtotalLabel;
      TextView subtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLabel == null) {
        break missingId;
      }

      id = R.id.subtotalText;
      TextView subtotalText = ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      id = R.id.suggestionsList;
      RecyclerView suggestionsList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsList == null) {
        break missingId;
      }

      id = R.id.totalExpandedText;
      TextView totalExpandedText = ViewBindings.findChildViewById(rootView, id);
      if (totalExpandedText == null) {
        break missingId;
      }

      id = R.id.viewCrossProducts;
      // Looked up as a plain `View` because the nested binding, not the view, is stored. Its
      // `bind` runs only once the view is known to exist, and any exception from that call
      // propagates out of this method instead of the missing-id message.
      View viewCrossProducts = ViewBindings.findChildViewById(rootView, id);
      if (viewCrossProducts == null) {
        break missingId;
      }
      ViewCrossproductsBinding binding_viewCrossProducts = ViewCrossproductsBinding.bind(viewCrossProducts);

      // The cast of `rootView` is the only check on the root's type; the nested binding fills the
      // constructor's `viewCrossProducts` slot.
      return new FragmentCartPageBinding((LinearLayout) rootView, buyButton, cartExpandArrow,
          cartExpandButton, cartExpandLabel, cartExpandedBox, checkoutDiscountCodeText,
          deliveryCostLabel, deliveryCostText, deliveryPromotionLabel, deliveryPromotionLayout,
          deliveryPromotionText, pointText, productsList, promoCodeLayout, subtotalLabel,
          subtotalText, suggestionsList, totalExpandedText, binding_viewCrossProducts);
    }
    // `getResourceName` turns the numeric id into its package:type/entry name. For example, a
    // break at the `pointText` step reports the full name of `R.id.pointText`, so the message
    // shows which layout id is absent. If the id is unknown to these resources, a
    // `Resources.NotFoundException` is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; `bind` can only succeed once the
    // layout contains the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
