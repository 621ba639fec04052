/*
 * Binds the inflated fragment_loyalty layout, whose root is a ScrollView, to typed fields for
 * every widget the loyalty screen needs. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up each required descendant by id in a fixed order, stopping at the
 * first one missing. On success it builds the binding through the private constructor; on failure
 * it throws a NullPointerException naming that id. The root appears both as getRoot() and as the
 * loyaltyLayout field. The unverified-email child is wrapped in a nested
 * UnverifiedEmailAlertLayoutBinding.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * All widget references are final and set only by the constructor that bind calls. Holding a
 * binding therefore means every listed view was found when it was built.
 */
public final class FragmentLoyaltyBinding implements ViewBinding {
  /**
   * The inflated ScrollView root; bind also stores this same object in loyaltyLayout.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout availableLoyalty;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final Button cardDetailButton;

  @NonNull
  public final LinearLayout checkAccountIBSPanel;

  @NonNull
  public final TextView completedMissionText;

  @NonNull
  public final LinearLayout deliveryAddressPanel;

  @NonNull
  public final Button discoverAdvantagesButton;

  @NonNull
  public final Button goToMissions;

  @NonNull
  public final View graphBg;

  @NonNull
  public final View graphLine;

  @NonNull
  public final TextView infoCheckAccount;

  @NonNull
  public final TextView levelLeftText;

  @NonNull
  public final TextView levelStatusDetail;

  @NonNull
  public final RelativeLayout loyaltyEmptyLayout;

  @NonNull
  public final LinearLayout loyaltyInfoLayout;

  /**
   * Same object as rootView: bind casts the root rather than finding a child with this id.
   */
  @NonNull
  public final ScrollView loyaltyLayout;

  @NonNull
  public final TextView loyaltyLevelText;

  @NonNull
  public final Button mergeCard;

  @NonNull
  public final LinearLayout missionPanel;

  @NonNull
  public final TextView myConsentsTitle;

  @NonNull
  public final TextView newCardButton;

  @NonNull
  public final LinearLayout nextLevelStatusPanel;

  @NonNull
  public final TextView perksText;

  @NonNull
  public final TextView pointsEarned;

  @NonNull
  public final TextView pointsLeftText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView serialNumberText;

  @NonNull
  public final Button statusBoost;

  @NonNull
  public final TextView unavailableLoyalty;

  /**
   * Nested binding created by UnverifiedEmailAlertLayoutBinding.bind on the child found under
   * unverified_email_layout_loyaltyprofile. The alert's own widgets are reached through this
   * object.
   */
  @NonNull
  public final UnverifiedEmailAlertLayoutBinding unverifiedEmailLayoutLoyaltyprofile;

  @NonNull
  public final TextView yourLevel;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Most parameters
   * share a type (TextView, Button or LinearLayout), so a reordered argument list in bind would
   * still compile while binding the wrong widgets. The order here must match the call at the end
   * of bind.
   */
  private FragmentLoyaltyBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout availableLoyalty, @NonNull ImageView barcodeImage,
      @NonNull Button cardDetailButton, @NonNull LinearLayout checkAccountIBSPanel,
      @NonNull TextView completedMissionText, @NonNull LinearLayout deliveryAddressPanel,
      @NonNull Button discoverAdvantagesButton, @NonNull Button goToMissions,
      @NonNull View graphBg, @NonNull View graphLine, @NonNull TextView infoCheckAccount,
      @NonNull TextView levelLeftText, @NonNull TextView levelStatusDetail,
      @NonNull RelativeLayout loyaltyEmptyLayout, @NonNull LinearLayout loyaltyInfoLayout,
      @NonNull ScrollView loyaltyLayout, @NonNull TextView loyaltyLevelText,
      @NonNull Button mergeCard, @NonNull LinearLayout missionPanel,
      @NonNull TextView myConsentsTitle, @NonNull TextView newCardButton,
      @NonNull LinearLayout nextLevelStatusPanel, @NonNull TextView perksText,
      @NonNull TextView pointsEarned, @NonNull TextView pointsLeftText, @NonNull TextView pointsText,
      @NonNull TextView serialNumberText, @NonNull Button statusBoost,
      @NonNull TextView unavailableLoyalty,
      @NonNull UnverifiedEmailAlertLayoutBinding unverifiedEmailLayoutLoyaltyprofile,
      @NonNull TextView yourLevel) {
    this.rootView = rootView;
    this.availableLoyalty = availableLoyalty;
    this.barcodeImage = barcodeImage;
    this.cardDetailButton = cardDetailButton;
    this.checkAccountIBSPanel = checkAccountIBSPanel;
    this.completedMissionText = completedMissionText;
    this.deliveryAddressPanel = deliveryAddressPanel;
    this.discoverAdvantagesButton = discoverAdvantagesButton;
    this.goToMissions = goToMissions;
    this.graphBg = graphBg;
    this.graphLine = graphLine;
    this.infoCheckAccount = infoCheckAccount;
    this.levelLeftText = levelLeftText;
    this.levelStatusDetail = levelStatusDetail;
    this.loyaltyEmptyLayout = loyaltyEmptyLayout;
    this.loyaltyInfoLayout = loyaltyInfoLayout;
    this.loyaltyLayout = loyaltyLayout;
    this.loyaltyLevelText = loyaltyLevelText;
    this.mergeCard = mergeCard;
    this.missionPanel = missionPanel;
    this.myConsentsTitle = myConsentsTitle;
    this.newCardButton = newCardButton;
    this.nextLevelStatusPanel = nextLevelStatusPanel;
    this.perksText = perksText;
    this.pointsEarned = pointsEarned;
    this.pointsLeftText = pointsLeftText;
    this.pointsText = pointsText;
    this.serialNumberText = serialNumberText;
    this.statusBoost = statusBoost;
    this.unavailableLoyalty = unavailableLoyalty;
    this.unverifiedEmailLayoutLoyaltyprofile = unverifiedEmailLayoutLoyaltyprofile;
    this.yourLevel = yourLevel;
  }

  /**
   * Returns the ScrollView root, the view a fragment would return as its content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params apply and nothing is attached. The caller
   * adds getRoot() where it is needed.
   */
  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches, because attach is always false. Attaching, if requested, is
   * done by addView afterwards, so parent must be non-null when attachToParent is true. Either way
   * the result goes through bind, so a layout missing a required view fails here rather than
   * later.
   */
  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ScrollView with every id below among its descendants. The first id
   * that is not found is reported, and later ids are not checked.
   */
  @NonNull
  public static FragmentLoyaltyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before the search, so a break leaves id holding the failing view's id.
    // The statements after this block are reached only by a break, since the success path returns
    // inside it.
    missingId: {
      // Resource ids keep their underscore names while the fields are camelCase. For example,
      // available_loyalty binds to availableLoyalty, and likewise for delivery_address_panel,
      // my_consents_title, unavailable_loyalty and unverified_email_layout_loyaltyprofile.
      id = R.id.available_loyalty;
      LinearLayout availableLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (availableLoyalty == null) {
        break missingId;
      }

      id = R.id.barcodeImage;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.cardDetailButton;
      Button cardDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailButton == null) {
        break missingId;
      }

      id = R.id.checkAccountIBSPanel;
      LinearLayout checkAccountIBSPanel = ViewBindings.findChildViewById(rootView, id);
      if (checkAccountIBSPanel == null) {
        break missingId;
      }

      id = R.id.completedMissionText;
      TextView completedMissionText = ViewBindings.findChildViewById(rootView, id);
      if (completedMissionText == null) {
        break missingId;
      }

      id = R.id.delivery_address_panel;
      LinearLayout deliveryAddressPanel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressPanel == null) {
        break missingId;
      }

      id = R.id.discoverAdvantagesButton;
      Button discoverAdvantagesButton = ViewBindings.findChildViewById(rootView, id);
      if (discoverAdvantagesButton == null) {
        break missingId;
      }

      id = R.id.goToMissions;
      Button goToMissions = ViewBindings.findChildViewById(rootView, id);
      if (goToMissions == null) {
        break missingId;
      }

      id = R.id.graphBg;
      View graphBg = ViewBindings.findChildViewById(rootView, id);
      if (graphBg == null) {
        break missingId;
      }

      id = R.id.graphLine;
      View graphLine = ViewBindings.findChildViewById(rootView, id);
      if (graphLine == null) {
        break missingId;
      }

      id = R.id.infoCheckAccount;
      TextView infoCheckAccount = ViewBindings.findChildViewById(rootView, id);
      if (infoCheckAccount == null) {
        break missingId;
      }

      id = R.id.levelLeftText;
      TextView levelLeftText = ViewBindings.findChildViewById(rootView, id);
      if (levelLeftText == null) {
        break missingId;
      }

      id = R.id.levelStatusDetail;
      TextView levelStatusDetail = ViewBindings.findChildViewById(rootView, id);
      if (levelStatusDetail == null) {
        break missingId;
      }

      id = R.id.loyaltyEmptyLayout;
      RelativeLayout loyaltyEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyEmptyLayout == null) {
        break missingId;
      }

      id = R.id.loyaltyInfoLayout;
      LinearLayout loyaltyInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyInfoLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is not updated here, so an error after this
      // point still names the correct view. A ViewGroup root that is not a ScrollView throws
      // ClassCastException at this cast.
      ScrollView loyaltyLayout = (ScrollView) rootView;

      id = R.id.loyaltyLevelText;
      TextView loyaltyLevelText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLevelText == null) {
        break missingId;
      }

      id = R.id.mergeCard;
      Button mergeCard = ViewBindings.findChildViewById(rootView, id);
      if (mergeCard == null) {
        break missingId;
      }

      id = R.id.missionPanel;
      LinearLayout missionPanel = ViewBindings.findChildViewById(rootView, id);
      if (missionPanel == null) {
        break missingId;
      }

      id = R.id.my_consents_title;
      TextView myConsentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (myConsentsTitle == null) {
        break missingId;
      }

      id = R.id.newCardButton;
      TextView newCardButton = ViewBindings.findChildViewById(rootView, id);
      if (newCardButton == null) {
        break missingId;
      }

      id = R.id.nextLevelStatusPanel;
      LinearLayout nextLevelStatusPanel = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelStatusPanel == null) {
        break missingId;
      }

      id = R.id.perksText;
      TextView perksText = ViewBindings.findChildViewById(rootView, id);
      if (perksText == null) {
        break missingId;
      }

      id = R.id.pointsEarned;
      TextView pointsEarned = ViewBindings.findChildViewById(rootView, id);
      if (pointsEarned == null) {
        break missingId;
      }

      id = R.id.pointsLeftText;
      TextView pointsLeftText = ViewBindings.findChildViewById(rootView, id);
      if (pointsLeftText == null) {
        break missingId;
      }

      id = R.id.pointsText;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.serialNumberText;
      TextView serialNumberText = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberText == null) {
        break missingId;
      }

      id = R.id.statusBoost;
      Button statusBoost = ViewBindings.findChildViewById(rootView, id);
      if (statusBoost == null) {
        break missingId;
      }

      id = R.id.unavailable_loyalty;
      TextView unavailableLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (unavailableLoyalty == null) {
        break missingId;
      }

      id = R.id.unverified_email_layout_loyaltyprofile;
      // Looked up as a plain View because only its nested binding is stored; the raw view is not
      // kept as a field.
      View unverifiedEmailLayoutLoyaltyprofile = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedEmailLayoutLoyaltyprofile == null) {
        break missingId;
      }
      // The nested bind receives this child as its root and resolves that layout's own widgets
      // beneath it.
      UnverifiedEmailAlertLayoutBinding binding_unverifiedEmailLayoutLoyaltyprofile = UnverifiedEmailAlertLayoutBinding.bind(unverifiedEmailLayoutLoyaltyprofile);

      id = R.id.yourLevel;
      TextView yourLevel = ViewBindings.findChildViewById(rootView, id);
      if (yourLevel == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list. loyaltyLayout and the cast root
      // are the same object, passed once for each field.
      return new FragmentLoyaltyBinding((ScrollView) rootView, availableLoyalty, barcodeImage,
          cardDetailButton, checkAccountIBSPanel, completedMissionText, deliveryAddressPanel,
          discoverAdvantagesButton, goToMissions, graphBg, graphLine, infoCheckAccount, levelLeftText,
          levelStatusDetail, loyaltyEmptyLayout, loyaltyInfoLayout, loyaltyLayout, loyaltyLevelText,
          mergeCard, missionPanel, myConsentsTitle, newCardButton, nextLevelStatusPanel, perksText,
          pointsEarned, pointsLeftText, pointsText, serialNumberText, statusBoost,
          unavailableLoyalty, binding_unverifiedEmailLayoutLoyaltyprofile, yourLevel);
    }
    // Converts the stored id into its resource name for the message. For example, a missing
    // yourLevel produces "Missing required view with ID: " followed by a name ending in
    // ":id/yourLevel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
