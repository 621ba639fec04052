/*
 * Binds the view_producttracklist_item layout, a LinearLayout root with two TextViews and a nested
 * RecyclerView, into final fields. Both inflate overloads inflate the layout detached and call
 * bind. bind checks discoText, titleText and trackList in that order and throws a
 * NullPointerException naming the first absent ID. bind sets nothing on the RecyclerView, so it
 * shows no rows until the caller gives it an adapter.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewProducttracklistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discoText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView trackList;

  private ViewProducttracklistItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discoText, @NonNull TextView titleText, @NonNull RecyclerView trackList) {
    this.rootView = rootView;
    this.discoText = discoText;
    this.titleText = titleText;
    this.trackList = trackList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProducttracklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProducttracklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it without attaching; an
    // attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_producttracklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProducttracklistItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.discoText;
      TextView discoText = ViewBindings.findChildViewById(rootView, id);
      if (discoText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.trackList;
      // Looked up last, so a missing trackList is reported only when both TextViews were found.
      RecyclerView trackList = ViewBindings.findChildViewById(rootView, id);
      if (trackList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout, and this
      // happens only after all three lookups have succeeded.
      return new ViewProducttracklistItemBinding((LinearLayout) rootView, discoText, titleText,
          trackList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
