/*
 * Binds the product_tab_details layout: a LinearLayout root and one required child, detailButton.
 * The inflate overloads delegate to bind, which throws a NullPointerException carrying the child's
 * resource name when that child is absent.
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

public final class ProductTabDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailButton;

  private ProductTabDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailButton) {
    this.rootView = rootView;
    this.detailButton = detailButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTabDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so parent only supplies layout params, then adds the root by
   * hand when attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static ProductTabDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_tab_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTabDetailsBinding bind(@NonNull View rootView) {
    // There is a single lookup, so any break here means detailButton was missing, and id holds its
    // id for the message.
    int id;
    missingId: {
      id = R.id.detailButton;
      LinearLayout detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new ProductTabDetailsBinding((LinearLayout) rootView, detailButton);
    }
    // Converts the id into its full resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
