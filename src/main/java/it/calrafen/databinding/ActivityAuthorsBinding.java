/*
 * Binds activity_authors' authors list and back button to typed fields. bind checks the list
 * first, then the button, and throws naming the first one absent. inflate inflates detached and
 * passes the root through bind.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ActivityAuthorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView authorsList;

  @NonNull
  public final ImageView backButton;

  /**
   * Reached only through bind, after both lookups succeed.
   */
  private ActivityAuthorsBinding(@NonNull LinearLayout rootView, @NonNull ListView authorsList, @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.authorsList = authorsList;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, only provides layout params before addView.
    View root = inflater.inflate(R.layout.activity_authors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorsBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the exception, with id set to the failed lookup.
    missingId: {
      id = R.id.authorsList;
      ListView authorsList = ViewBindings.findChildViewById(rootView, id);
      if (authorsList == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Casts the root to LinearLayout.
      return new ActivityAuthorsBinding((LinearLayout) rootView, authorsList, backButton);
    }
    // The missing id is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
