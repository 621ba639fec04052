/*
 * Binds a home user-info layout rooted in a LinearLayout, exposing the root, a name TextView, a
 * ConstraintLayout, two ImageViews and a label TextView. inflate builds the tree from
 * R.layout.view_userinfo_home and hands the root to bind. bind casts the root first, then finds
 * the five children in order, throwing a NullPointerException that names the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewUserinfoHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself rather than a looked-up child, and the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout homeUserInfoLayout;

  @NonNull
  public final TextView nameHomeText;

  /**
   * Typed as a ConstraintLayout, not a Button, so only View-level APIs such as click listeners
   * apply to it.
   */
  @NonNull
  public final ConstraintLayout scanAndGoButton;

  @NonNull
  public final ImageView scanAndGoCircleIcon;

  @NonNull
  public final ImageView scanAndGoIcon;

  @NonNull
  public final TextView scanAndGoLabel;

  private ViewUserinfoHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeUserInfoLayout, @NonNull TextView nameHomeText,
      @NonNull ConstraintLayout scanAndGoButton, @NonNull ImageView scanAndGoCircleIcon,
      @NonNull ImageView scanAndGoIcon, @NonNull TextView scanAndGoLabel) {
    this.rootView = rootView;
    this.homeUserInfoLayout = homeUserInfoLayout;
    this.nameHomeText = nameHomeText;
    this.scanAndGoButton = scanAndGoButton;
    this.scanAndGoCircleIcon = scanAndGoCircleIcon;
    this.scanAndGoIcon = scanAndGoIcon;
    this.scanAndGoLabel = scanAndGoLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserinfoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserinfoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root; parent only shapes its layout params.
    View root = inflater.inflate(R.layout.view_userinfo_home, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserinfoHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child id exists.
      LinearLayout homeUserInfoLayout = (LinearLayout) rootView;

      id = R.id.nameHomeText;
      TextView nameHomeText = ViewBindings.findChildViewById(rootView, id);
      if (nameHomeText == null) {
        break missingId;
      }

      id = R.id.scanAndGoButton;
      // The generic lookup casts to the local's type, so a view with this id of another class
      // throws ClassCastException here.
      ConstraintLayout scanAndGoButton = ViewBindings.findChildViewById(rootView, id);
      if (scanAndGoButton == null) {
        break missingId;
      }

      id = R.id.scanAndGoCircleIcon;
      ImageView scanAndGoCircleIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanAndGoCircleIcon == null) {
        break missingId;
      }

      id = R.id.scanAndGoIcon;
      ImageView scanAndGoIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanAndGoIcon == null) {
        break missingId;
      }

      id = R.id.scanAndGoLabel;
      TextView scanAndGoLabel = ViewBindings.findChildViewById(rootView, id);
      if (scanAndGoLabel == null) {
        break missingId;
      }

      return new ViewUserinfoHomeBinding((LinearLayout) rootView, homeUserInfoLayout, nameHomeText,
          scanAndGoButton, scanAndGoCircleIcon, scanAndGoIcon, scanAndGoLabel);
    }
    // id holds the last value assigned, which is the id whose lookup returned null; the root cast
    // never assigns id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
