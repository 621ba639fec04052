/*
 * Binds the order-filter layout, with its apply button, close button and list, to typed non-null
 * fields. Both inflate overloads inflate the layout unattached, add it to the parent only on
 * request, and then pass the root to bind. Bind checks the three children in order and throws for
 * the first one missing, so a binding is never built with an absent view.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentMyOrdersFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView filterList;

  private FragmentMyOrdersFilterBinding(@NonNull LinearLayout rootView, @NonNull Button applyButton, @NonNull ImageView closeButton, @NonNull RecyclerView filterList) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.closeButton = closeButton;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The view is added to it on the next lines, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_orders_filter, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersFilterBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break skips the constructor and falls through to the exception, with id
    // holding the id that was not found.
    missingId: {
      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.filterList;
      // The filter list must be a RecyclerView or a subclass of it, since the looked-up view is
      // returned as that type.
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FragmentMyOrdersFilterBinding((LinearLayout) rootView, applyButton, closeButton, filterList);
    }
    // For example, if closeButton were absent, the message would end with the resource name of
    // R.id.closeButton, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
