/*
 * Wraps the fragment_event_details layout, a ConstraintLayout root with six TextViews and a
 * RecyclerView for products. inflate builds the tree and hands it to bind. bind looks up all seven
 * children by id, in declaration order, before creating the instance. A missing child stops the
 * lookups and raises NullPointerException naming that id, so a returned binding always has every
 * field set.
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

public final class FragmentEventDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventDescription;

  @NonNull
  public final TextView eventParticipationAction;

  @NonNull
  public final TextView eventParticipationDescription;

  @NonNull
  public final TextView eventParticipationTitle;

  /**
   * The only list view in this layout; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView eventProductsRecyclerView;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final TextView soldByTextView;

  private FragmentEventDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eventDescription, @NonNull TextView eventParticipationAction,
      @NonNull TextView eventParticipationDescription, @NonNull TextView eventParticipationTitle,
      @NonNull RecyclerView eventProductsRecyclerView, @NonNull TextView eventTitle,
      @NonNull TextView soldByTextView) {
    this.rootView = rootView;
    this.eventDescription = eventDescription;
    this.eventParticipationAction = eventParticipationAction;
    this.eventParticipationDescription = eventParticipationDescription;
    this.eventParticipationTitle = eventParticipationTitle;
    this.eventProductsRecyclerView = eventProductsRecyclerView;
    this.eventTitle = eventTitle;
    this.soldByTextView = soldByTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is detached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the view is added only by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_event_details, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run from eventDescription to soldByTextView; if several views were missing, only the
    // first in that order is reported.
    missingId: {
      id = R.id.eventDescription;
      TextView eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.eventParticipationAction;
      TextView eventParticipationAction = ViewBindings.findChildViewById(rootView, id);
      if (eventParticipationAction == null) {
        break missingId;
      }

      id = R.id.eventParticipationDescription;
      TextView eventParticipationDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventParticipationDescription == null) {
        break missingId;
      }

      id = R.id.eventParticipationTitle;
      TextView eventParticipationTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventParticipationTitle == null) {
        break missingId;
      }

      id = R.id.eventProductsRecyclerView;
      RecyclerView eventProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventProductsRecyclerView == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.soldByTextView;
      TextView soldByTextView = ViewBindings.findChildViewById(rootView, id);
      if (soldByTextView == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point; the root cast still throws ClassCastException
      // for a non-ConstraintLayout root.
      return new FragmentEventDetailsBinding((ConstraintLayout) rootView, eventDescription,
          eventParticipationAction, eventParticipationDescription, eventParticipationTitle,
          eventProductsRecyclerView, eventTitle, soldByTextView);
    }
    // Converts the last assigned id, the missing one, into a package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
