/*
 * Binds the wishlist-confirm layout, with its close button and two text views, to typed fields.
 * Inflate builds the view tree unattached, optionally adds it to the parent, and hands the root to
 * bind. Bind resolves each child by id in a fixed order. It returns a binding only when all three
 * exist and otherwise throws, naming the first missing id.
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

public final class ViewWishlistConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeWishlistConfirmButton;

  @NonNull
  public final TextView listNamText;

  @NonNull
  public final TextView wishlistMessageText;

  /**
   * Called only from bind, once every lookup has returned a view, so none of the stored fields is
   * null.
   */
  private ViewWishlistConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button closeWishlistConfirmButton, @NonNull TextView listNamText, @NonNull TextView wishlistMessageText) {
    this.rootView = rootView;
    this.closeWishlistConfirmButton = closeWishlistConfirmButton;
    this.listNamText = listNamText;
    this.wishlistMessageText = wishlistMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWishlistConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWishlistConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_wishlist_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so they enforce the same check for missing views as a
    // direct bind call.
    return bind(root);
  }

  @NonNull
  public static ViewWishlistConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing child is reported. Later ids are not checked once the block is left.
    missingId: {
      id = R.id.closeWishlistConfirmButton;
      Button closeWishlistConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (closeWishlistConfirmButton == null) {
        break missingId;
      }

      id = R.id.listNamText;
      TextView listNamText = ViewBindings.findChildViewById(rootView, id);
      if (listNamText == null) {
        break missingId;
      }

      id = R.id.wishlistMessageText;
      TextView wishlistMessageText = ViewBindings.findChildViewById(rootView, id);
      if (wishlistMessageText == null) {
        break missingId;
      }

      // The root view passed in must be a LinearLayout, or the cast throws ClassCastException.
      return new ViewWishlistConfirmBinding((LinearLayout) rootView, closeWishlistConfirmButton, listNamText, wishlistMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name tells the caller which view in the layout is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
