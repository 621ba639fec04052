/*
 * Gives typed access to the profile intro screen: a RelativeLayout root holding seven LinearLayout
 * entries, a Guideline, seven ImageView panels and an included header that gets its own
 * ProfileHeaderBinding. inflate creates the tree without attaching it, adds it to the parent on
 * request and calls bind. bind resolves sixteen children by id in a fixed order and builds the
 * holder only when all are present. The header is bound as soon as it is found, so any exception
 * from ProfileHeaderBinding.bind leaves this method before the lookups that follow it run.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ActivityProfileIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout eBookButton;

  @NonNull
  public final LinearLayout eventsButton;

  /**
   * Required like every other field: bind fails if no descendant of the root carries this id,
   * whatever parent holds it.
   */
  @NonNull
  public final Guideline guidelineCenter;

  /**
   * A nested binding built from the view with id header rather than that view itself, so the
   * header's own children are reached through this object.
   */
  @NonNull
  public final ProfileHeaderBinding header;

  @NonNull
  public final LinearLayout loyaltyButton;

  @NonNull
  public final LinearLayout ordersButton;

  @NonNull
  public final LinearLayout profileButton;

  @NonNull
  public final LinearLayout reviewsButton;

  /**
   * The seven roundPanelWhite fields differ only by id suffix. bind checks them in ascending
   * order, so if panels 2 and 5 are both missing, the exception names round_panel_white2.
   */
  @NonNull
  public final ImageView roundPanelWhite;

  @NonNull
  public final ImageView roundPanelWhite1;

  @NonNull
  public final ImageView roundPanelWhite2;

  @NonNull
  public final ImageView roundPanelWhite3;

  @NonNull
  public final ImageView roundPanelWhite4;

  @NonNull
  public final ImageView roundPanelWhite5;

  @NonNull
  public final ImageView roundPanelWhite6;

  @NonNull
  public final LinearLayout wishlistButton;

  private ActivityProfileIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout eBookButton, @NonNull LinearLayout eventsButton,
      @NonNull Guideline guidelineCenter, @NonNull ProfileHeaderBinding header,
      @NonNull LinearLayout loyaltyButton, @NonNull LinearLayout ordersButton,
      @NonNull LinearLayout profileButton, @NonNull LinearLayout reviewsButton,
      @NonNull ImageView roundPanelWhite, @NonNull ImageView roundPanelWhite1,
      @NonNull ImageView roundPanelWhite2, @NonNull ImageView roundPanelWhite3,
      @NonNull ImageView roundPanelWhite4, @NonNull ImageView roundPanelWhite5,
      @NonNull ImageView roundPanelWhite6, @NonNull LinearLayout wishlistButton) {
    this.rootView = rootView;
    this.eBookButton = eBookButton;
    this.eventsButton = eventsButton;
    this.guidelineCenter = guidelineCenter;
    this.header = header;
    this.loyaltyButton = loyaltyButton;
    this.ordersButton = ordersButton;
    this.profileButton = profileButton;
    this.reviewsButton = reviewsButton;
    this.roundPanelWhite = roundPanelWhite;
    this.roundPanelWhite1 = roundPanelWhite1;
    this.roundPanelWhite2 = roundPanelWhite2;
    this.roundPanelWhite3 = roundPanelWhite3;
    this.roundPanelWhite4 = roundPanelWhite4;
    this.roundPanelWhite5 = roundPanelWhite5;
    this.roundPanelWhite6 = roundPanelWhite6;
    this.wishlistButton = wishlistButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind receives the layout root and not the parent;
    // attachment follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileIntroBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so a break from the labeled block leaves
    // the failing id for the message built after it.
    int id;
    missingId: {
      id = R.id.eBook_button;
      LinearLayout eBookButton = ViewBindings.findChildViewById(rootView, id);
      if (eBookButton == null) {
        break missingId;
      }

      id = R.id.events_button;
      LinearLayout eventsButton = ViewBindings.findChildViewById(rootView, id);
      if (eventsButton == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is fetched as a plain View because only its own binding class knows its
      // children. The null check still runs first, so a missing header is reported by this class
      // with its own id.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This runs before the remaining twelve lookups, so an exception thrown by the nested bind
      // leaves those views unchecked.
      ProfileHeaderBinding binding_header = ProfileHeaderBinding.bind(header);

      id = R.id.loyaltyButton;
      LinearLayout loyaltyButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyButton == null) {
        break missingId;
      }

      id = R.id.ordersButton;
      LinearLayout ordersButton = ViewBindings.findChildViewById(rootView, id);
      if (ordersButton == null) {
        break missingId;
      }

      id = R.id.profileButton;
      LinearLayout profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.reviews_button;
      LinearLayout reviewsButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewsButton == null) {
        break missingId;
      }

      id = R.id.round_panel_white;
      ImageView roundPanelWhite = ViewBindings.findChildViewById(rootView, id);
      if (roundPanelWhite == null) {
        break missingId;
      }

      id = R.id.round_panel_white1;
      ImageView roundPanelWhite1 = ViewBindings.findChildViewById(rootView, id);
      if (roundPanelWhite1 == null) {
        break missingId;
      }

      id = R.id.round_panel_white2;
      ImageView roundPanelWhite2 = ViewBindings.findChildViewById(rootView, id);
      if (roundPanelWhite2 == null) {
        break missingId;
      }

      id = R.id.round_panel_white3;
      ImageView roundPanelWhite3 = ViewBindings.findChildViewById(rootView, id);
      if (roundPanelWhite3 == null) {
        break missingId;
      }

      id = R.id.round_panel_white4;
      ImageView roundPanelWhite4 = ViewBindings.findChildViewById(rootView, id);
      if (roundPanelWhite4 == null) {
        break missingId;
      }

      id = R.id.round_panel_white5;
      ImageView roundPanelWhite5 = ViewBindings.findChildViewById(rootView, id);
      if (roundPanelWhite5 == null) {
        break missingId;
      }

      id = R.id.round_panel_white6;
      ImageView roundPanelWhite6 = ViewBindings.findChildViewById(rootView, id);
      if (roundPanelWhite6 == null) {
        break missingId;
      }

      id = R.id.wishlistButton;
      LinearLayout wishlistButton = ViewBindings.findChildViewById(rootView, id);
      if (wishlistButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching the return type of
      // getRoot.
      return new ActivityProfileIntroBinding((RelativeLayout) rootView, eBookButton, eventsButton,
          guidelineCenter, binding_header, loyaltyButton, ordersButton, profileButton,
          reviewsButton, roundPanelWhite, roundPanelWhite1, roundPanelWhite2, roundPanelWhite3,
          roundPanelWhite4, roundPanelWhite5, roundPanelWhite6, wishlistButton);
    }
    // getResourceName returns the full "package:type/name" form, for example
    // "it.calrafen:id/header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
