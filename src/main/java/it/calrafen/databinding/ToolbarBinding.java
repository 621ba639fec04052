/*
 * Binds the toolbar layout, whose root is itself a Toolbar, and the btnInStore chip inside it.
 * Inflation goes through bind, which looks up only the chip; the toolbar field is filled from the
 * root rather than by a search.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import it.calrafen.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Chip btnInStore;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull Chip btnInStore,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnInStore = btnInStore;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachment stays under the attachToParent flag; a true
    // flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Looks up each child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_in_store;
      Chip btnInStore = ViewBindings.findChildViewById(rootView, id);
      if (btnInStore == null) {
        break missingId;
      }

      // The root is the toolbar view, so it is cast instead of searched for and has no
      // missing-view check; the toolbar field and getRoot return the same object.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarBinding((Toolbar) rootView, btnInStore, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
