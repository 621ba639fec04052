/*
 * Turns an inflated home_fragment_events_adapter card into one object with typed references to its
 * root card and four child views. Either inflate overload builds the view tree and passes it to
 * bind. bind resolves the child ids in a fixed order and returns a binding only when every one is
 * found. Otherwise it throws a NullPointerException naming the first id that was absent. All
 * references are final, so a binding never changes once built.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class HomeFragmentEventsAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView. bind takes it by casting the root rather than by lookup,
   * because findChildViewById searches only the views below the root, never the root itself.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView date;

  @NonNull
  public final AppCompatImageView eventImageAdapter;

  @NonNull
  public final TextView title;

  private HomeFragmentEventsAdapterBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView city, @NonNull TextView date, @NonNull AppCompatImageView eventImageAdapter,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.city = city;
    this.date = date;
    this.eventImageAdapter = eventImageAdapter;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentEventsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentEventsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent while leaving the attach step to the next line. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_fragment_events_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentEventsAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it tried, so the
    // throw below names that view. For example, a layout without date leaves id at R.id.date, and
    // the message ends with that id's resource name.
    missingId: {
      CardView cardView = (CardView) rootView;

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.event_image_adapter;
      AppCompatImageView eventImageAdapter = ViewBindings.findChildViewById(rootView, id);
      if (eventImageAdapter == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HomeFragmentEventsAdapterBinding((CardView) rootView, cardView, city, date,
          eventImageAdapter, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
