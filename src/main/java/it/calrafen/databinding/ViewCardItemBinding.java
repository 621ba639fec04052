/*
 * Binds the view_card_item layout, whose ConstraintLayout root holds a default Switch with its
 * text, a delete ImageButton, name, number, type and expiry text views, and a type ImageView. The
 * inflate overloads build the tree and call bind. bind looks up the eight children by id in a
 * fixed order and throws on the first one missing, so every field is non-null in a constructed
 * binding. The root is also exposed as viewCardItem.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch defaultCardSwitch;

  @NonNull
  public final TextView defaultCardText;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView expiredText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final TextView typeText;

  /**
   * Same object as rootView: bind fills it by casting the root, so it needs no lookup and is never
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout viewCardItem;

  private ViewCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch defaultCardSwitch, @NonNull TextView defaultCardText,
      @NonNull ImageButton deleteButton, @NonNull TextView expiredText, @NonNull TextView nameText,
      @NonNull TextView numberText, @NonNull ImageView typeImage, @NonNull TextView typeText,
      @NonNull ConstraintLayout viewCardItem) {
    this.rootView = rootView;
    this.defaultCardSwitch = defaultCardSwitch;
    this.defaultCardText = defaultCardText;
    this.deleteButton = deleteButton;
    this.expiredText = expiredText;
    this.nameText = nameText;
    this.numberText = numberText;
    this.typeImage = typeImage;
    this.typeText = typeText;
    this.viewCardItem = viewCardItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation hands bind the layout root; a given parent only lends layout params.
    View root = inflater.inflate(R.layout.view_card_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to that view's id, and a null result breaks here with id left
    // on that view. For example, if typeImage is absent, the six earlier lookups succeed, typeText
    // is never looked up, and the message names typeImage.
    missingId: {
      id = R.id.defaultCardSwitch;
      Switch defaultCardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (defaultCardSwitch == null) {
        break missingId;
      }

      id = R.id.defaultCardText;
      TextView defaultCardText = ViewBindings.findChildViewById(rootView, id);
      if (defaultCardText == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.expiredText;
      TextView expiredText = ViewBindings.findChildViewById(rootView, id);
      if (expiredText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.typeImage;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The root is used directly instead of a lookup; this cast and the next both require the
      // root to be a ConstraintLayout.
      ConstraintLayout viewCardItem = (ConstraintLayout) rootView;

      return new ViewCardItemBinding((ConstraintLayout) rootView, defaultCardSwitch,
          defaultCardText, deleteButton, expiredText, nameText, numberText, typeImage, typeText,
          viewCardItem);
    }
    // getResourceName gives a full package:type/entry name, so the message ends in id/ followed by
    // the missing view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
