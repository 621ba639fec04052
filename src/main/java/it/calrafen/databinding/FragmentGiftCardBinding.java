/*
 * Binds the fragment_gift_card layout to 27 typed child views under a ConstraintLayout root: text
 * inputs, error texts, five radio buttons with their group, a tab layout and ViewPager2 with
 * previous and next image views, plus header and container layouts. inflate creates the tree and
 * passes it to bind, which resolves every child by id, in alphabetical order of field name, before
 * anything is constructed. The binding therefore either holds all 27 views or is never created; a
 * single absent id makes bind throw with that id's resource name, and callers can use the public
 * fields without null checks.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import it.calrafen.R;

public final class FragmentGiftCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot, which fixes its type as
   * ConstraintLayout for callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field is public, final and non-null, assigned once in the constructor, so a binding
   * never changes which views it points at.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * The view found under this id must be an AppCompatButton or a subclass; any other class makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatButton buyGiftCardButton;

  @NonNull
  public final TextView checkCartText;

  @NonNull
  public final TextView customAmountErrorText;

  @NonNull
  public final EditText customAmountGiftCard;

  @NonNull
  public final EditText dateGiftCard;

  @NonNull
  public final TextView emailErrorText;

  @NonNull
  public final EditText emailReceiverGiftCard;

  /**
   * The five amount radio buttons are bound one by one as well as through giftCardsRadioGroup;
   * bind does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton giftCardFiftyRadioButton;

  @NonNull
  public final RadioButton giftCardHundredRadioButton;

  @NonNull
  public final RadioButton giftCardOtherRadioButton;

  @NonNull
  public final TextView giftCardSubtitle;

  @NonNull
  public final RadioButton giftCardTenRadioButton;

  @NonNull
  public final RadioButton giftCardThirtyRadioButton;

  @NonNull
  public final TextView giftCardTitle;

  @NonNull
  public final RadioGroup giftCardsRadioGroup;

  /**
   * The tab layout and pager are only looked up here; nothing in this class links them, so
   * connecting tabs to pages is left to the caller.
   */
  @NonNull
  public final TabLayout giftCardsTabLayout;

  @NonNull
  public final ViewPager2 giftCardsViewPager;

  @NonNull
  public final ConstraintLayout header;

  /**
   * main is a ScrollView child found by id, distinct from the ConstraintLayout root returned by
   * getRoot.
   */
  @NonNull
  public final ScrollView main;

  @NonNull
  public final EditText messageGiftCard;

  @NonNull
  public final ImageView nextCardButton;

  @NonNull
  public final ImageView prevCardButton;

  @NonNull
  public final EditText signatureGiftCard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView vatText;

  @NonNull
  public final ConstraintLayout viewPagerLayout;

  /**
   * Called only from bind after every lookup returned non-null; argument order must match the
   * parameter list exactly, since many neighbouring parameters share a type such as TextView or
   * EditText and a swap would still compile.
   */
  private FragmentGiftCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull AppCompatButton buyGiftCardButton,
      @NonNull TextView checkCartText, @NonNull TextView customAmountErrorText,
      @NonNull EditText customAmountGiftCard, @NonNull EditText dateGiftCard,
      @NonNull TextView emailErrorText, @NonNull EditText emailReceiverGiftCard,
      @NonNull RadioButton giftCardFiftyRadioButton,
      @NonNull RadioButton giftCardHundredRadioButton,
      @NonNull RadioButton giftCardOtherRadioButton, @NonNull TextView giftCardSubtitle,
      @NonNull RadioButton giftCardTenRadioButton,
      @NonNull RadioButton giftCardThirtyRadioButton, @NonNull TextView giftCardTitle,
      @NonNull RadioGroup giftCardsRadioGroup, @NonNull TabLayout giftCardsTabLayout,
      @NonNull ViewPager2 giftCardsViewPager, @NonNull ConstraintLayout header,
      @NonNull ScrollView main, @NonNull EditText messageGiftCard,
      @NonNull ImageView nextCardButton, @NonNull ImageView prevCardButton,
      @NonNull EditText signatureGiftCard, @NonNull TextView titleText, @NonNull TextView vatText,
      @NonNull ConstraintLayout viewPagerLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buyGiftCardButton = buyGiftCardButton;
    this.checkCartText = checkCartText;
    this.customAmountErrorText = customAmountErrorText;
    this.customAmountGiftCard = customAmountGiftCard;
    this.dateGiftCard = dateGiftCard;
    this.emailErrorText = emailErrorText;
    this.emailReceiverGiftCard = emailReceiverGiftCard;
    this.giftCardFiftyRadioButton = giftCardFiftyRadioButton;
    this.giftCardHundredRadioButton = giftCardHundredRadioButton;
    this.giftCardOtherRadioButton = giftCardOtherRadioButton;
    this.giftCardSubtitle = giftCardSubtitle;
    this.giftCardTenRadioButton = giftCardTenRadioButton;
    this.giftCardThirtyRadioButton = giftCardThirtyRadioButton;
    this.giftCardTitle = giftCardTitle;
    this.giftCardsRadioGroup = giftCardsRadioGroup;
    this.giftCardsTabLayout = giftCardsTabLayout;
    this.giftCardsViewPager = giftCardsViewPager;
    this.header = header;
    this.main = main;
    this.messageGiftCard = messageGiftCard;
    this.nextCardButton = nextCardButton;
    this.prevCardButton = prevCardButton;
    this.signatureGiftCard = signatureGiftCard;
    this.titleText = titleText;
    this.vatText = vatText;
    this.viewPagerLayout = viewPagerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container, so
    // its own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach set to false so the inflater builds layout params from it;
    // attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.fragment_gift_card, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    // Lookups run alphabetically by field name, so if both header and vatText are missing the
    // exception names header; a break skips the remaining lookups and the constructor call.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buyGiftCardButton;
      // The generic lookup casts to the variable's type, so a view of another class under this id
      // throws ClassCastException instead of breaking out to the missing-view error.
      AppCompatButton buyGiftCardButton = ViewBindings.findChildViewById(rootView, id);
      if (buyGiftCardButton == null) {
        break missingId;
      }

      id = R.id.checkCartText;
      TextView checkCartText = ViewBindings.findChildViewById(rootView, id);
      if (checkCartText == null) {
        break missingId;
      }

      id = R.id.customAmountErrorText;
      TextView customAmountErrorText = ViewBindings.findChildViewById(rootView, id);
      if (customAmountErrorText == null) {
        break missingId;
      }

      id = R.id.customAmountGiftCard;
      EditText customAmountGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (customAmountGiftCard == null) {
        break missingId;
      }

      id = R.id.dateGiftCard;
      EditText dateGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (dateGiftCard == null) {
        break missingId;
      }

      id = R.id.emailErrorText;
      TextView emailErrorText = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorText == null) {
        break missingId;
      }

      id = R.id.emailReceiverGiftCard;
      EditText emailReceiverGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (emailReceiverGiftCard == null) {
        break missingId;
      }

      // Each amount radio button has its own id and is checked separately, so removing one from
      // the layout fails bind even if the group remains.
      id = R.id.giftCardFiftyRadioButton;
      RadioButton giftCardFiftyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (giftCardFiftyRadioButton == null) {
        break missingId;
      }

      id = R.id.giftCardHundredRadioButton;
      RadioButton giftCardHundredRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (giftCardHundredRadioButton == null) {
        break missingId;
      }

      id = R.id.giftCardOtherRadioButton;
      RadioButton giftCardOtherRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (giftCardOtherRadioButton == null) {
        break missingId;
      }

      id = R.id.giftCardSubtitle;
      TextView giftCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (giftCardSubtitle == null) {
        break missingId;
      }

      id = R.id.giftCardTenRadioButton;
      RadioButton giftCardTenRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (giftCardTenRadioButton == null) {
        break missingId;
      }

      id = R.id.giftCardThirtyRadioButton;
      RadioButton giftCardThirtyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (giftCardThirtyRadioButton == null) {
        break missingId;
      }

      id = R.id.giftCardTitle;
      TextView giftCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftCardTitle == null) {
        break missingId;
      }

      id = R.id.giftCardsRadioGroup;
      RadioGroup giftCardsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsRadioGroup == null) {
        break missingId;
      }

      id = R.id.giftCardsTabLayout;
      TabLayout giftCardsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsTabLayout == null) {
        break missingId;
      }

      id = R.id.giftCardsViewPager;
      ViewPager2 giftCardsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsViewPager == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The ScrollView is looked up among the root's descendants like any other child.
      id = R.id.main;
      ScrollView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.messageGiftCard;
      EditText messageGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (messageGiftCard == null) {
        break missingId;
      }

      // Ids switch to snake case for the two card navigation views, so next_card_button and
      // prev_card_button differ from the field names nextCardButton and prevCardButton.
      id = R.id.next_card_button;
      ImageView nextCardButton = ViewBindings.findChildViewById(rootView, id);
      if (nextCardButton == null) {
        break missingId;
      }

      id = R.id.prev_card_button;
      ImageView prevCardButton = ViewBindings.findChildViewById(rootView, id);
      if (prevCardButton == null) {
        break missingId;
      }

      id = R.id.signatureGiftCard;
      EditText signatureGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (signatureGiftCard == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vatText;
      TextView vatText = ViewBindings.findChildViewById(rootView, id);
      if (vatText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 27 children were found.
      id = R.id.viewPagerLayout;
      ConstraintLayout viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      // The root cast happens only after all 27 children are found, so a root of another type
      // throws ClassCastException rather than the missing-view exception.
      return new FragmentGiftCardBinding((ConstraintLayout) rootView, backButton, buyGiftCardButton,
          checkCartText, customAmountErrorText, customAmountGiftCard, dateGiftCard, emailErrorText,
          emailReceiverGiftCard, giftCardFiftyRadioButton, giftCardHundredRadioButton,
          giftCardOtherRadioButton, giftCardSubtitle, giftCardTenRadioButton,
          giftCardThirtyRadioButton, giftCardTitle, giftCardsRadioGroup, giftCardsTabLayout,
          giftCardsViewPager, header, main, messageGiftCard, nextCardButton, prevCardButton,
          signatureGiftCard, titleText, vatText, viewPagerLayout);
    }
    // Reached only through a break; id then holds the failing lookup's resource, turned into its
    // package:type/name string, so an absent giftCardsViewPager gives a message ending in
    // id/giftCardsViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
