/*
 * Wraps the fragment_home_instore layout, whose root is a LinearLayout with two required
 * LinearLayout children, scanAndGoButton and storeButton. Both inflate overloads end in bind,
 * which looks up each child by id. It builds the holder only when both are found and otherwise
 * throws, naming the first missing id.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentHomeInstoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout scanAndGoButton;

  @NonNull
  public final LinearLayout storeButton;

  private FragmentHomeInstoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout scanAndGoButton, @NonNull LinearLayout storeButton) {
    this.rootView = rootView;
    this.scanAndGoButton = scanAndGoButton;
    this.storeButton = storeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeInstoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeInstoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout parameters for the
    // root; any attaching is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_instore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeInstoreBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // A break leaves this labeled block and skips the return, falling through to the error path
    // while id still holds the lookup that failed.
    missingId: {
      id = R.id.scan_and_go_button;
      LinearLayout scanAndGoButton = ViewBindings.findChildViewById(rootView, id);
      if (scanAndGoButton == null) {
        break missingId;
      }

      id = R.id.store_button;
      LinearLayout storeButton = ViewBindings.findChildViewById(rootView, id);
      if (storeButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new FragmentHomeInstoreBinding((LinearLayout) rootView, scanAndGoButton, storeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
