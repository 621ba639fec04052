/*
 * Binds the view_product_version layout, whose LinearLayout root contains two TextViews and an
 * inner LinearLayout, into final fields. Both inflate overloads inflate the layout detached and
 * delegate to bind. bind looks up formatNameText, formatValueText and versionBox in that order and
 * throws a NullPointerException naming the first one absent. Every field is a child found by
 * lookup; only the root itself is cast.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewProductVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView formatNameText;

  @NonNull
  public final TextView formatValueText;

  /**
   * Found by lookup below the root, so unlike the fields taken by casting the root in other
   * bindings, it is a different view from rootView.
   */
  @NonNull
  public final LinearLayout versionBox;

  private ViewProductVersionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView formatNameText, @NonNull TextView formatValueText,
      @NonNull LinearLayout versionBox) {
    this.rootView = rootView;
    this.formatNameText = formatNameText;
    this.formatValueText = formatValueText;
    this.versionBox = versionBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; if attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_product_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductVersionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.formatNameText;
      TextView formatNameText = ViewBindings.findChildViewById(rootView, id);
      if (formatNameText == null) {
        break missingId;
      }

      id = R.id.formatValueText;
      TextView formatValueText = ViewBindings.findChildViewById(rootView, id);
      if (formatValueText == null) {
        break missingId;
      }

      id = R.id.versionBox;
      LinearLayout versionBox = ViewBindings.findChildViewById(rootView, id);
      if (versionBox == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ViewProductVersionBinding((LinearLayout) rootView, formatNameText,
          formatValueText, versionBox);
    }
    // With formatValueText absent, id holds R.id.formatValueText at the break, so the message ends
    // with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
