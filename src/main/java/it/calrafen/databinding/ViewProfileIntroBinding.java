/*
 * Binds a profile intro screen with a RelativeLayout root: seven button rows, a Guideline, an
 * included header wrapped in ProfileHeaderBinding, seven image panels and a plain View. bind
 * resolves seventeen ids in one fixed sequence and stops at the first absent id to throw
 * NullPointerException with its resource name. It passes the included header's view to
 * ProfileHeaderBinding.bind as soon as it is found. When all lookups succeed, the root is cast to
 * RelativeLayout and every reference is stored in a final field. The inflate overloads inflate the
 * layout and delegate to bind.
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

public final class ViewProfileIntroBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, and getRoot returns it with that type, so callers need no cast
   * to use it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout eBookButton;

  @NonNull
  public final LinearLayout eventsButton;

  /**
   * Guideline is a ConstraintLayout helper, held here like any other view. It must exist under
   * R.id.guidelineCenter for bind to succeed.
   */
  @NonNull
  public final Guideline guidelineCenter;

  /**
   * Nested binding for the included header; its views are reached through this field rather than
   * directly from this class.
   */
  @NonNull
  public final ProfileHeaderBinding includeHeader;

  @NonNull
  public final LinearLayout loyaltyButton;

  @NonNull
  public final LinearLayout ordersButton;

  @NonNull
  public final LinearLayout profileButton;

  @NonNull
  public final LinearLayout reviewsButton;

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

  /**
   * Typed as plain View, so whatever widget carries R.id.view is accepted. This lookup can fail
   * only by the view being absent, never by its class.
   */
  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout wishlistButton;

  private ViewProfileIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout eBookButton, @NonNull LinearLayout eventsButton,
      @NonNull Guideline guidelineCenter, @NonNull ProfileHeaderBinding includeHeader,
      @NonNull LinearLayout loyaltyButton, @NonNull LinearLayout ordersButton,
      @NonNull LinearLayout profileButton, @NonNull LinearLayout reviewsButton,
      @NonNull ImageView roundPanelWhite, @NonNull ImageView roundPanelWhite1,
      @NonNull ImageView roundPanelWhite2, @NonNull ImageView roundPanelWhite3,
      @NonNull ImageView roundPanelWhite4, @NonNull ImageView roundPanelWhite5,
      @NonNull ImageView roundPanelWhite6, @NonNull View view,
      @NonNull LinearLayout wishlistButton) {
    this.rootView = rootView;
    this.eBookButton = eBookButton;
    this.eventsButton = eventsButton;
    this.guidelineCenter = guidelineCenter;
    this.includeHeader = includeHeader;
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
    this.view = view;
    this.wishlistButton = wishlistButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false. Attaching is done below only when attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_profile_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Field names are camelCase forms of the ids: R.id.eBook_button feeds eBookButton, and
      // R.id.round_panel_white3 feeds roundPanelWhite3. Keep that pairing when editing the
      // sequence.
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

      // The include is looked up as a plain View and then bound, so a missing include breaks here
      // with include_header in the message.
      id = R.id.include_header;
      View include_header = ViewBindings.findChildViewById(rootView, id);
      if (include_header == null) {
        break missingId;
      }
      // This nested bind runs before the remaining thirteen lookups. If it throws, none of
      // loyaltyButton through wishlistButton is checked.
      ProfileHeaderBinding binding_includeHeader = ProfileHeaderBinding.bind(include_header);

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

      // The seven panel lookups run in suffix order, unsuffixed first. With round_panel_white2 and
      // round_panel_white5 both missing, the message names round_panel_white2.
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wishlistButton;
      LinearLayout wishlistButton = ViewBindings.findChildViewById(rootView, id);
      if (wishlistButton == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after all seventeen lookups, so a missing view is
      // reported ahead of a wrong root class.
      return new ViewProfileIntroBinding((RelativeLayout) rootView, eBookButton, eventsButton,
          guidelineCenter, binding_includeHeader, loyaltyButton, ordersButton, profileButton,
          reviewsButton, roundPanelWhite, roundPanelWhite1, roundPanelWhite2, roundPanelWhite3,
          roundPanelWhite4, roundPanelWhite5, roundPanelWhite6, view, wishlistButton);
    }
    // id still holds the last id tried, which is the one that returned null. getResourceName turns
    // it into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
