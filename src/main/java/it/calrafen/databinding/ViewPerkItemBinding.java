/*
 * Binds the perk item layout: a ConstraintLayout root with three text views and an icon image, all
 * required. The inflate overloads create the tree and pass its root to bind. bind finds the four
 * children in order and throws a NullPointerException naming the first missing one.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewPerkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields use camelCase names, while bind looks them up by the snake_case ids perk_action,
   * perk_description, perk_icon and perk_title.
   */
  @NonNull
  public final TextView perkAction;

  @NonNull
  public final TextView perkDescription;

  @NonNull
  public final ImageView perkIcon;

  @NonNull
  public final TextView perkTitle;

  /**
   * Private; only bind constructs it, once all four views are found.
   */
  private ViewPerkItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView perkAction,
      @NonNull TextView perkDescription, @NonNull ImageView perkIcon, @NonNull TextView perkTitle) {
    this.rootView = rootView;
    this.perkAction = perkAction;
    this.perkDescription = perkDescription;
    this.perkIcon = perkIcon;
    this.perkTitle = perkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPerkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root; the parent only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.view_perk_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPerkItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is stored before each lookup, so a break leaves it on the missing view. If perk_icon is
      // absent, perk_title is never checked.
      id = R.id.perk_action;
      TextView perkAction = ViewBindings.findChildViewById(rootView, id);
      if (perkAction == null) {
        break missingId;
      }

      id = R.id.perk_description;
      TextView perkDescription = ViewBindings.findChildViewById(rootView, id);
      if (perkDescription == null) {
        break missingId;
      }

      id = R.id.perk_icon;
      ImageView perkIcon = ViewBindings.findChildViewById(rootView, id);
      if (perkIcon == null) {
        break missingId;
      }

      id = R.id.perk_title;
      TextView perkTitle = ViewBindings.findChildViewById(rootView, id);
      if (perkTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewPerkItemBinding((ConstraintLayout) rootView, perkAction, perkDescription,
          perkIcon, perkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
