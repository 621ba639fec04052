/*
 * Gives typed access to the views of the activity_consents layout, built either by inflate, which
 * creates the layout and passes it to bind, or by bind on an existing tree. bind looks up five
 * required ids in a fixed order and turns the two included layouts into their own bindings. It
 * throws a NullPointerException naming the first id it cannot find.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import it.calrafen.R;

/**
 * Binding for activity_consents: the privacy switches of the included profile block, and the unverified-email alert.
 */
public final class ActivityConsentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * An included layout exposed through its own binding class, not as a raw view;
   * unverifiedEmailLayoutConsentsprofile is held the same way.
   */
  @NonNull
  public final ViewPrivacyCheckprofileBinding checkprofile;

  @NonNull
  public final LinearLayout consentsLayout;

  @NonNull
  public final LinearLayout unavailableConsents;

  @NonNull
  public final UnverifiedEmailAlertLayoutBinding unverifiedEmailLayoutConsentsprofile;

  private ActivityConsentsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ViewPrivacyCheckprofileBinding checkprofile, @NonNull LinearLayout consentsLayout, @NonNull LinearLayout unavailableConsents, @NonNull UnverifiedEmailAlertLayoutBinding unverifiedEmailLayoutConsentsprofile) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.checkprofile = checkprofile;
    this.consentsLayout = consentsLayout;
    this.unavailableConsents = unavailableConsents;
    this.unverifiedEmailLayoutConsentsprofile = unverifiedEmailLayoutConsentsprofile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done separately, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_consents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsentsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it looked for, so
    // the code after the block reports that one.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.checkprofile;
      View checkprofile = ViewBindings.findChildViewById(rootView, id);
      if (checkprofile == null) {
        break missingId;
      }
      // Built only after the include's root is found; it checks the views inside the include
      // itself and may throw first.
      ViewPrivacyCheckprofileBinding binding_checkprofile = ViewPrivacyCheckprofileBinding.bind(checkprofile);

      id = R.id.consentsLayout;
      LinearLayout consentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (consentsLayout == null) {
        break missingId;
      }

      id = R.id.unavailableConsents;
      LinearLayout unavailableConsents = ViewBindings.findChildViewById(rootView, id);
      if (unavailableConsents == null) {
        break missingId;
      }

      id = R.id.unverifiedEmailLayoutConsentsprofile;
      View unverifiedEmailLayoutConsentsprofile = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedEmailLayoutConsentsprofile == null) {
        break missingId;
      }
      UnverifiedEmailAlertLayoutBinding binding_unverifiedEmailLayoutConsentsprofile = UnverifiedEmailAlertLayoutBinding.bind(unverifiedEmailLayoutConsentsprofile);

      // Both included views are handed over as bindings, and the root must be a LinearLayout or
      // this cast fails.
      return new ActivityConsentsBinding((LinearLayout) rootView, backButton, binding_checkprofile, consentsLayout, unavailableConsents, binding_unverifiedEmailLayoutConsentsprofile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
