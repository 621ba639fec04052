/*
 * Binds a version-item row rooted in a LinearLayout, with one ImageView and two TextViews as
 * fields. inflate creates the tree from R.layout.view_version_item and delegates to bind. bind
 * finds the three children in order and builds the binding only if all of them exist. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing one.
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

public final class ViewVersionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView formatCheck;

  @NonNull
  public final TextView formatName;

  @NonNull
  public final TextView formatPrice;

  /**
   * Only bind calls this, after checking every view non-null.
   */
  private ViewVersionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView formatCheck,
      @NonNull TextView formatName, @NonNull TextView formatPrice) {
    this.rootView = rootView;
    this.formatCheck = formatCheck;
    this.formatName = formatName;
    this.formatPrice = formatPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVersionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVersionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row root rather than parent, which is what bind
    // requires.
    View root = inflater.inflate(R.layout.view_version_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVersionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If formatCheck is missing, the other two are never searched, so each call reports at most
      // one missing id.
      id = R.id.formatCheck;
      ImageView formatCheck = ViewBindings.findChildViewById(rootView, id);
      if (formatCheck == null) {
        break missingId;
      }

      id = R.id.formatName;
      TextView formatName = ViewBindings.findChildViewById(rootView, id);
      if (formatName == null) {
        break missingId;
      }

      id = R.id.formatPrice;
      TextView formatPrice = ViewBindings.findChildViewById(rootView, id);
      if (formatPrice == null) {
        break missingId;
      }

      // The root cast runs last; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ViewVersionItemBinding((LinearLayout) rootView, formatCheck, formatName,
          formatPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
