/*
 * Binds the view_menu layout, a ConstraintLayout root holding two TextViews, an ImageView and
 * eight LinearLayouts. bind checks eleven children one by one and throws at the first missing one,
 * naming it by resource name, while menuBottomSheet is not searched for but taken from the root.
 * Both inflate methods end in bind, so callers get every field non-null or an exception.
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

public final class ViewMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final LinearLayout cardButton;

  @NonNull
  public final LinearLayout catalogButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout contactButton;

  @NonNull
  public final LinearLayout flyerButton;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Same object as the root returned by getRoot, exposed under its layout id.
   */
  @NonNull
  public final ConstraintLayout menuBottomSheet;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final LinearLayout privacyButton;

  @NonNull
  public final LinearLayout shopEventButton;

  /**
   * Takes views that are already resolved; bind is its only caller, so the non-null contract rests
   * on bind's checks.
   */
  private ViewMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appVersion,
      @NonNull LinearLayout cardButton, @NonNull LinearLayout catalogButton,
      @NonNull ImageView closeButton, @NonNull LinearLayout contactButton,
      @NonNull LinearLayout flyerButton, @NonNull LinearLayout linearLayout3,
      @NonNull ConstraintLayout menuBottomSheet, @NonNull LinearLayout menuLayout,
      @NonNull TextView menuTitle, @NonNull LinearLayout privacyButton,
      @NonNull LinearLayout shopEventButton) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.cardButton = cardButton;
    this.catalogButton = catalogButton;
    this.closeButton = closeButton;
    this.contactButton = contactButton;
    this.flyerButton = flyerButton;
    this.linearLayout3 = linearLayout3;
    this.menuBottomSheet = menuBottomSheet;
    this.menuLayout = menuLayout;
    this.menuTitle = menuTitle;
    this.privacyButton = privacyButton;
    this.shopEventButton = shopEventButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the menu gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the flag below decides, and a true flag with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.view_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuBinding bind(@NonNull View rootView) {
    // Looks up each child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      // The checks run in a fixed order and each one overwrites id first, so the error names the
      // earliest missing view; for example, if both catalogButton and menuTitle are missing,
      // catalogButton is reported and menuTitle is never looked up.
      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.cardButton;
      LinearLayout cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.catalogButton;
      LinearLayout catalogButton = ViewBindings.findChildViewById(rootView, id);
      if (catalogButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contactButton;
      LinearLayout contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.flyerButton;
      LinearLayout flyerButton = ViewBindings.findChildViewById(rootView, id);
      if (flyerButton == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // The root is this field, so it is cast rather than looked up and has no missing-view check;
      // a root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout menuBottomSheet = (ConstraintLayout) rootView;

      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.menuTitle;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.privacyButton;
      LinearLayout privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.shopEventButton;
      LinearLayout shopEventButton = ViewBindings.findChildViewById(rootView, id);
      if (shopEventButton == null) {
        break missingId;
      }

      // All eleven lookups succeeded, so every argument is non-null; the root and menuBottomSheet
      // are passed as the same object.
      return new ViewMenuBinding((ConstraintLayout) rootView, appVersion, cardButton, catalogButton,
          closeButton, contactButton, flyerButton, linearLayout3, menuBottomSheet, menuLayout,
          menuTitle, privacyButton, shopEventButton);
    }
    // Runs only after a break; getResourceName turns the numeric id into the package:type/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
