/*
 * Gives typed access to the back button, the store tab strip and the take-me-there button of
 * activity_store_detail. Both inflate overloads end in bind, which searches the root for each id
 * in a fixed order. It builds the binding only when all three are present and otherwise throws
 * with the name of the first missing id.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ActivityStoreDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TabLayout storeTabsLayout;

  @NonNull
  public final Button takeMeThereButton;

  private ActivityStoreDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TabLayout storeTabsLayout, @NonNull Button takeMeThereButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.storeTabsLayout = storeTabsLayout;
    this.takeMeThereButton = takeMeThereButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the return to the error lines, with id still holding the
    // id just searched.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.storeTabsLayout;
      TabLayout storeTabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeTabsLayout == null) {
        break missingId;
      }

      id = R.id.takeMeThereButton;
      Button takeMeThereButton = ViewBindings.findChildViewById(rootView, id);
      if (takeMeThereButton == null) {
        break missingId;
      }

      return new ActivityStoreDetailBinding((LinearLayout) rootView, backButton, storeTabsLayout, takeMeThereButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
