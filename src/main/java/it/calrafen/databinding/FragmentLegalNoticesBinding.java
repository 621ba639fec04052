/*
 * Gives typed, non-null access to the six required child views of the legal notices layout, whose
 * root is a LinearLayout. inflate builds the tree from R.layout.fragment_legal_notices and passes
 * its root to bind. bind checks each id in turn and creates the object only when all six are
 * present; otherwise it throws and no binding exists.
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

public final class FragmentLegalNoticesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Four of the button fields are LinearLayout rather than Button, so only LinearLayout and View
   * methods apply to them, such as setOnClickListener.
   */
  @NonNull
  public final LinearLayout accessibilityButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout cookieBannerButton;

  @NonNull
  public final LinearLayout generalButton;

  @NonNull
  public final LinearLayout privacyButton;

  @NonNull
  public final TextView titleText;

  private FragmentLegalNoticesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accessibilityButton, @NonNull ImageView closeButton,
      @NonNull LinearLayout cookieBannerButton, @NonNull LinearLayout generalButton,
      @NonNull LinearLayout privacyButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.accessibilityButton = accessibilityButton;
    this.closeButton = closeButton;
    this.cookieBannerButton = cookieBannerButton;
    this.generalButton = generalButton;
    this.privacyButton = privacyButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root comes back for bind; parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_legal_notices, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, cast at construction, holding all six ids below it; the first
   * absent id in lookup order is the one reported.
   */
  @NonNull
  public static FragmentLegalNoticesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accessibilityButton;
      // Searches below the root and returns null on no match, which breaks out with id still set
      // to this view's id.
      LinearLayout accessibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cookieBannerButton;
      LinearLayout cookieBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (cookieBannerButton == null) {
        break missingId;
      }

      id = R.id.generalButton;
      LinearLayout generalButton = ViewBindings.findChildViewById(rootView, id);
      if (generalButton == null) {
        break missingId;
      }

      id = R.id.privacyButton;
      LinearLayout privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after six non-null lookups; a root of another type fails here with
      // ClassCastException.
      return new FragmentLegalNoticesBinding((LinearLayout) rootView, accessibilityButton,
          closeButton, cookieBannerButton, generalButton, privacyButton, titleText);
    }
    // Gives the readable name, for example it.calrafen:id/privacyButton, for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
