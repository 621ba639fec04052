/*
 * Binds the in_map_store_info layout to typed fields: two buttons, a rating bar, several image and
 * text views, and the ConstraintLayout root, which is also exposed as storeInfoDetail. Callers
 * inflate the layout or pass an existing root to bind. bind looks up thirteen children by ID in a
 * fixed order and stops at the first one it cannot find, throwing with its name. Only when all are
 * found does it build the binding through the private constructor.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class InMapStoreInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button detailsButton;

  @NonNull
  public final TextView dstance;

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

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ConstraintLayout storeInfoDetail;

  @NonNull
  public final Button takeMeThereButton;

  @NonNull
  public final TextView textViewPosition;

  @NonNull
  public final ImageView whatsapp;

  @NonNull
  public final TextView whatsappNumber;

  /**
   * Called only from bind once every lookup has succeeded; rootView and storeInfoDetail receive
   * the same view, so both fields and getRoot() refer to one object.
   */
  private InMapStoreInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button detailsButton,
      @NonNull TextView dstance, @NonNull TextView itemTitle, @NonNull ImageView openingImage,
      @NonNull TextView openingText, @NonNull ImageView phone, @NonNull TextView phoneNumber,
      @NonNull ImageView position, @NonNull RatingBar ratingBar,
      @NonNull ConstraintLayout storeInfoDetail, @NonNull Button takeMeThereButton,
      @NonNull TextView textViewPosition, @NonNull ImageView whatsapp,
      @NonNull TextView whatsappNumber) {
    this.rootView = rootView;
    this.detailsButton = detailsButton;
    this.dstance = dstance;
    this.itemTitle = itemTitle;
    this.openingImage = openingImage;
    this.openingText = openingText;
    this.phone = phone;
    this.phoneNumber = phoneNumber;
    this.position = position;
    this.ratingBar = ratingBar;
    this.storeInfoDetail = storeInfoDetail;
    this.takeMeThereButton = takeMeThereButton;
    this.textViewPosition = textViewPosition;
    this.whatsapp = whatsapp;
    this.whatsappNumber = whatsappNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InMapStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InMapStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the root's layout params; attaching is done separately below, so
    // bind runs on the same root in both cases, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.in_map_store_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InMapStoreInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.detailsButton;
      Button detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.dstance;
      TextView dstance = ViewBindings.findChildViewById(rootView, id);
      if (dstance == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.opening_image;
      ImageView openingImage = ViewBindings.findChildViewById(rootView, id);
      if (openingImage == null) {
        break missingId;
      }

      id = R.id.opening_text;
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

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // storeInfoDetail is the root itself, so it is cast rather than looked up. The cast sits
      // between lookups, so a root of the wrong type surfaces as ClassCastException only after the
      // first nine children are found; a missing earlier child is reported first.
      ConstraintLayout storeInfoDetail = (ConstraintLayout) rootView;

      id = R.id.takeMeThereButton;
      Button takeMeThereButton = ViewBindings.findChildViewById(rootView, id);
      if (takeMeThereButton == null) {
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

      // Reached only after all thirteen lookups returned non-null views; the root is cast again
      // for the rootView argument.
      return new InMapStoreInfoBinding((ConstraintLayout) rootView, detailsButton, dstance,
          itemTitle, openingImage, openingText, phone, phoneNumber, position, ratingBar,
          storeInfoDetail, takeMeThereButton, textViewPosition, whatsapp, whatsappNumber);
    }
    // id holds the ID of whichever lookup broke out: if detailsButton and dstance are found but
    // item_title is not, id is R.id.item_title and the exception names that entry, and no later
    // lookup is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
