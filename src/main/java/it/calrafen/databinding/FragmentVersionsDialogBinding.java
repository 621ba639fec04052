/*
 * Holds typed references to the close button, title and list of the versions dialog layout.
 * inflate loads R.layout.fragment_versions_dialog detached, optionally adds it to the parent, then
 * calls bind. bind looks up the three required children by id and throws a NullPointerException
 * naming the first one that is absent. The root must be a LinearLayout, since bind casts it.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentVersionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView formatTitle;

  @NonNull
  public final RecyclerView versionsList;

  private FragmentVersionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView formatTitle,
      @NonNull RecyclerView versionsList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.formatTitle = formatTitle;
    this.versionsList = versionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVersionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, addView throws a NullPointerException. Inflation
   * stays detached so that bind receives the layout root rather than the parent.
   */
  @NonNull
  public static FragmentVersionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_versions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVersionsDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.formatTitle;
      TextView formatTitle = ViewBindings.findChildViewById(rootView, id);
      if (formatTitle == null) {
        break missingId;
      }

      id = R.id.versionsList;
      RecyclerView versionsList = ViewBindings.findChildViewById(rootView, id);
      if (versionsList == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, and it throws a ClassCastException if
      // the inflated root is not a LinearLayout.
      return new FragmentVersionsDialogBinding((LinearLayout) rootView, closeButton, formatTitle,
          versionsList);
    }
    // id keeps the last value set before the break. For example, if the close button exists but
    // the title is missing, id is R.id.formatTitle and the message names formatTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
