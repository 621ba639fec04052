/*
 * Binds activity_booking's close button, position button, search field and stores list to typed
 * fields. bind checks the four ids in order and throws on the first missing one, naming it.
 * inflate inflates the layout detached, adds it to a parent on request, then binds it.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ActivityBookingBinding implements ViewBinding {
  /**
   * The root view, exposed by getRoot; bind casts the received view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView positionButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView storesList;

  /**
   * Private; only bind calls it, once every view is confirmed present.
   */
  private ActivityBookingBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView positionButton, @NonNull EditText searchEditText, @NonNull RecyclerView storesList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.positionButton = positionButton;
    this.searchEditText = searchEditText;
    this.storesList = storesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent is used for layout params only.
    View root = inflater.inflate(R.layout.activity_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: the first null breaks out, and id then names that view.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.positionButton;
      ImageView positionButton = ViewBindings.findChildViewById(rootView, id);
      if (positionButton == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.storesList;
      RecyclerView storesList = ViewBindings.findChildViewById(rootView, id);
      if (storesList == null) {
        break missingId;
      }

      // Returned only when all four views were found; the root must be a LinearLayout.
      return new ActivityBookingBinding((LinearLayout) rootView, closeButton, positionButton, searchEditText, storesList);
    }
    // getResourceName yields the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
