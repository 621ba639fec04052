/*
 * Wraps the fragment_ebook layout, a FrameLayout root with one required TextView,
 * ebookDescription. inflate creates the tree and passes it to bind, which either returns the
 * instance or throws when that single child is missing.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentEbookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ebookDescription;

  private FragmentEbookBinding(@NonNull FrameLayout rootView, @NonNull TextView ebookDescription) {
    this.rootView = rootView;
    this.ebookDescription = ebookDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ebook, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With a single required child, the only way out through the break is a missing
    // ebookDescription.
    missingId: {
      id = R.id.ebookDescription;
      TextView ebookDescription = ViewBindings.findChildViewById(rootView, id);
      if (ebookDescription == null) {
        break missingId;
      }

      // Binding fails with ClassCastException when the root is not a FrameLayout.
      return new FragmentEbookBinding((FrameLayout) rootView, ebookDescription);
    }
    // The message carries the missing view's resource name, ending in id/ebookDescription in the
    // only possible case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
