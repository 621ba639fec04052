/*
 * Holds typed references to the views of the fragment_my_orders_recents layout, whose root is a
 * ConstraintLayout. The inflate overloads build that layout and pass the result to bind. bind
 * looks up each required child by id in a fixed order, then either builds the binding or throws
 * naming the first absent view. Once built, the binding only stores these references, reached
 * through the public final fields and getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentMyOrdersRecentsBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot with its concrete ConstraintLayout
   * type so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptySubtitle;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView explanationTextView;

  @NonNull
  public final Button goHomeButtonRecents;

  @NonNull
  public final RecyclerView recentOrdersRecyclerView;

  @NonNull
  public final NestedScrollView recyclerScrollContainer;

  /**
   * Private, so instances come only from bind after all eight children were found non-null; every
   * field therefore holds a real view.
   */
  private FragmentMyOrdersRecentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout empty, @NonNull ImageView emptyImage, @NonNull TextView emptySubtitle,
      @NonNull TextView emptyTitle, @NonNull TextView explanationTextView,
      @NonNull Button goHomeButtonRecents, @NonNull RecyclerView recentOrdersRecyclerView,
      @NonNull NestedScrollView recyclerScrollContainer) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyImage = emptyImage;
    this.emptySubtitle = emptySubtitle;
    this.emptyTitle = emptyTitle;
    this.explanationTextView = explanationTextView;
    this.goHomeButtonRecents = goHomeButtonRecents;
    this.recentOrdersRecyclerView = recentOrdersRecyclerView;
    this.recyclerScrollContainer = recyclerScrollContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersRecentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container itself for it to
    // be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersRecentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout's own root comes back rather than the
    // parent; a given parent still lets the inflater build layout params for the root, and
    // attaching is done separately.
    View root = inflater.inflate(R.layout.fragment_my_orders_recents, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersRecentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty;
      // Lookups run in this fixed order; when several views are missing, only the first one in
      // this sequence is reported.
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_subtitle;
      TextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitle == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.explanationTextView;
      TextView explanationTextView = ViewBindings.findChildViewById(rootView, id);
      if (explanationTextView == null) {
        break missingId;
      }

      id = R.id.goHomeButtonRecents;
      Button goHomeButtonRecents = ViewBindings.findChildViewById(rootView, id);
      if (goHomeButtonRecents == null) {
        break missingId;
      }

      id = R.id.recentOrdersRecyclerView;
      RecyclerView recentOrdersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentOrdersRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerScrollContainer;
      NestedScrollView recyclerScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerScrollContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here even though every child was found.
      return new FragmentMyOrdersRecentsBinding((ConstraintLayout) rootView, empty, emptyImage,
          emptySubtitle, emptyTitle, explanationTextView, goHomeButtonRecents,
          recentOrdersRecyclerView, recyclerScrollContainer);
    }
    // getResourceName gives the full name, for example "it.calrafen:id/empty_title" when
    // emptyTitle is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The label lets all eight checks share this one error path; id still holds the value set just
    // before the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
