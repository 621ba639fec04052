/*
 * Binds the item_places_store layout, a LinearLayout root with four store text fields, to typed
 * references. inflate produces the view and passes it to bind. bind exposes the root as
 * imgRootItem and resolves the four TextViews by ID. It returns a binding only when every one is
 * present, and otherwise throws naming the first missing ID.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ItemPlacesStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds the same LinearLayout as rootView and getRoot; it is exposed under a second name.
   */
  @NonNull
  public final LinearLayout imgRootItem;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final TextView storeDistance;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView storePhone;

  private ItemPlacesStoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imgRootItem, @NonNull TextView storeAddress,
      @NonNull TextView storeDistance, @NonNull TextView storeName, @NonNull TextView storePhone) {
    this.rootView = rootView;
    this.imgRootItem = imgRootItem;
    this.storeAddress = storeAddress;
    this.storeDistance = storeDistance;
    this.storeName = storeName;
    this.storePhone = storePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlacesStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlacesStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through LayoutInflater. The manual addView keeps the returned root
    // the item view itself, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_places_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlacesStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before missing children are checked.
      LinearLayout imgRootItem = (LinearLayout) rootView;

      // The resource IDs use snake_case names such as store_address, while the fields use
      // camelCase such as storeAddress. Lookups run address, distance, name, phone, and the first
      // null ends the block.
      id = R.id.store_address;
      TextView storeAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.store_distance;
      TextView storeDistance = ViewBindings.findChildViewById(rootView, id);
      if (storeDistance == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.store_phone;
      TextView storePhone = ViewBindings.findChildViewById(rootView, id);
      if (storePhone == null) {
        break missingId;
      }

      // All four children were found here, so every @NonNull field is populated.
      return new ItemPlacesStoreBinding((LinearLayout) rootView, imgRootItem, storeAddress,
          storeDistance, storeName, storePhone);
    }
    // For example, a layout without store_phone but with the other three reaches here with id
    // equal to R.id.store_phone, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
