/*
 * Exposes the back button, subtitle, product list and container frame of
 * activity_wishlist_products as typed fields. Callers get an instance from inflate, which builds
 * the layout, or from bind on an existing tree. bind throws a NullPointerException naming the
 * first absent id rather than returning a partly filled binding.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ActivityWishlistProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView subTitle;

  /**
   * A RecyclerView; no adapter or layout manager is set on it here, which stays the caller's task.
   */
  @NonNull
  public final RecyclerView productList;

  /**
   * A FrameLayout found among the root's descendants, separate from the root LinearLayout.
   */
  @NonNull
  public final FrameLayout wishlistProductsContainer;

  private ActivityWishlistProductsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView subTitle, @NonNull RecyclerView productList, @NonNull FrameLayout wishlistProductsContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.subTitle = subTitle;
    this.productList = productList;
    this.wishlistProductsContainer = wishlistProductsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWishlistProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWishlistProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater reads layout parameters from it but does not attach,
    // leaving attachment to the check below.
    View root = inflater.inflate(R.layout.activity_wishlist_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWishlistProductsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go backButton, subTitle, productList, then wishlistProductsContainer; if subTitle
    // and productList are both missing, the break happens at subTitle and that name appears in the
    // exception.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.productList;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.wishlistProductsContainer;
      FrameLayout wishlistProductsContainer = ViewBindings.findChildViewById(rootView, id);
      if (wishlistProductsContainer == null) {
        break missingId;
      }

      return new ActivityWishlistProductsBinding((LinearLayout) rootView, backButton, subTitle, productList, wishlistProductsContainer);
    }
    // The numeric id is turned into its resource name so the message shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
