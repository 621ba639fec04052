/*
 * Binds five views of the fragment_my_orders_sort layout under a LinearLayout root. inflate
 * produces the view tree and hands it to bind. bind finds applyButton, cancelButton, closeButton,
 * sortList and titleText in that order and builds the binding only when all five exist; otherwise
 * it throws naming the first absent one. The binding keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentMyOrdersSortBinding implements ViewBinding {
  /**
   * Root typed as LinearLayout; getRoot returns this same object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView sortList;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, so all five fields are set from successful lookups.
   */
  private FragmentMyOrdersSortBinding(@NonNull LinearLayout rootView, @NonNull Button applyButton,
      @NonNull Button cancelButton, @NonNull ImageView closeButton,
      @NonNull RecyclerView sortList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.sortList = sortList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_orders_sort, parent, false);
    // If attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersSortBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.sortList;
      // sortList is a RecyclerView; the binding only holds it and sets no adapter or layout
      // manager.
      RecyclerView sortList = ViewBindings.findChildViewById(rootView, id);
      if (sortList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after all
      // lookups have succeeded.
      return new FragmentMyOrdersSortBinding((LinearLayout) rootView, applyButton, cancelButton,
          closeButton, sortList, titleText);
    }
    // The message names the first missing view in lookup order, for example
    // "it.calrafen:id/sortList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
