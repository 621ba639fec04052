/*
 * Binds the profile_header layout: a ConstraintLayout root plus nine required children that mix
 * ImageViews, ImageButtons and TextViews. Both inflate overloads end in bind, which looks up the
 * children in field order and throws a NullPointerException naming the first missing id, so any
 * binding that is returned has all nine views set.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view fields are final, public and non-null once bind returns. Their declared types must
   * match the views in the layout, because the generic lookup result is assigned to them in bind.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView ciao;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView homeLogo;

  @NonNull
  public final ImageButton logoutButton;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userNameText;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ProfileHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView ciao, @NonNull ImageButton closeButton, @NonNull TextView homeLogo,
      @NonNull ImageButton logoutButton, @NonNull ImageView notificationIcon,
      @NonNull TextView notificationText, @NonNull ImageView userImage,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.ciao = ciao;
    this.closeButton = closeButton;
    this.homeLogo = homeLogo;
    this.logoutButton = logoutButton;
    this.notificationIcon = notificationIcon;
    this.notificationText = notificationText;
    this.userImage = userImage;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. The root is added to it only when
   * attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // id is updated before each of the nine lookups, so after a break it names the view that was
    // not found. For example, if userImage is absent, the seven lookups before it succeed, id is
    // R.id.userImage when the block exits, and userNameText is never searched.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ciao;
      TextView ciao = ViewBindings.findChildViewById(rootView, id);
      if (ciao == null) {
        break missingId;
      }

      id = R.id.closeButton;
      // Requested as an ImageButton, so a view of another class with this id throws
      // ClassCastException at this assignment instead of reaching the missing-view error.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.homeLogo;
      TextView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      ImageButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notificationText;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout, even when
      // all nine children were found.
      return new ProfileHeaderBinding((ConstraintLayout) rootView, backButton, ciao, closeButton,
          homeLogo, logoutButton, notificationIcon, notificationText, userImage, userNameText);
    }
    // Reached only by a break. The resource name of the failing id makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
