/*
 * Binds the activity_menu layout, whose root is a RelativeLayout, to eight typed view fields.
 * inflate creates the tree and passes it to bind. bind looks up each view in a fixed order and
 * builds the binding only when all are found. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.calrafen.R;

/**
 * No field aliases the root here, so getRoot is the only way to reach the RelativeLayout.
 */
public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton cartButton;

  @NonNull
  public final ImageButton icoClose;

  @NonNull
  public final ImageButton icoGoBack;

  @NonNull
  public final RelativeLayout navigationHeaderContainer;

  @NonNull
  public final TextView nomeAutore;

  @NonNull
  public final ImageButton scanButton;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton cartButton,
      @NonNull ImageButton icoClose, @NonNull ImageButton icoGoBack,
      @NonNull RelativeLayout navigationHeaderContainer, @NonNull TextView nomeAutore,
      @NonNull ImageButton scanButton, @NonNull TabLayout tabs, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cartButton = cartButton;
    this.icoClose = icoClose;
    this.icoGoBack = icoGoBack;
    this.navigationHeaderContainer = navigationHeaderContainer;
    this.nomeAutore = nomeAutore;
    this.scanButton = scanButton;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the returned view is this layout's root, which bind casts to
    // RelativeLayout. Attachment follows separately and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.cartButton;
      ImageButton cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.ico_close;
      ImageButton icoClose = ViewBindings.findChildViewById(rootView, id);
      if (icoClose == null) {
        break missingId;
      }

      id = R.id.ico_GoBack;
      ImageButton icoGoBack = ViewBindings.findChildViewById(rootView, id);
      if (icoGoBack == null) {
        break missingId;
      }

      id = R.id.navigation_header_container;
      RelativeLayout navigationHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationHeaderContainer == null) {
        break missingId;
      }

      id = R.id.nome_autore;
      TextView nomeAutore = ViewBindings.findChildViewById(rootView, id);
      if (nomeAutore == null) {
        break missingId;
      }

      id = R.id.scanButton;
      ImageButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      // tabs and viewPager are checked last. If cartButton and viewPager are both absent, the
      // message names cartButton.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed. A missing child is therefore reported
      // before a root of the wrong class would raise ClassCastException.
      return new ActivityMenuBinding((RelativeLayout) rootView, cartButton, icoClose, icoGoBack,
          navigationHeaderContainer, nomeAutore, scanButton, tabs, viewPager);
    }
    // Gives a readable name such as "it.calrafen:id/tabs" instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
