/*
 * Maps the product details screen, made of a back button, a details list, an empty-state view and
 * a title, onto final fields. inflate loads activity_product_details and calls bind. bind resolves
 * each child by id and returns a binding only when all four exist; otherwise it throws a
 * NullPointerException that names the missing id.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ActivityProductDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView detailsList;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View emptyDetails;

  @NonNull
  public final TextView titleText;

  private ActivityProductDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull RecyclerView detailsList, @NonNull View emptyDetails, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.detailsList = detailsList;
    this.emptyDetails = emptyDetails;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout root. With attachToParent true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labeled block for the error message.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.detailsList;
      RecyclerView detailsList = ViewBindings.findChildViewById(rootView, id);
      if (detailsList == null) {
        break missingId;
      }

      id = R.id.emptyDetails;
      // Any view type satisfies this lookup, since the target type is View.
      View emptyDetails = ViewBindings.findChildViewById(rootView, id);
      if (emptyDetails == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityProductDetailsBinding((LinearLayout) rootView, backButton, detailsList, emptyDetails, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
