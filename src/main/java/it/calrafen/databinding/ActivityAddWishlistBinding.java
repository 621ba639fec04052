/*
 * Binds activity_add_wishlist's close button, inner layout, name field, privacy switch and save
 * button to typed fields. bind checks the five ids in order and throws for the first one it cannot
 * find. inflate inflates the layout and passes the root to bind, optionally adding it to a parent
 * first.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ActivityAddWishlistBinding implements ViewBinding {
  /**
   * Root of the layout as returned by getRoot; it must be a LinearLayout for bind's cast to
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout addWishlistLayout;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final Switch privateSwitch;

  @NonNull
  public final Button saveButton;

  /**
   * Only bind calls this, after every view has been found.
   */
  private ActivityAddWishlistBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull LinearLayout addWishlistLayout, @NonNull EditText nameEditText, @NonNull Switch privateSwitch, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.addWishlistLayout = addWishlistLayout;
    this.nameEditText = nameEditText;
    this.privateSwitch = privateSwitch;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView.
    View root = inflater.inflate(R.layout.activity_add_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWishlistBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id still set to the failing lookup.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.addWishlistLayout;
      LinearLayout addWishlistLayout = ViewBindings.findChildViewById(rootView, id);
      if (addWishlistLayout == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.privateSwitch;
      Switch privateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (privateSwitch == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Built only when all five views were found.
      return new ActivityAddWishlistBinding((LinearLayout) rootView, closeButton, addWishlistLayout, nameEditText, privateSwitch, saveButton);
    }
    // The resource name of the failing id goes into the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
