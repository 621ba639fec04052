/*
 * Binds search_history_adapter, whose root is a RelativeLayout rather than a ConstraintLayout.
 * inflate turns R.layout.search_history_adapter into a view tree and passes its root to bind. bind
 * requires four children with ids container, erase, expand and text and then builds the instance,
 * which getRoot and the public fields read from afterwards.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class SearchHistoryAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * rootView is whatever view was passed to bind, while this one is found by the id container.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView erase;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final TextView text;

  private SearchHistoryAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView erase, @NonNull ImageView expand,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.erase = erase;
    this.expand = expand;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The declared return type is RelativeLayout, matching the cast in bind, so callers get
    // layout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static SearchHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_history_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.erase;
      ImageView erase = ViewBindings.findChildViewById(rootView, id);
      if (erase == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root element is not a
      // RelativeLayout, even when all four children were found.
      return new SearchHistoryAdapterBinding((RelativeLayout) rootView, container, erase, expand,
          text);
    }
    // If erase is the first missing view, the message ends in id/erase; container was checked
    // before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
