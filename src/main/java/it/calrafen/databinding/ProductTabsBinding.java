/*
 * Binds the product_tabs layout: a LinearLayout root and one required child, tracklistButton. The
 * inflate overloads delegate to bind, which throws a NullPointerException naming tracklistButton
 * when the inflated tree lacks it.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ProductTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tracklistButton;

  private ProductTabsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tracklistButton) {
    this.rootView = rootView;
    this.tracklistButton = tracklistButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so parent only supplies layout params, then adds the root by
   * hand when attachToParent is true. That path needs a non-null parent.
   */
  @NonNull
  public static ProductTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTabsBinding bind(@NonNull View rootView) {
    // Only one id is looked up, so a break always means tracklistButton was not found, and id
    // still holds its id.
    int id;
    missingId: {
      id = R.id.tracklistButton;
      LinearLayout tracklistButton = ViewBindings.findChildViewById(rootView, id);
      if (tracklistButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new ProductTabsBinding((LinearLayout) rootView, tracklistButton);
    }
    // Turns the id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
