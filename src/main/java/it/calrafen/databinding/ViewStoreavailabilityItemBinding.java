/*
 * Binds an availability-item layout rooted in a ConstraintLayout and holds its thirteen child
 * views (TextViews, ImageViews and one Button) as final public fields. inflate creates the tree
 * from R.layout.view_storeavailability_item without attaching it during inflation, optionally adds
 * it to parent, then delegates to bind. bind resolves every id in declaration order and builds the
 * binding only after all thirteen are found. Otherwise it reports the first missing id through a
 * NullPointerException. No public field refers to the root, so it is reached only through getRoot.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewStoreavailabilityItemBinding implements ViewBinding {
  /**
   * Private: outside code reaches the root only via getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availability;

  @NonNull
  public final TextView availabilityDescription;

  @NonNull
  public final ImageView availabilityIcon;

  @NonNull
  public final Button bookingButton;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final ImageView position;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView textViewPosition;

  @NonNull
  public final ImageView whatsapp;

  @NonNull
  public final TextView whatsappNumber;

  /**
   * bind has already checked each argument non-null, so the constructor only stores them.
   */
  private ViewStoreavailabilityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availability, @NonNull TextView availabilityDescription,
      @NonNull ImageView availabilityIcon, @NonNull Button bookingButton,
      @NonNull TextView itemTitle, @NonNull ImageView phone, @NonNull TextView phoneNumber,
      @NonNull ImageView position, @NonNull TextView priceLabel, @NonNull TextView priceText,
      @NonNull TextView textViewPosition, @NonNull ImageView whatsapp,
      @NonNull TextView whatsappNumber) {
    this.rootView = rootView;
    this.availability = availability;
    this.availabilityDescription = availabilityDescription;
    this.availabilityIcon = availabilityIcon;
    this.bookingButton = bookingButton;
    this.itemTitle = itemTitle;
    this.phone = phone;
    this.phoneNumber = phoneNumber;
    this.position = position;
    this.priceLabel = priceLabel;
    this.priceText = priceText;
    this.textViewPosition = textViewPosition;
    this.whatsapp = whatsapp;
    this.whatsappNumber = whatsappNumber;
  }

  /**
   * Returning ConstraintLayout where ViewBinding declares View is a covariant override, sparing
   * callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreavailabilityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the caller receives an unattached view with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreavailabilityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater returns the item's own root, which bind
    // expects; with true it would return parent instead.
    View root = inflater.inflate(R.layout.view_storeavailability_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as its root is a ConstraintLayout. Any other
   * root type makes the cast in the return throw ClassCastException, but only after all lookups
   * succeed.
   */
  @NonNull
  public static ViewStoreavailabilityItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup records its id first, so a null result breaks out with that id still set and
      // every later lookup is skipped.
      id = R.id.availability;
      TextView availability = ViewBindings.findChildViewById(rootView, id);
      if (availability == null) {
        break missingId;
      }

      id = R.id.availabilityDescription;
      TextView availabilityDescription = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDescription == null) {
        break missingId;
      }

      id = R.id.availabilityIcon;
      ImageView availabilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (availabilityIcon == null) {
        break missingId;
      }

      id = R.id.bookingButton;
      Button bookingButton = ViewBindings.findChildViewById(rootView, id);
      if (bookingButton == null) {
        break missingId;
      }

      // Field names are camel case even where the id uses an underscore: id item_title maps to
      // field itemTitle.
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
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

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.textViewPosition;
      TextView textViewPosition = ViewBindings.findChildViewById(rootView, id);
      if (textViewPosition == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ImageView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      id = R.id.whatsappNumber;
      TextView whatsappNumber = ViewBindings.findChildViewById(rootView, id);
      if (whatsappNumber == null) {
        break missingId;
      }

      // The root is cast only once every child has been found, so a missing child is reported
      // before a wrong root type would be.
      return new ViewStoreavailabilityItemBinding((ConstraintLayout) rootView, availability,
          availabilityDescription, availabilityIcon, bookingButton, itemTitle, phone, phoneNumber,
          position, priceLabel, priceText, textViewPosition, whatsapp, whatsappNumber);
    }
    // getResourceName gives the package:id/name form, so a missing whatsappNumber is reported by
    // name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops construction, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
