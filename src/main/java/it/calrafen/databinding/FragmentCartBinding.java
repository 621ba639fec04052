/*
 * Binds the cart layout, whose CoordinatorLayout root holds a transparent background view and an
 * included bottom-sheet layout, to typed fields. bind checks both children by id, wraps the
 * included sheet in its own CartBottomsheetBinding, and reuses the root as cartContainer.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View bgTransparent;

  /**
   * A nested binding rather than a view; callers reach the sheet's views through it.
   */
  @NonNull
  public final CartBottomsheetBinding cartBottomsheet;

  @NonNull
  public final CoordinatorLayout cartContainer;

  private FragmentCartBinding(@NonNull CoordinatorLayout rootView, @NonNull View bgTransparent,
      @NonNull CartBottomsheetBinding cartBottomsheet,
      @NonNull CoordinatorLayout cartContainer) {
    // rootView and cartContainer receive the same object, so they can be used interchangeably.
    this.rootView = rootView;
    this.bgTransparent = bgTransparent;
    this.cartBottomsheet = cartBottomsheet;
    this.cartContainer = cartContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below adds the root only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error below can name it.
    int id;
    missingId: {
      id = R.id.bgTransparent;
      View bgTransparent = ViewBindings.findChildViewById(rootView, id);
      if (bgTransparent == null) {
        break missingId;
      }

      id = R.id.cartBottomsheet;
      // Fetched as plain View and checked for null before CartBottomsheetBinding.bind is handed
      // it, so a missing include is reported here under its own id.
      View cartBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (cartBottomsheet == null) {
        break missingId;
      }
      CartBottomsheetBinding binding_cartBottomsheet = CartBottomsheetBinding.bind(cartBottomsheet);

      // cartContainer is the root itself, not a child, so it is cast rather than searched; a root
      // of another class throws ClassCastException.
      CoordinatorLayout cartContainer = (CoordinatorLayout) rootView;

      return new FragmentCartBinding((CoordinatorLayout) rootView, bgTransparent,
          binding_cartBottomsheet, cartContainer);
    }
    // id holds whichever of the two lookups failed, bgTransparent or cartBottomsheet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
