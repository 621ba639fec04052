/*
 * Binds the view_producttrack_item layout, a LinearLayout root with two TextViews, an ImageView
 * and a plain View, into final fields. Both inflate overloads inflate the layout detached and call
 * bind. bind looks up numberText, percentView, playIcon and titleText in that order and throws a
 * NullPointerException naming the first absent ID. Only the root is cast; every field is a child
 * found below it.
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

public final class ViewProducttrackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numberText;

  /**
   * Typed as plain View, so bind accepts a view of any class with this ID, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View percentView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView titleText;

  private ViewProducttrackItemBinding(@NonNull LinearLayout rootView, @NonNull TextView numberText,
      @NonNull View percentView, @NonNull ImageView playIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.numberText = numberText;
    this.percentView = percentView;
    this.playIcon = playIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProducttrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProducttrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_producttrack_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProducttrackItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.numberText;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.percentView;
      // Because the target type is View, no ClassCastException can arise here; any view carrying
      // this ID passes.
      View percentView = ViewBindings.findChildViewById(rootView, id);
      if (percentView == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewProducttrackItemBinding((LinearLayout) rootView, numberText, percentView,
          playIcon, titleText);
    }
    // If playIcon and titleText are both absent, id holds R.id.playIcon at the break, so that name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
