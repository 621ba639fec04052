/*
 * Binds the activity_gift_card layout, whose root is a ScrollView. Its fields cover a header, a
 * ViewPager2 with a TabLayout and previous and next image views, a radio group with six radio
 * buttons, five edit texts, several text views and a buy button. inflate creates the tree and
 * passes it to bind. bind looks up twenty-four children by id, assigns the root itself to main,
 * and builds the instance only if every lookup succeeds.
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

public final class ActivityGiftCardBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, whose ScrollView return type narrows the View
   * declared by ViewBinding.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatButton buyGiftCardButton;

  @NonNull
  public final TextView checkCartText;

  /**
   * customAmountGiftCard, dateGiftCard, emailReceiverGiftCard, messageGiftCard and
   * signatureGiftCard are plain EditTexts; bind checks only that each view exists, never its
   * contents.
   */
  @NonNull
  public final EditText customAmountGiftCard;

  @NonNull
  public final EditText dateGiftCard;

  @NonNull
  public final EditText emailReceiverGiftCard;

  /**
   * The six radio buttons are exposed one by one alongside giftCardsRadioGroup, so callers can
   * reach a specific button without querying the group.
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

  @NonNull
  public final TabLayout giftCardsTabLayout;

  @NonNull
  public final ViewPager2 giftCardsViewPager;

  @NonNull
  public final ConstraintLayout header;

  /**
   * main and rootView refer to the same ScrollView, since bind assigns the root to both.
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
   * Private, so every instance passes through bind and every field holds a view that was found and
   * is non-null.
   */
  private ActivityGiftCardBinding(@NonNull ScrollView rootView, @NonNull ImageView backButton,
      @NonNull AppCompatButton buyGiftCardButton, @NonNull TextView checkCartText,
      @NonNull EditText customAmountGiftCard, @NonNull EditText dateGiftCard,
      @NonNull EditText emailReceiverGiftCard, @NonNull RadioButton giftCardFiftyRadioButton,
      @NonNull RadioButton giftCardHundredRadioButton, @NonNull RadioButton giftCardOtherRadioButton,
      @NonNull TextView giftCardSubtitle, @NonNull RadioButton giftCardTenRadioButton,
      @NonNull RadioButton giftCardThirtyRadioButton, @NonNull TextView giftCardTitle,
      @NonNull RadioGroup giftCardsRadioGroup, @NonNull TabLayout giftCardsTabLayout,
      @NonNull ViewPager2 giftCardsViewPager, @NonNull ConstraintLayout header,
      @NonNull ScrollView main, @NonNull EditText messageGiftCard, @NonNull ImageView nextCardButton,
      @NonNull ImageView prevCardButton, @NonNull EditText signatureGiftCard,
      @NonNull TextView titleText, @NonNull TextView vatText,
      @NonNull ConstraintLayout viewPagerLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buyGiftCardButton = buyGiftCardButton;
    this.checkCartText = checkCartText;
    this.customAmountGiftCard = customAmountGiftCard;
    this.dateGiftCard = dateGiftCard;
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
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; if attachToParent is true the root is added through addView
    // afterwards, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.activity_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id to id first; the first null result breaks out of this block,
    // leaving id set to the missing view's id for the error built after it.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buyGiftCardButton;
      // The found view is assigned to an AppCompatButton variable, so any view of another type
      // under this id fails with ClassCastException rather than the missing-view exception.
      AppCompatButton buyGiftCardButton = ViewBindings.findChildViewById(rootView, id);
      if (buyGiftCardButton == null) {
        break missingId;
      }

      id = R.id.checkCartText;
      TextView checkCartText = ViewBindings.findChildViewById(rootView, id);
      if (checkCartText == null) {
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

      id = R.id.emailReceiverGiftCard;
      EditText emailReceiverGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (emailReceiverGiftCard == null) {
        break missingId;
      }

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
      // bind only finds giftCardsTabLayout and giftCardsViewPager; nothing here connects the tabs
      // to the pager's pages.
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

      // The root is assigned to main without an id check, so no missing-view error can arise for
      // it; if the root is not a ScrollView, this cast throws ClassCastException before the
      // remaining lookups run.
      ScrollView main = (ScrollView) rootView;

      id = R.id.messageGiftCard;
      EditText messageGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (messageGiftCard == null) {
        break missingId;
      }

      // Lookups continue after main in the same pattern; if next_card_button is missing, the
      // search stops here, so prevCardButton and the later views are never searched.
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

      // Last check; control reaches the constructor call only once viewPagerLayout is also found,
      // so a partly filled binding is never returned.
      id = R.id.viewPagerLayout;
      ConstraintLayout viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; several share a type, such as
      // the six RadioButtons and five EditTexts, so swapping two would still compile but bind the
      // wrong views.
      return new ActivityGiftCardBinding((ScrollView) rootView, backButton, buyGiftCardButton,
          checkCartText, customAmountGiftCard, dateGiftCard, emailReceiverGiftCard,
          giftCardFiftyRadioButton, giftCardHundredRadioButton, giftCardOtherRadioButton,
          giftCardSubtitle, giftCardTenRadioButton, giftCardThirtyRadioButton, giftCardTitle,
          giftCardsRadioGroup, giftCardsTabLayout, giftCardsViewPager, header, main,
          messageGiftCard, nextCardButton, prevCardButton, signatureGiftCard, titleText, vatText,
          viewPagerLayout);
    }
    // getResourceName turns the numeric id into a package:id/name string, so the message names the
    // missing view; for example, a layout without dateGiftCard reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException means no instance ever exists with an unfilled @NonNull
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
