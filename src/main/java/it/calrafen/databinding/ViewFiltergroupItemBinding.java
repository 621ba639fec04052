/*
 * Wraps the view_filtergroup_item layout: a LinearLayout root holding an arrow image, a
 * RecyclerView and a name text, each exposed as a final field. Calls flow from inflate to bind to
 * the private constructor. bind can also be used alone on a view already inflated from this
 * layout.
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

public final class ViewFiltergroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final RecyclerView elementsList;

  @NonNull
  public final TextView groupNameText;

  private ViewFiltergroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImage, @NonNull RecyclerView elementsList,
      @NonNull TextView groupNameText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.elementsList = elementsList;
    this.groupNameText = groupNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFiltergroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent LayoutParams to be built
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFiltergroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.view_filtergroup_item, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFiltergroupItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in the order arrowImage, elementsList, groupNameText. Only the first missing
      // one is reported, even if later ones are absent too.
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.elementsList;
      // Nothing in this class sets an adapter or layout manager on the RecyclerView that is found
      // here.
      RecyclerView elementsList = ViewBindings.findChildViewById(rootView, id);
      if (elementsList == null) {
        break missingId;
      }

      id = R.id.groupNameText;
      TextView groupNameText = ViewBindings.findChildViewById(rootView, id);
      if (groupNameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ViewFiltergroupItemBinding((LinearLayout) rootView, arrowImage, elementsList,
          groupNameText);
    }
    // id still holds the ID whose lookup failed, and getResourceName gives its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
