/*
 * Binds a FrameLayout root from fragment_orders and its two children, the TextView listEmpty and
 * the RecyclerView ordersList. inflate builds the tree and calls bind, which checks listEmpty then
 * ordersList and either builds the binding or throws naming the absent view.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both children are held together; nothing in this class decides which one is visible.
   */
  @NonNull
  public final TextView listEmpty;

  @NonNull
  public final RecyclerView ordersList;

  private FragmentOrdersBinding(@NonNull FrameLayout rootView, @NonNull TextView listEmpty,
      @NonNull RecyclerView ordersList) {
    this.rootView = rootView;
    this.listEmpty = listEmpty;
    this.ordersList = ordersList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.listEmpty;
      TextView listEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

      id = R.id.ordersList;
      RecyclerView ordersList = ViewBindings.findChildViewById(rootView, id);
      if (ordersList == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new FragmentOrdersBinding((FrameLayout) rootView, listEmpty, ordersList);
    }
    // For example "it.calrafen:id/listEmpty" when listEmpty is absent, since it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    // With both views missing, only listEmpty's id appears, since the break happens at the first
    // failed check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
