/*
 * Binds the order-deletion layout to typed fields so callers reach its back button, spinner, two
 * text views and proceed button without their own lookups. Callers either inflate the layout or
 * pass an existing root to bind. Either way, bind looks up each child by id and builds the binding
 * only once all five are found, so every public field is non-null. A missing view throws instead
 * of yielding a partial binding.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentMyOrdersDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Spinner deletionSpinner;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final Button proceedButton;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only path to an instance, and it calls this only after all five
   * lookups have succeeded.
   */
  private FragmentMyOrdersDeleteBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull Spinner deletionSpinner, @NonNull TextView headerTitle, @NonNull Button proceedButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.deletionSpinner = deletionSpinner;
    this.headerTitle = headerTitle;
    this.proceedButton = proceedButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root's layout params from parent
    // without attaching it, so attaching stays a separate step.
    View root = inflater.inflate(R.layout.fragment_my_orders_delete, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The one-argument inflate passes null
      // with false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. On the first null, the break leaves the
    // block with id still naming the view that was not found.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.deletionSpinner;
      Spinner deletionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (deletionSpinner == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      Button proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even when
      // every child was found.
      return new FragmentMyOrdersDeleteBinding((LinearLayout) rootView, backButton, deletionSpinner, headerTitle, proceedButton, title);
    }
    // The numeric id becomes its resource name, so the exception message names the layout entry
    // that has no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
