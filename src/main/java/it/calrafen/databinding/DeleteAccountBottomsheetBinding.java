/*
 * Binds the delete-account bottom sheet, rooted in a ConstraintLayout, to typed references for its
 * title, subtitle, confirmation text, close button and proceed button. inflate passes the inflated
 * root to bind, which finds the five children by id in order. bind throws with the resource name
 * of the first missing child, and builds the instance through the private constructor only when
 * all five are found.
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

/**
 * There are no nested bindings here; every field is a direct view reference found under the root.
 */
public final class DeleteAccountBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areYouSureText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button proceedDeletionButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private DeleteAccountBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areYouSureText, @NonNull ImageView closeButton,
      @NonNull Button proceedDeletionButton, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.areYouSureText = areYouSureText;
    this.closeButton = closeButton;
    this.proceedDeletionButton = proceedDeletionButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent. The inflater uses parent only for layout
   * params, and the view is added by hand.
   */
  @NonNull
  public static DeleteAccountBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delete_account_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountBottomsheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order areYouSureText, closeButton, proceedDeletionButton, subtitle, title decides
    // which id is reported when more than one is missing.
    missingId: {
      id = R.id.areYouSureText;
      TextView areYouSureText = ViewBindings.findChildViewById(rootView, id);
      if (areYouSureText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.proceedDeletionButton;
      Button proceedDeletionButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedDeletionButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new DeleteAccountBottomsheetBinding((ConstraintLayout) rootView, areYouSureText,
          closeButton, proceedDeletionButton, subtitle, title);
    }
    // id still holds the failed lookup's value, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
