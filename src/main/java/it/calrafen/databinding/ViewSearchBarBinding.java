/*
 * Gives typed access to the views of the R.layout.view_search_bar layout, whose root is a
 * ConstraintLayout. inflate creates the tree and passes it to bind. bind resolves seven children
 * by ID and then reuses the root as searchView, so getRoot and searchView return the same object.
 * If any lookup returns null, bind reports the first missing ID by resource name instead of
 * building a binding. All fields are final and assigned once in the private constructor.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so a view under this ID must be a TextView or a subclass; the generic
   * lookup casts it on return.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView iconSearchImage;

  @NonNull
  public final ImageButton scanButton;

  /**
   * Declared only as View, so any widget type under this ID binds, but callers get no
   * type-specific methods.
   */
  @NonNull
  public final View searchDivider;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Also a plain View; click handling or visibility changes work on it whatever its concrete
   * class.
   */
  @NonNull
  public final View searchOpenButton;

  /**
   * Not a child lookup: bind fills this with the root, so it is the same ConstraintLayout as
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout searchView;

  private ViewSearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton,
      @NonNull ImageView iconSearchImage, @NonNull ImageButton scanButton,
      @NonNull View searchDivider, @NonNull EditText searchEditText,
      @NonNull LinearLayout searchLayout, @NonNull View searchOpenButton,
      @NonNull ConstraintLayout searchView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.iconSearchImage = iconSearchImage;
    this.scanButton = scanButton;
    this.searchDivider = searchDivider;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.searchOpenButton = searchOpenButton;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, which bind needs; with true it would
    // return parent, and attachment instead happens through addView below.
    View root = inflater.inflate(R.layout.view_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.iconSearchImage;
      ImageView iconSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (iconSearchImage == null) {
        break missingId;
      }

      id = R.id.scanButton;
      ImageButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.searchDivider;
      View searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchOpenButton;
      View searchOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (searchOpenButton == null) {
        break missingId;
      }

      // Assigned only after all seven child lookups pass, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-ID exception.
      ConstraintLayout searchView = (ConstraintLayout) rootView;

      return new ViewSearchBarBinding((ConstraintLayout) rootView, cancelButton, iconSearchImage,
          scanButton, searchDivider, searchEditText, searchLayout, searchOpenButton, searchView);
    }
    // id holds the value assigned just before the failing break, so the message names that child;
    // for example, a missing scanButton is reported after cancelButton and iconSearchImage were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
