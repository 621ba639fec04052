/*
 * Binds the view_bottomsheet_button_info layout: a ConstraintLayout root with a header
 * ConstraintLayout, a close ImageView, title and message text views and an action Button. Both
 * inflate overloads create the tree and pass its root to bind. bind looks up the five children by
 * id in a fixed order and builds the binding only if every one is present; the first missing id is
 * reported in a thrown NullPointerException.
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

public final class ViewBottomsheetButtonInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * A nested ConstraintLayout found by id, distinct from rootView even though both have the same
   * type.
   */
  @NonNull
  public final ConstraintLayout bottomsheetHeader;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private ViewBottomsheetButtonInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull ConstraintLayout bottomsheetHeader,
      @NonNull ImageView closeButton, @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bottomsheetHeader = bottomsheetHeader;
    this.closeButton = closeButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetButtonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetButtonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.view_bottomsheet_button_info, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetButtonInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; when several views are missing, only the first one in this order
    // is named.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bottomsheetHeader;
      ConstraintLayout bottomsheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetHeader == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, else this cast throws.
      return new ViewBottomsheetButtonInfoBinding((ConstraintLayout) rootView, actionButton,
          bottomsheetHeader, closeButton, messageText, titleText);
    }
    // getResourceName returns a full package:type/entry name, so a missing titleText is reported
    // by a name ending in id/titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
