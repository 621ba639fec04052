/*
 * Holds typed references to the views of the activity_search layout, so callers reach them through
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each required child by id and hands the bar child to
 * ViewSearchBarBinding.bind, and only then constructs the instance. All fields are final and set
 * once in the private constructor, so a binding keeps pointing at the tree it was bound to.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewSearchBarBinding bar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView suggestionsList;

  @NonNull
  public final TextView titleText;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ViewSearchBarBinding bar, @NonNull ImageView closeButton, @NonNull RecyclerView suggestionsList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bar = bar;
    this.closeButton = closeButton;
    this.suggestionsList = suggestionsList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters;
    // attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming the
    // first absent view; with both closeButton and titleText missing, the message names
    // closeButton because it is checked earlier.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The bar view is handed to ViewSearchBarBinding.bind here, so that call runs before the
      // remaining lookups.
      ViewSearchBarBinding binding_bar = ViewSearchBarBinding.bind(bar);

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.suggestionsList;
      RecyclerView suggestionsList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivitySearchBinding((LinearLayout) rootView, binding_bar, closeButton, suggestionsList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
