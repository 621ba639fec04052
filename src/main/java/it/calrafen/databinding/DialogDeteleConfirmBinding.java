/*
 * Binds the delete-confirmation dialog layout, with two buttons and a password field, to typed
 * fields. Both inflate overloads end in bind. bind looks up each required child in a fixed order
 * and builds the instance, or throws a NullPointerException naming the first id it could not find.
 * dialogDeleteLayout and the private root are the same LinearLayout object, so either one reaches
 * the dialog's top view.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class DialogDeteleConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteCancelButton;

  @NonNull
  public final Button deleteConfirmButton;

  @NonNull
  public final LinearLayout dialogDeleteLayout;

  @NonNull
  public final EditText passwordEditText;

  private DialogDeteleConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button deleteCancelButton, @NonNull Button deleteConfirmButton,
      @NonNull LinearLayout dialogDeleteLayout, @NonNull EditText passwordEditText) {
    this.rootView = rootView;
    this.deleteCancelButton = deleteCancelButton;
    this.deleteConfirmButton = deleteConfirmButton;
    this.dialogDeleteLayout = dialogDeleteLayout;
    this.passwordEditText = passwordEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeteleConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeteleConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters. With attachToRoot false, the returned view is the
    // layout root that bind casts. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_detele_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeteleConfirmBinding bind(@NonNull View rootView) {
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

      // This field needs no lookup because it is the root view itself, cast to LinearLayout. It
      // can never be the reported missing id, and a root of another type fails here with a
      // ClassCastException.
      LinearLayout dialogDeleteLayout = (LinearLayout) rootView;

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      return new DialogDeteleConfirmBinding((LinearLayout) rootView, deleteCancelButton,
          deleteConfirmButton, dialogDeleteLayout, passwordEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
