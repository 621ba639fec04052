/*
 * Binds the views of activity_splash. inflate builds the layout, and bind looks up
 * splashDefaultRedImage and then splashPlayer below the root, failing with a NullPointerException
 * that names the first id that is absent. The returned object keeps final references, so callers
 * reach both views without further lookups.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * Binding for activity_splash: the placeholder image shown until the clip is ready, and the
 * player view of the splash clip.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView splashDefaultRedImage;

  @NonNull
  public final PlayerView splashPlayer;

  private ActivitySplashBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView splashDefaultRedImage, @NonNull PlayerView splashPlayer) {
    this.rootView = rootView;
    this.splashDefaultRedImage = splashDefaultRedImage;
    this.splashPlayer = splashPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it supply layout parameters; the addView below
    // attaches only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves the failing id in place; if only
    // splashPlayer is missing, the message names splashPlayer.
    missingId: {
      id = R.id.splashDefaultRedImage;
      ImageView splashDefaultRedImage = ViewBindings.findChildViewById(rootView, id);
      if (splashDefaultRedImage == null) {
        break missingId;
      }

      id = R.id.splashPlayer;
      PlayerView splashPlayer = ViewBindings.findChildViewById(rootView, id);
      if (splashPlayer == null) {
        break missingId;
      }

      return new ActivitySplashBinding((LinearLayout) rootView, splashDefaultRedImage,
          splashPlayer);
    }
    // getResourceName turns the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
