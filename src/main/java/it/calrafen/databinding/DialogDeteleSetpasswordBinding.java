/*
 * Binds the set-password delete dialog layout, exposing only its cancel button besides the
 * LinearLayout root. inflate loads the layout without attaching it, adds it to the parent when
 * asked, and hands the root to bind. bind throws a NullPointerException naming the id if the
 * button cannot be found.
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

public final class DialogDeteleSetpasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteCancelButton;

  private DialogDeteleSetpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button deleteCancelButton) {
    this.rootView = rootView;
    this.deleteCancelButton = deleteCancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeteleSetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeteleSetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_detele_setpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeteleSetpasswordBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // With a single required view, the labeled block has one way out. A null lookup jumps to the
    // throw with id still set to deleteCancelButton's id; otherwise the constructor runs.
    missingId: {
      id = R.id.deleteCancelButton;
      Button deleteCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteCancelButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, so binding a view of another type
      // throws a ClassCastException.
      return new DialogDeteleSetpasswordBinding((LinearLayout) rootView, deleteCancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
