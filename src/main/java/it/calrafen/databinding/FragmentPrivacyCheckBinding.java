/*
 * Binds the fragment_privacy_check layout, whose ConstraintLayout root is also exposed as
 * checkPrivacyLayout. It also holds a ScrollView, an ImageView, a Button and an included view
 * wrapped in ViewPrivacyCheckBinding. inflate creates the tree and passes its root to bind. bind
 * takes the root by cast, looks up the remaining views in order and builds the nested binding from
 * the view with ID privacy. The first missing view stops bind with a NullPointerException naming
 * its ID.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentPrivacyCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind sets it by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout checkPrivacyLayout;

  @NonNull
  public final ScrollView checkPrivacyScroll;

  @NonNull
  public final ImageView closeButton;

  /**
   * Nested binding for the included view, so its children are reached through privacy.
   */
  @NonNull
  public final ViewPrivacyCheckBinding privacy;

  @NonNull
  public final Button privacyCheckButton;

  private FragmentPrivacyCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout checkPrivacyLayout, @NonNull ScrollView checkPrivacyScroll,
      @NonNull ImageView closeButton, @NonNull ViewPrivacyCheckBinding privacy,
      @NonNull Button privacyCheckButton) {
    this.rootView = rootView;
    this.checkPrivacyLayout = checkPrivacyLayout;
    this.checkPrivacyScroll = checkPrivacyScroll;
    this.closeButton = closeButton;
    this.privacy = privacy;
    this.privacyCheckButton = privacyCheckButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privacy_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast before any lookup, so a root of another type fails here with a
      // ClassCastException rather than the missing-view message.
      ConstraintLayout checkPrivacyLayout = (ConstraintLayout) rootView;

      id = R.id.checkPrivacyScroll;
      ScrollView checkPrivacyScroll = ViewBindings.findChildViewById(rootView, id);
      if (checkPrivacyScroll == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.privacy;
      // Looked up as a plain View. ViewPrivacyCheckBinding.bind then resolves the views inside it,
      // and only that binding is kept.
      View privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }
      ViewPrivacyCheckBinding binding_privacy = ViewPrivacyCheckBinding.bind(privacy);

      id = R.id.privacyCheckButton;
      Button privacyCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckButton == null) {
        break missingId;
      }

      return new FragmentPrivacyCheckBinding((ConstraintLayout) rootView, checkPrivacyLayout,
          checkPrivacyScroll, closeButton, binding_privacy, privacyCheckButton);
    }
    // Reached only through a break, with id holding the ID of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
