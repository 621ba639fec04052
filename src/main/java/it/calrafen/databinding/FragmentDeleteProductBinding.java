/*
 * Wraps the fragment_delete_product layout in an object holding typed, non-null references to its
 * views. Both inflate methods end in bind, and callers may also call bind directly on a view tree
 * they already have. bind looks up each required child by id in a fixed order and builds the
 * instance only when every one is found; otherwise it throws, naming the first missing id. The
 * view with id product gets its own ViewOrderProductBinding, which is stored in place of a plain
 * View.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentDeleteProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button doReturnButton;

  @NonNull
  public final NestedScrollView orderDetailLayout;

  /**
   * Holds the binding built by ViewOrderProductBinding.bind from the view with id product, so
   * callers reach that view's children through it.
   */
  @NonNull
  public final ViewOrderProductBinding product;

  @NonNull
  public final RecyclerView productsList;

  /**
   * Not looked up by id: bind passes the root view itself here, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final LinearLayout returnOrderLayout;

  @NonNull
  public final TextView returnTitleText;

  private FragmentDeleteProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView descriptionText,
      @NonNull Button doReturnButton, @NonNull NestedScrollView orderDetailLayout,
      @NonNull ViewOrderProductBinding product, @NonNull RecyclerView productsList,
      @NonNull LinearLayout returnOrderLayout, @NonNull TextView returnTitleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.descriptionText = descriptionText;
    this.doReturnButton = doReturnButton;
    this.orderDetailLayout = orderDetailLayout;
    this.product = product;
    this.productsList = productsList;
    this.returnOrderLayout = returnOrderLayout;
    this.returnTitleText = returnTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from parent
    // without adding the view; the add happens below, and only on request.
    View root = inflater.inflate(R.layout.fragment_delete_product, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.doReturnButton;
      Button doReturnButton = ViewBindings.findChildViewById(rootView, id);
      if (doReturnButton == null) {
        break missingId;
      }

      id = R.id.orderDetailLayout;
      NestedScrollView orderDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailLayout == null) {
        break missingId;
      }

      id = R.id.product;
      // Fetched as a plain View because the next step wraps it in its own binding.
      View product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }
      ViewOrderProductBinding productBinding = ViewOrderProductBinding.bind(product);

      id = R.id.productsList;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view exception.
      LinearLayout returnOrderLayout = (LinearLayout) rootView;

      id = R.id.returnTitleText;
      TextView returnTitleText = ViewBindings.findChildViewById(rootView, id);
      if (returnTitleText == null) {
        break missingId;
      }

      return new FragmentDeleteProductBinding((LinearLayout) rootView, backButton, descriptionText,
          doReturnButton, orderDetailLayout, productBinding, productsList, returnOrderLayout,
          returnTitleText);
    }
    // Reached only through a break, so id still holds the id that failed. getResourceName turns it
    // into a name of the form package:id/entry; a missing back button, for example, gives a
    // message ending in id/backButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
