/*
 * Binds the delete-account dialog layout to typed fields. inflate loads the layout, optionally
 * attaches it to a parent, and passes its root to bind. bind finds the two buttons by id and
 * returns an instance holding them. Whether a caller inflates a new view or binds an existing one,
 * a missing button ends in a NullPointerException that names its resource.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class DialogDeteleAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteCancelButton;

  @NonNull
  public final Button deleteConfirmButton;

  private DialogDeteleAccountBinding(@NonNull LinearLayout rootView,
      @NonNull Button deleteCancelButton, @NonNull Button deleteConfirmButton) {
    this.rootView = rootView;
    this.deleteCancelButton = deleteCancelButton;
    this.deleteConfirmButton = deleteConfirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeteleAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeteleAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent,
    // and that root is what bind casts. The parent only supplies layout parameters, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.dialog_detele_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeteleAccountBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.deleteCancelButton;
      Button deleteCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteCancelButton == null) {
        break missingId;
      }

      id = R.id.deleteConfirmButton;
      Button deleteConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteConfirmButton == null) {
        break missingId;
      }

      return new DialogDeteleAccountBinding((LinearLayout) rootView, deleteCancelButton,
          deleteConfirmButton);
    }
    // id still holds the last id assigned before the break, so the message names the first button
    // not found: deleteConfirmButton when only the cancel button exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
