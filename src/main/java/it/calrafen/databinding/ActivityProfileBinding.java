/*
 * Holds typed references to the back button, the title text and the ViewPager2 of the profile
 * layout, whose root is a LinearLayout. inflate always inflates without attaching, adds the root
 * to the parent on request and passes it to bind. bind fetches the three children by id in that
 * order and throws a NullPointerException naming the first one it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import it.calrafen.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager2P;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView titleText, @NonNull ViewPager2 viewPager2P) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.viewPager2P = viewPager2P;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root, which bind
    // expects. The single-argument overload passes a null parent, so it also passes false for
    // attachToParent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // When any lookup returns null, the break skips the constructor and id still holds the id that
    // failed; that id is turned into a resource name for the exception message.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewPager2P;
      ViewPager2 viewPager2P = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2P == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException, even after all three children were found.
      return new ActivityProfileBinding((LinearLayout) rootView, backButton, titleText, viewPager2P);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
