/*
 * Wraps the view_filterresult_item layout, exposing its LinearLayout root, a name text and a
 * remove image as final fields. inflate produces the view and bind looks up the two children and
 * builds the instance. A failed lookup ends in a NullPointerException that names the absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewFilterresultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterNameText;

  @NonNull
  public final ImageView removeFilterButton;

  private ViewFilterresultItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterNameText, @NonNull ImageView removeFilterButton) {
    this.rootView = rootView;
    this.filterNameText = filterNameText;
    this.removeFilterButton = removeFilterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterresultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the row goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterresultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root rather than parent; attaching,
    // if asked, happens below.
    View root = inflater.inflate(R.layout.view_filterresult_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterresultItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // If filterNameText is missing, the break leaves id at R.id.filterNameText, and
      // removeFilterButton is never searched for.
      id = R.id.filterNameText;
      TextView filterNameText = ViewBindings.findChildViewById(rootView, id);
      if (filterNameText == null) {
        break missingId;
      }

      id = R.id.removeFilterButton;
      // A view with this ID that is not an ImageView causes ClassCastException at this assignment,
      // not the missing-ID message.
      ImageView removeFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (removeFilterButton == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ViewFilterresultItemBinding((LinearLayout) rootView, filterNameText,
          removeFilterButton);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
