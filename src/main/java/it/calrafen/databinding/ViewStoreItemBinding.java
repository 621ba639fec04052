/*
 * Wraps the view_store_item layout and exposes its nine child views, under a ConstraintLayout
 * root, as typed final fields. The inflate methods create the tree and hand its root to bind,
 * which looks up each id in order and throws with the first missing id's resource name. When every
 * lookup succeeds, bind passes all views to the private constructor, so no field of a returned
 * binding is null.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewStoreItemBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final and set once by the constructor, which only bind calls after every lookup succeeded.
   */
  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView openingImage;

  @NonNull
  public final TextView openingText;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final ImageView position;

  /**
   * Held as a TextView, so bind accepts any TextView subclass with this id, Button included.
   */
  @NonNull
  public final TextView seeDetailsButton;

  @NonNull
  public final TextView textViewPosition;

  /**
   * Argument order must match the call in bind, because several parameters share a type and a swap
   * would compile silently.
   */
  private ViewStoreItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView distance,
      @NonNull TextView itemTitle, @NonNull ImageView openingImage, @NonNull TextView openingText,
      @NonNull ImageView phone, @NonNull TextView phoneNumber, @NonNull ImageView position,
      @NonNull TextView seeDetailsButton, @NonNull TextView textViewPosition) {
    this.rootView = rootView;
    this.distance = distance;
    this.itemTitle = itemTitle;
    this.openingImage = openingImage;
    this.openingText = openingText;
    this.phone = phone;
    this.phoneNumber = phoneNumber;
    this.position = position;
    this.seeDetailsButton = seeDetailsButton;
    this.textViewPosition = textViewPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), giving a root without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies LayoutParams; the manual addView
    // below lets bind receive the root itself. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first missing id. Example: if
    // distance is found but item_title is not, the message names R.id.item_title and no later id
    // is looked up.
    missingId: {
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      // The field itemTitle is filled from the id item_title.
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.openingImage;
      ImageView openingImage = ViewBindings.findChildViewById(rootView, id);
      if (openingImage == null) {
        break missingId;
      }

      id = R.id.openingText;
      TextView openingText = ViewBindings.findChildViewById(rootView, id);
      if (openingText == null) {
        break missingId;
      }

      id = R.id.phone;
      ImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.position;
      ImageView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.seeDetailsButton;
      TextView seeDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (seeDetailsButton == null) {
        break missingId;
      }

      id = R.id.textViewPosition;
      TextView textViewPosition = ViewBindings.findChildViewById(rootView, id);
      if (textViewPosition == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast needs the root to be a
      // ConstraintLayout.
      return new ViewStoreItemBinding((ConstraintLayout) rootView, distance, itemTitle, openingImage,
          openingText, phone, phoneNumber, position, seeDetailsButton, textViewPosition);
    }
    // getResourceName gives the id's package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
