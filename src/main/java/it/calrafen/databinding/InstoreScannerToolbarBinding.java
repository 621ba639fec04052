/*
 * Wraps the instore_scanner_toolbar layout so callers get a typed handle on its Toolbar root and
 * placeholder TextView instead of looking them up by ID. Both inflate overloads end in bind, which
 * casts the root, looks up the one child by ID, and either builds the binding or throws with the
 * name of the ID it could not find.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class InstoreScannerToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar intstoreScannerToolbar;

  @NonNull
  public final TextView tvScanPlaceholder;

  private InstoreScannerToolbarBinding(@NonNull Toolbar rootView,
      @NonNull Toolbar intstoreScannerToolbar, @NonNull TextView tvScanPlaceholder) {
    this.rootView = rootView;
    this.intstoreScannerToolbar = intstoreScannerToolbar;
    this.tvScanPlaceholder = tvScanPlaceholder;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static InstoreScannerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstoreScannerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand means bind always gets
    // the layout's own root, not the parent that LayoutInflater returns when it attaches. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.instore_scanner_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstoreScannerToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out while id still holds the missing resource
    // ID, which the code after the block reports.
    missingId: {
      // The root itself fills the toolbar field, so this field and rootView are the same object; a
      // root of another type throws ClassCastException here.
      Toolbar intstoreScannerToolbar = (Toolbar) rootView;

      id = R.id.tvScanPlaceholder;
      TextView tvScanPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvScanPlaceholder == null) {
        break missingId;
      }

      return new InstoreScannerToolbarBinding((Toolbar) rootView, intstoreScannerToolbar,
          tvScanPlaceholder);
    }
    // getResourceName gives the qualified name in the form package:id/tvScanPlaceholder, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
