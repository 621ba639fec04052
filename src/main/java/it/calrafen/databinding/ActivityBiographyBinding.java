/*
 * Binds activity_biography's author image, author name, back button and description text to typed
 * fields. bind looks up the four ids in that order, stops at the first missing one and throws with
 * its resource name; otherwise it returns the binding around the LinearLayout root. Both inflate
 * overloads end in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ActivityBiographyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView authorImage;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView descriptionText;

  /**
   * Only bind constructs this, after all four views are found.
   */
  private ActivityBiographyBinding(@NonNull LinearLayout rootView, @NonNull ImageView authorImage, @NonNull TextView authorName, @NonNull ImageView backButton, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.authorImage = authorImage;
    this.authorName = authorName;
    this.backButton = backButton;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiographyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.activity_biography, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiographyBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that failed.
    int id;
    // A break from this block skips the constructor and leads to the exception.
    missingId: {
      id = R.id.authorImage;
      ImageView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.authorName;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new ActivityBiographyBinding((LinearLayout) rootView, authorImage, authorName, backButton, descriptionText);
    }
    // Turns the failing id into its name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
