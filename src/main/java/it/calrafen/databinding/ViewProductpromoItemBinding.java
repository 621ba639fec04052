/*
 * Binds the view_productpromo_item layout, a LinearLayout root with one TextView, into two fields.
 * Both inflate overloads inflate the layout detached and call bind. bind casts the root to
 * promoLayout, then looks up promoText, and throws a NullPointerException naming it when it is
 * absent. promoLayout and rootView are the same object.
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

public final class ViewProductpromoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout promoLayout;

  @NonNull
  public final TextView promoText;

  private ViewProductpromoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout promoLayout, @NonNull TextView promoText) {
    this.rootView = rootView;
    this.promoLayout = promoLayout;
    this.promoText = promoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductpromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductpromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.view_productpromo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductpromoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a LinearLayout throws ClassCastException
      // before any lookup runs.
      LinearLayout promoLayout = (LinearLayout) rootView;

      id = R.id.promoText;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      return new ViewProductpromoItemBinding((LinearLayout) rootView, promoLayout, promoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
