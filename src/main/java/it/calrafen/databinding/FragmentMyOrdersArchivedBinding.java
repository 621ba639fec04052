/*
 * Binds fragment_my_orders_archived, which pairs a list of archived orders with an empty-state
 * group made of a container, an image, a title and a go-home button. All five views are required:
 * bind looks each one up below the root and throws on the first that is missing. The empty-state
 * views must therefore exist in the layout even when the list has items; which group is shown is
 * not decided here.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentMyOrdersArchivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView archivedOrdersRecyclerView;

  /**
   * The empty-state container, a LinearLayout; emptyImage and emptyTitle are bound as their own
   * fields.
   */
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final Button goHomeButton;

  private FragmentMyOrdersArchivedBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView archivedOrdersRecyclerView, @NonNull LinearLayout empty, @NonNull ImageView emptyImage, @NonNull TextView emptyTitle, @NonNull Button goHomeButton) {
    this.rootView = rootView;
    this.archivedOrdersRecyclerView = archivedOrdersRecyclerView;
    this.empty = empty;
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
    this.goHomeButton = goHomeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersArchivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersArchivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_orders_archived, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersArchivedBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked first; if the whole empty group is absent, the exception names
    // R.id.empty because it is the first of those ids searched.
    missingId: {
      id = R.id.archivedOrdersRecyclerView;
      RecyclerView archivedOrdersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (archivedOrdersRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.goHomeButton;
      Button goHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (goHomeButton == null) {
        break missingId;
      }

      // Constructed only after all five lookups succeed, with the root cast to LinearLayout.
      return new FragmentMyOrdersArchivedBinding((LinearLayout) rootView, archivedOrdersRecyclerView, empty, emptyImage, emptyTitle, goHomeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
