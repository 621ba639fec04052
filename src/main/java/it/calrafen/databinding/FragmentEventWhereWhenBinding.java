/*
 * Wraps the fragment_event_where_when layout, a ConstraintLayout root with four ImageViews and
 * four TextViews. inflate creates the tree and passes it to bind. bind finds the eight children by
 * id and builds the instance only when all are present. Several ids use underscores and map to
 * camel-case fields, such as item_title to itemTitle.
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

public final class FragmentEventWhereWhenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView openingImage;

  @NonNull
  public final TextView openingText;

  @NonNull
  public final ImageView position;

  @NonNull
  public final TextView textViewPosition;

  @NonNull
  public final ImageView whatsapp;

  @NonNull
  public final TextView whatsappNumber;

  private FragmentEventWhereWhenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView distance, @NonNull TextView itemTitle, @NonNull ImageView openingImage,
      @NonNull TextView openingText, @NonNull ImageView position,
      @NonNull TextView textViewPosition, @NonNull ImageView whatsapp,
      @NonNull TextView whatsappNumber) {
    this.rootView = rootView;
    this.distance = distance;
    this.itemTitle = itemTitle;
    this.openingImage = openingImage;
    this.openingText = openingText;
    this.position = position;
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
  public static FragmentEventWhereWhenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventWhereWhenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to derive layout parameters; whether to attach is decided
    // by the check below.
    View root = inflater.inflate(R.layout.fragment_event_where_when, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventWhereWhenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow field order, so a missing opening_image is reported before a missing whatsapp
    // even if both are absent.
    missingId: {
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camel case; renaming the id in the
      // layout means changing this reference too.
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

      id = R.id.position;
      ImageView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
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

      // The eight children are all non-null here; the root cast requires a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new FragmentEventWhereWhenBinding((ConstraintLayout) rootView, distance, itemTitle,
          openingImage, openingText, position, textViewPosition, whatsapp, whatsappNumber);
    }
    // For ids written with underscores, the message shows the resource form, for example
    // id/item_title rather than itemTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
