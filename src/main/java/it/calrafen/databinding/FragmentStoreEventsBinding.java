/*
 * Binds the fragment_store_events layout, a ConstraintLayout root holding three TextViews and a
 * RecyclerView that bind finds by id. Either inflate method creates the view tree and passes it to
 * bind. bind returns a binding only when all four children exist and otherwise throws a
 * NullPointerException naming the missing id.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentStoreEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView emptyEventsText;

  @NonNull
  public final RecyclerView eventsRecyclerview;

  @NonNull
  public final TextView storeTitle;

  private FragmentStoreEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView distance, @NonNull TextView emptyEventsText,
      @NonNull RecyclerView eventsRecyclerview, @NonNull TextView storeTitle) {
    this.rootView = rootView;
    this.distance = distance;
    this.emptyEventsText = emptyEventsText;
    this.eventsRecyclerview = eventsRecyclerview;
    this.storeTitle = storeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params, and addView below attaches
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreEventsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order distance, emptyEventsText, events_recyclerview, store_title, and id
    // is updated before each, so with two views missing only the earlier one is reported.
    missingId: {
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.emptyEventsText;
      TextView emptyEventsText = ViewBindings.findChildViewById(rootView, id);
      if (emptyEventsText == null) {
        break missingId;
      }

      id = R.id.events_recyclerview;
      RecyclerView eventsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecyclerview == null) {
        break missingId;
      }

      id = R.id.store_title;
      TextView storeTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeTitle == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups pass, so a missing child is reported
      // before a root of the wrong type raises ClassCastException.
      return new FragmentStoreEventsBinding((ConstraintLayout) rootView, distance, emptyEventsText,
          eventsRecyclerview, storeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
