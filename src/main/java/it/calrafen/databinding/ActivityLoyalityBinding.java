/*
 * Binds the activity_loyality layout to typed, final fields so callers reach its views without
 * their own lookups. inflate builds the view tree, optionally adds it to a parent, and hands the
 * root to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only if every one is found. If one is absent it throws a NullPointerException that
 * names the first missing id, so a constructed binding never holds a null field. The root is also
 * exposed as the main field, and one nested section is wrapped in its own
 * UnverifiedEmailAlertLayoutBinding.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import it.calrafen.R;

/**
 * Every field is final and set once in the constructor, so the binding reflects the tree it was
 * bound to and never searches it again.
 */
public final class ActivityLoyalityBinding implements ViewBinding {
  /**
   * getRoot returns this field, and it is the same object as the public main field, because bind
   * passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView availableLoyalty;

  @NonNull
  public final ConstraintLayout availableLoyaltyLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final TextView cardNumberValue;

  @NonNull
  public final ConstraintLayout cartaeffeLayout;

  @NonNull
  public final LinearLayout convenzioniLayout;

  @NonNull
  public final LinearLayout faqButton;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout howToEarnPointsLayout;

  @NonNull
  public final TextView levelPoints;

  @NonNull
  public final TextView levelPointsLabel;

  @NonNull
  public final LinearLayout levelPointsLayout;

  @NonNull
  public final CircularProgressIndicator levelProgressIndicator;

  @NonNull
  public final TextView loyaltyAssistanceText;

  @NonNull
  public final CardView loyaltyFirstMenu;

  @NonNull
  public final TextView loyaltyMenuText;

  @NonNull
  public final LinearLayout loyaltyPerksLayout;

  @NonNull
  public final CardView loyaltySecondMenu;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView nextLevelLabel;

  @NonNull
  public final LinearLayout pointsHistoryLayout;

  @NonNull
  public final LinearLayout rulesLayout;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout unavailableLoyalty;

  @NonNull
  public final TextView unavailableMessage;

  @NonNull
  public final TextView unavailableTitle;

  /**
   * Held as a nested binding rather than a plain View, so callers reach that section's children
   * through the nested binding's own fields.
   */
  @NonNull
  public final UnverifiedEmailAlertLayoutBinding unverifiedEmailLayoutLoyaltyprofile;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null before this runs.
   */
  private ActivityLoyalityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView availableLoyalty, @NonNull ConstraintLayout availableLoyaltyLayout,
      @NonNull ImageView backButton, @NonNull ImageView barcodeImage,
      @NonNull ConstraintLayout cardLayout, @NonNull TextView cardNumberLabel,
      @NonNull TextView cardNumberValue, @NonNull ConstraintLayout cartaeffeLayout,
      @NonNull LinearLayout convenzioniLayout, @NonNull LinearLayout faqButton,
      @NonNull ConstraintLayout header, @NonNull LinearLayout howToEarnPointsLayout,
      @NonNull TextView levelPoints, @NonNull TextView levelPointsLabel,
      @NonNull LinearLayout levelPointsLayout, @NonNull CircularProgressIndicator levelProgressIndicator,
      @NonNull TextView loyaltyAssistanceText, @NonNull CardView loyaltyFirstMenu,
      @NonNull TextView loyaltyMenuText, @NonNull LinearLayout loyaltyPerksLayout,
      @NonNull CardView loyaltySecondMenu, @NonNull ConstraintLayout main,
      @NonNull TextView nextLevelLabel, @NonNull LinearLayout pointsHistoryLayout,
      @NonNull LinearLayout rulesLayout, @NonNull TextView statusLabel,
      @NonNull TextView statusValue, @NonNull TextView titleText,
      @NonNull ConstraintLayout unavailableLoyalty, @NonNull TextView unavailableMessage,
      @NonNull TextView unavailableTitle,
      @NonNull UnverifiedEmailAlertLayoutBinding unverifiedEmailLayoutLoyaltyprofile) {
    this.rootView = rootView;
    this.availableLoyalty = availableLoyalty;
    this.availableLoyaltyLayout = availableLoyaltyLayout;
    this.backButton = backButton;
    this.barcodeImage = barcodeImage;
    this.cardLayout = cardLayout;
    this.cardNumberLabel = cardNumberLabel;
    this.cardNumberValue = cardNumberValue;
    this.cartaeffeLayout = cartaeffeLayout;
    this.convenzioniLayout = convenzioniLayout;
    this.faqButton = faqButton;
    this.header = header;
    this.howToEarnPointsLayout = howToEarnPointsLayout;
    this.levelPoints = levelPoints;
    this.levelPointsLabel = levelPointsLabel;
    this.levelPointsLayout = levelPointsLayout;
    this.levelProgressIndicator = levelProgressIndicator;
    this.loyaltyAssistanceText = loyaltyAssistanceText;
    this.loyaltyFirstMenu = loyaltyFirstMenu;
    this.loyaltyMenuText = loyaltyMenuText;
    this.loyaltyPerksLayout = loyaltyPerksLayout;
    this.loyaltySecondMenu = loyaltySecondMenu;
    this.main = main;
    this.nextLevelLabel = nextLevelLabel;
    this.pointsHistoryLayout = pointsHistoryLayout;
    this.rulesLayout = rulesLayout;
    this.statusLabel = statusLabel;
    this.statusValue = statusValue;
    this.titleText = titleText;
    this.unavailableLoyalty = unavailableLoyalty;
    this.unavailableMessage = unavailableMessage;
    this.unavailableTitle = unavailableTitle;
    this.unverifiedEmailLayoutLoyaltyprofile = unverifiedEmailLayoutLoyaltyprofile;
  }

  /**
   * Returns the top of the bound tree, typed as ConstraintLayout because bind casts the root to
   * that class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityLoyalityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here because with true the inflater would return the parent
    // instead of this layout's root, which bind must cast to ConstraintLayout; the parent is still
    // used for layout params.
    View root = inflater.inflate(R.layout.activity_loyality, parent, false);
    // Attachment is done by hand after inflation; when attachToParent is true, parent must be
    // non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast. Each lookup that returns null breaks out of the labeled block missingId with id
   * still holding that view's id. Success returns from inside the block, so any code reached after
   * the block belongs to the failure path.
   */
  @NonNull
  public static ActivityLoyalityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after it can read which id was last
    // tried.
    int id;
    missingId: {
      // Lookups run in a fixed order, so only the first absent view is reported. For example, if
      // both backButton and titleText are missing, the message names backButton, which is checked
      // earlier.
      id = R.id.available_loyalty;
      // The lookup result takes the type of the variable it is assigned to. A view found under
      // this id but of a different widget class fails with ClassCastException here, not with the
      // missing-view message.
      ScrollView availableLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (availableLoyalty == null) {
        break missingId;
      }

      id = R.id.available_loyalty_layout;
      ConstraintLayout availableLoyaltyLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableLoyaltyLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.barcodeImage;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardNumberLabel;
      TextView cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.cardNumberValue;
      TextView cardNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberValue == null) {
        break missingId;
      }

      id = R.id.cartaeffe_layout;
      ConstraintLayout cartaeffeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartaeffeLayout == null) {
        break missingId;
      }

      id = R.id.convenzioniLayout;
      LinearLayout convenzioniLayout = ViewBindings.findChildViewById(rootView, id);
      if (convenzioniLayout == null) {
        break missingId;
      }

      id = R.id.faqButton;
      LinearLayout faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.howToEarnPointsLayout;
      LinearLayout howToEarnPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (howToEarnPointsLayout == null) {
        break missingId;
      }

      id = R.id.level_points;
      TextView levelPoints = ViewBindings.findChildViewById(rootView, id);
      if (levelPoints == null) {
        break missingId;
      }

      id = R.id.level_points_label;
      TextView levelPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (levelPointsLabel == null) {
        break missingId;
      }

      id = R.id.level_points_layout;
      LinearLayout levelPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelPointsLayout == null) {
        break missingId;
      }

      id = R.id.level_progress_indicator;
      CircularProgressIndicator levelProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressIndicator == null) {
        break missingId;
      }

      id = R.id.loyalty_assistance_text;
      TextView loyaltyAssistanceText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyAssistanceText == null) {
        break missingId;
      }

      id = R.id.loyalty_first_menu;
      CardView loyaltyFirstMenu = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyFirstMenu == null) {
        break missingId;
      }

      id = R.id.loyalty_menu_text;
      TextView loyaltyMenuText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyMenuText == null) {
        break missingId;
      }

      id = R.id.loyaltyPerksLayout;
      LinearLayout loyaltyPerksLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPerksLayout == null) {
        break missingId;
      }

      id = R.id.loyalty_second_menu;
      CardView loyaltySecondMenu = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySecondMenu == null) {
        break missingId;
      }

      // Not looked up: main is the root itself. This cast throws ClassCastException when the root
      // is not a ConstraintLayout, after the earlier lookups have already passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.next_level_label;
      TextView nextLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelLabel == null) {
        break missingId;
      }

      id = R.id.pointsHistoryLayout;
      LinearLayout pointsHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsHistoryLayout == null) {
        break missingId;
      }

      id = R.id.rulesLayout;
      LinearLayout rulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (rulesLayout == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.status_value;
      TextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.unavailable_loyalty;
      ConstraintLayout unavailableLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (unavailableLoyalty == null) {
        break missingId;
      }

      id = R.id.unavailable_message;
      TextView unavailableMessage = ViewBindings.findChildViewById(rootView, id);
      if (unavailableMessage == null) {
        break missingId;
      }

      id = R.id.unavailable_title;
      TextView unavailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (unavailableTitle == null) {
        break missingId;
      }

      id = R.id.unverified_email_layout_loyaltyprofile;
      // Fetched as a plain View because it only serves as the root handed to the nested binding,
      // which applies its own typing.
      View unverifiedEmailLayoutLoyaltyprofile = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedEmailLayoutLoyaltyprofile == null) {
        break missingId;
      }
      // Runs only after every other lookup in this method has succeeded, and gives the nested
      // binding this view as its root.
      UnverifiedEmailAlertLayoutBinding binding_unverifiedEmailLayoutLoyaltyprofile = UnverifiedEmailAlertLayoutBinding.bind(unverifiedEmailLayoutLoyaltyprofile);

      // The root is cast once more for the private rootView field, so getRoot() and main refer to
      // the same view.
      return new ActivityLoyalityBinding((ConstraintLayout) rootView, availableLoyalty,
          availableLoyaltyLayout, backButton, barcodeImage, cardLayout, cardNumberLabel,
          cardNumberValue, cartaeffeLayout, convenzioniLayout, faqButton, header,
          howToEarnPointsLayout, levelPoints, levelPointsLabel, levelPointsLayout,
          levelProgressIndicator, loyaltyAssistanceText, loyaltyFirstMenu, loyaltyMenuText,
          loyaltyPerksLayout, loyaltySecondMenu, main, nextLevelLabel, pointsHistoryLayout,
          rulesLayout, statusLabel, statusValue, titleText, unavailableLoyalty, unavailableMessage,
          unavailableTitle, binding_unverifiedEmailLayoutLoyaltyprofile);
    }
    // Turns the numeric ID into its full resource name so the message is readable, for example
    // "it.calrafen:id/backButton".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The NullPointerException signals a layout that does not match
    // this binding, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
