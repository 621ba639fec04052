/*
 * Holds typed, final references to the views of the summary layout so callers reach them without
 * doing their own id lookups. Both inflate overloads inflate R.layout.fragment_summary and hand
 * the resulting root to bind. bind finds each required child by id, wraps three nested panels in
 * their own binding classes and passes everything to the private constructor. If any required id
 * is absent, bind throws a NullPointerException naming that id instead of returning a partly
 * filled object. The root must be a RelativeLayout because bind casts it, and summaryLayout ends
 * up referring to that same root view.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root. Every
 * field is final and set once by the constructor, so a binding stays tied to the one view tree it
 * was built from.
 */
public final class FragmentSummaryBinding implements ViewBinding {
  /**
   * The inflated layout's root. The same object is also exposed publicly as summaryLayout, so the
   * two references always point to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addPromoCodeButton;

  /**
   * Nested binding over the view with id billingAddressPanel. It has the same type as
   * deliveryAddressPanel, so both expose the same child fields but wrap two different views in
   * this layout.
   */
  @NonNull
  public final ViewDeliveryAddressBinding billingAddressPanel;

  @NonNull
  public final TextView cardEndNumbers;

  @NonNull
  public final ImageView cartTypeImage;

  @NonNull
  public final ImageView creditCardSelectedCheck;

  @NonNull
  public final ConstraintLayout creditCardSelectedLayout;

  @NonNull
  public final TextView creditCardSelectedTitle;

  @NonNull
  public final ViewDeliveryAddressBinding deliveryAddressPanel;

  @NonNull
  public final LinearLayout deliveryAddressTitle;

  @NonNull
  public final TextView deliveryAddressTitleText;

  @NonNull
  public final TextView deliveryHeaderTitle;

  @NonNull
  public final TextView deliverySubtitleText;

  @NonNull
  public final TextView deliveryTitleText;

  @NonNull
  public final RecyclerView deliveryTypesList;

  @NonNull
  public final ImageButton editDeliveryAddress;

  @NonNull
  public final ImageButton editHeaderAddress;

  @NonNull
  public final ImageButton editPaymentType;

  @NonNull
  public final TextView giftCardValue;

  @NonNull
  public final Button giftMessageButton;

  @NonNull
  public final ImageView giftMessageEditButton;

  @NonNull
  public final LinearLayout giftMessageLayout;

  @NonNull
  public final LinearLayout giftMessageOption;

  @NonNull
  public final ImageView giftMessageRadio;

  @NonNull
  public final ImageView giftMessageSelectedIcon;

  @NonNull
  public final LinearLayout giftMessageSelectedLayout;

  @NonNull
  public final TextView giftMessageSelectedRemove;

  @NonNull
  public final TextView giftMessageSelectedText;

  @NonNull
  public final TextView giftMessageTitle;

  @NonNull
  public final TextView giftMessageText;

  @NonNull
  public final CheckBox giftOrderCheckBox;

  @NonNull
  public final LinearLayout giftOrderLayout;

  /**
   * The field name follows the layout id R.id.gitfCardBox exactly as spelled. Renaming the id in
   * the layout means changing the lookup in bind, and renaming the field means changing its
   * callers.
   */
  @NonNull
  public final LinearLayout gitfCardBox;

  @NonNull
  public final TextView legislationLabel;

  @NonNull
  public final TextView paymentOtherTypeName;

  @NonNull
  public final ConstraintLayout paymentTypeCreditcardPanel;

  @NonNull
  public final TextView paymentTypeDescription;

  @NonNull
  public final ImageView paymentTypeIcon;

  @NonNull
  public final TextView paymentTypeName;

  @NonNull
  public final ConstraintLayout paymentTypeOtherPanel;

  @NonNull
  public final TextView paymentTypeScadenza;

  @NonNull
  public final TextView paymentTypeTitle;

  @NonNull
  public final LinearLayout promoCodeCodeLayout;

  @NonNull
  public final TextView promoCodeDescriptionText;

  @NonNull
  public final EditText promoCodeEditText;

  @NonNull
  public final LinearLayout promoCodeOption;

  @NonNull
  public final ImageView promoCodeRadioButton;

  @NonNull
  public final TextView promoCodeText;

  @NonNull
  public final TextView promocodeRadioLabel;

  /**
   * Declared as a TextView, not a Button, so only TextView and View methods are available on it.
   * The layout element must be a TextView or a subclass for the typed lookup in bind to succeed.
   */
  @NonNull
  public final TextView removePromoCodeButton;

  /**
   * Same object as getRoot(). bind fills it by casting rootView rather than by looking up an id.
   */
  @NonNull
  public final RelativeLayout summaryLayout;

  /**
   * Nested binding over the view with id unverified_email_checkout_alert_layout. Its children are
   * reached through this object rather than through fields of this class.
   */
  @NonNull
  public final UnverifiedEmailCheckoutAlertLayoutBinding unverifiedEmailCheckoutAlertLayout;

  /**
   * Private, so instances come only from bind. It stores references and checks nothing, relying on
   * bind to have rejected nulls. giftMessageText and giftMessageTitle appear here in the opposite
   * order to their field declarations, and bind passes them in this parameter order. Because both
   * are TextView, swapping the two arguments would still compile and silently cross the fields.
   */
  private FragmentSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addPromoCodeButton, @NonNull ViewDeliveryAddressBinding billingAddressPanel,
      @NonNull TextView cardEndNumbers, @NonNull ImageView cartTypeImage,
      @NonNull ImageView creditCardSelectedCheck,
      @NonNull ConstraintLayout creditCardSelectedLayout,
      @NonNull TextView creditCardSelectedTitle, @NonNull ViewDeliveryAddressBinding deliveryAddressPanel,
      @NonNull LinearLayout deliveryAddressTitle, @NonNull TextView deliveryAddressTitleText,
      @NonNull TextView deliveryHeaderTitle, @NonNull TextView deliverySubtitleText,
      @NonNull TextView deliveryTitleText, @NonNull RecyclerView deliveryTypesList,
      @NonNull ImageButton editDeliveryAddress, @NonNull ImageButton editHeaderAddress,
      @NonNull ImageButton editPaymentType, @NonNull TextView giftCardValue,
      @NonNull Button giftMessageButton, @NonNull ImageView giftMessageEditButton,
      @NonNull LinearLayout giftMessageLayout, @NonNull LinearLayout giftMessageOption,
      @NonNull ImageView giftMessageRadio, @NonNull ImageView giftMessageSelectedIcon,
      @NonNull LinearLayout giftMessageSelectedLayout,
      @NonNull TextView giftMessageSelectedRemove, @NonNull TextView giftMessageSelectedText,
      @NonNull TextView giftMessageText, @NonNull TextView giftMessageTitle,
      @NonNull CheckBox giftOrderCheckBox, @NonNull LinearLayout giftOrderLayout,
      @NonNull LinearLayout gitfCardBox, @NonNull TextView legislationLabel,
      @NonNull TextView paymentOtherTypeName, @NonNull ConstraintLayout paymentTypeCreditcardPanel,
      @NonNull TextView paymentTypeDescription, @NonNull ImageView paymentTypeIcon,
      @NonNull TextView paymentTypeName, @NonNull ConstraintLayout paymentTypeOtherPanel,
      @NonNull TextView paymentTypeScadenza, @NonNull TextView paymentTypeTitle,
      @NonNull LinearLayout promoCodeCodeLayout, @NonNull TextView promoCodeDescriptionText,
      @NonNull EditText promoCodeEditText, @NonNull LinearLayout promoCodeOption,
      @NonNull ImageView promoCodeRadioButton, @NonNull TextView promoCodeText,
      @NonNull TextView promocodeRadioLabel, @NonNull TextView removePromoCodeButton,
      @NonNull RelativeLayout summaryLayout,
      @NonNull UnverifiedEmailCheckoutAlertLayoutBinding unverifiedEmailCheckoutAlertLayout) {
    this.rootView = rootView;
    this.addPromoCodeButton = addPromoCodeButton;
    this.billingAddressPanel = billingAddressPanel;
    this.cardEndNumbers = cardEndNumbers;
    this.cartTypeImage = cartTypeImage;
    this.creditCardSelectedCheck = creditCardSelectedCheck;
    this.creditCardSelectedLayout = creditCardSelectedLayout;
    this.creditCardSelectedTitle = creditCardSelectedTitle;
    this.deliveryAddressPanel = deliveryAddressPanel;
    this.deliveryAddressTitle = deliveryAddressTitle;
    this.deliveryAddressTitleText = deliveryAddressTitleText;
    this.deliveryHeaderTitle = deliveryHeaderTitle;
    this.deliverySubtitleText = deliverySubtitleText;
    this.deliveryTitleText = deliveryTitleText;
    this.deliveryTypesList = deliveryTypesList;
    this.editDeliveryAddress = editDeliveryAddress;
    this.editHeaderAddress = editHeaderAddress;
    this.editPaymentType = editPaymentType;
    this.giftCardValue = giftCardValue;
    this.giftMessageButton = giftMessageButton;
    this.giftMessageEditButton = giftMessageEditButton;
    this.giftMessageLayout = giftMessageLayout;
    this.giftMessageOption = giftMessageOption;
    this.giftMessageRadio = giftMessageRadio;
    this.giftMessageSelectedIcon = giftMessageSelectedIcon;
    this.giftMessageSelectedLayout = giftMessageSelectedLayout;
    this.giftMessageSelectedRemove = giftMessageSelectedRemove;
    this.giftMessageSelectedText = giftMessageSelectedText;
    this.giftMessageText = giftMessageText;
    this.giftMessageTitle = giftMessageTitle;
    this.giftOrderCheckBox = giftOrderCheckBox;
    this.giftOrderLayout = giftOrderLayout;
    this.gitfCardBox = gitfCardBox;
    this.legislationLabel = legislationLabel;
    this.paymentOtherTypeName = paymentOtherTypeName;
    this.paymentTypeCreditcardPanel = paymentTypeCreditcardPanel;
    this.paymentTypeDescription = paymentTypeDescription;
    this.paymentTypeIcon = paymentTypeIcon;
    this.paymentTypeName = paymentTypeName;
    this.paymentTypeOtherPanel = paymentTypeOtherPanel;
    this.paymentTypeScadenza = paymentTypeScadenza;
    this.paymentTypeTitle = paymentTypeTitle;
    this.promoCodeCodeLayout = promoCodeCodeLayout;
    this.promoCodeDescriptionText = promoCodeDescriptionText;
    this.promoCodeEditText = promoCodeEditText;
    this.promoCodeOption = promoCodeOption;
    this.promoCodeRadioButton = promoCodeRadioButton;
    this.promoCodeText = promoCodeText;
    this.promocodeRadioLabel = promocodeRadioLabel;
    this.removePromoCodeButton = removePromoCodeButton;
    this.summaryLayout = summaryLayout;
    this.unverifiedEmailCheckoutAlertLayout = unverifiedEmailCheckoutAlertLayout;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers that need layout-specific
   * methods on the root need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the root's layout attributes are
   * not turned into LayoutParams, so a caller that adds the root to a container later gets the
   * container's defaults unless it supplies its own.
   */
  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching, because LayoutInflater.inflate returns the parent
    // rather than the new view when it attaches. Inflating detached keeps root as the layout's own
    // root for bind, while a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_summary, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the view stays attached to
      // parent without any binding object.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view of this layout, not only one from the inflate overloads.
   * Lookups run in the order below and stop at the first failure, so later ids are never checked
   * and a single call reports only one missing id.
   */
  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception.
    int id;
    missingId: {
      // id is written before every lookup so that, after a break, it still holds the id that was
      // not found. Java's definite assignment rule also needs it set before the labelled block can
      // be left.
      id = R.id.addPromoCodeButton;
      // The generic lookup result is assigned to a typed local. If the view with this id exists
      // but is not a Button, the cast fails here with a ClassCastException rather than the
      // missing-view NullPointerException. The same holds for every typed lookup below.
      Button addPromoCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (addPromoCodeButton == null) {
        break missingId;
      }

      id = R.id.billingAddressPanel;
      // Looked up as a plain View because it is only handed to the nested binding's bind, which
      // does its own typed lookups inside it.
      View billingAddressPanel = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressPanel == null) {
        break missingId;
      }
      // Binding straight after the null check means the nested panel's own lookups run before the
      // ids further down are checked. Whatever the nested bind reports about this panel therefore
      // comes before any missing outer id.
      ViewDeliveryAddressBinding binding_billingAddressPanel = ViewDeliveryAddressBinding.bind(billingAddressPanel);

      id = R.id.cardEndNumbers;
      TextView cardEndNumbers = ViewBindings.findChildViewById(rootView, id);
      if (cardEndNumbers == null) {
        break missingId;
      }

      id = R.id.cartTypeImage;
      ImageView cartTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (cartTypeImage == null) {
        break missingId;
      }

      id = R.id.creditCardSelectedCheck;
      ImageView creditCardSelectedCheck = ViewBindings.findChildViewById(rootView, id);
      if (creditCardSelectedCheck == null) {
        break missingId;
      }

      id = R.id.creditCardSelectedLayout;
      ConstraintLayout creditCardSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardSelectedLayout == null) {
        break missingId;
      }

      id = R.id.creditCardSelectedTitle;
      TextView creditCardSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditCardSelectedTitle == null) {
        break missingId;
      }

      id = R.id.deliveryAddressPanel;
      View deliveryAddressPanel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressPanel == null) {
        break missingId;
      }
      // Same binding type as the billing panel, applied to a different view found under its own
      // id. The two nested objects are independent of each other.
      ViewDeliveryAddressBinding binding_deliveryAddressPanel = ViewDeliveryAddressBinding.bind(deliveryAddressPanel);

      id = R.id.deliveryAddressTitle;
      LinearLayout deliveryAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTitle == null) {
        break missingId;
      }

      // The resource name uses underscores while the field is camelCase. This constant must track
      // the id written in the layout, not the field name.
      id = R.id.delivery_address_title_text;
      TextView deliveryAddressTitleText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTitleText == null) {
        break missingId;
      }

      id = R.id.delivery_header_title;
      TextView deliveryHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryHeaderTitle == null) {
        break missingId;
      }

      id = R.id.deliverySubtitleText;
      TextView deliverySubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (deliverySubtitleText == null) {
        break missingId;
      }

      id = R.id.deliveryTitleText;
      TextView deliveryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitleText == null) {
        break missingId;
      }

      id = R.id.deliveryTypesList;
      RecyclerView deliveryTypesList = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypesList == null) {
        break missingId;
      }

      id = R.id.edit_delivery_address;
      ImageButton editDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (editDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.edit_header_address;
      ImageButton editHeaderAddress = ViewBindings.findChildViewById(rootView, id);
      if (editHeaderAddress == null) {
        break missingId;
      }

      id = R.id.edit_payment_type;
      ImageButton editPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentType == null) {
        break missingId;
      }

      id = R.id.giftCardValue;
      TextView giftCardValue = ViewBindings.findChildViewById(rootView, id);
      if (giftCardValue == null) {
        break missingId;
      }

      id = R.id.giftMessageButton;
      Button giftMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (giftMessageButton == null) {
        break missingId;
      }

      id = R.id.giftMessageEditButton;
      ImageView giftMessageEditButton = ViewBindings.findChildViewById(rootView, id);
      if (giftMessageEditButton == null) {
        break missingId;
      }

      id = R.id.giftMessageLayout;
      LinearLayout giftMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftMessageLayout == null) {
        break missingId;
      }

      id = R.id.giftMessageOption;
      LinearLayout giftMessageOption = ViewBindings.findChildViewById(rootView, id);
      if (giftMessageOption == null) {
        break missingId;
      }

      id = R.id.giftMessageRadio;
      ImageView giftMessageRadio = ViewBindings.findChildViewById(rootView, id);
      if (giftMessageRadio == null) {
        break missingId;
      }

      id = R.id.giftMessageSelectedIcon;
      ImageView giftMessageSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftMessageSelectedIcon == null) {
        break missingId;
      }

      id = R.id.giftMessageSelectedLayout;
      LinearLayout giftMessageSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftMessageSelectedLayout == null) {
        break missingId;
      }

      id = R.id.giftMessageSelectedRemove;
      TextView giftMessageSelectedRemove = ViewBindings.findChildViewById(rootView, id);
      if (giftMessageSelectedRemove == null) {
        break missingId;
      }

      id = R.id.giftMessageSelectedText;
      TextView giftMessageSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (giftMessageSelectedText == null) {
        break missingId;
      }

      id = R.id.giftMessageText;
      TextView giftMessageText = ViewBindings.findChildViewById(rootView, id);
      if (giftMessageText == null) {
        break missingId;
      }

      id = R.id.giftMessageTitle;
      TextView giftMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftMessageTitle == null) {
        break missingId;
      }

      id = R.id.giftOrderCheckBox;
      CheckBox giftOrderCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (giftOrderCheckBox == null) {
        break missingId;
      }

      id = R.id.giftOrderLayout;
      LinearLayout giftOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftOrderLayout == null) {
        break missingId;
      }

      id = R.id.gitfCardBox;
      LinearLayout gitfCardBox = ViewBindings.findChildViewById(rootView, id);
      if (gitfCardBox == null) {
        break missingId;
      }

      id = R.id.legislationLabel;
      TextView legislationLabel = ViewBindings.findChildViewById(rootView, id);
      if (legislationLabel == null) {
        break missingId;
      }

      id = R.id.payment_other_type_name;
      TextView paymentOtherTypeName = ViewBindings.findChildViewById(rootView, id);
      if (paymentOtherTypeName == null) {
        break missingId;
      }

      id = R.id.payment_type_creditcard_panel;
      ConstraintLayout paymentTypeCreditcardPanel = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeCreditcardPanel == null) {
        break missingId;
      }

      id = R.id.paymentTypeDescription;
      TextView paymentTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeDescription == null) {
        break missingId;
      }

      id = R.id.paymentTypeIcon;
      ImageView paymentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeIcon == null) {
        break missingId;
      }

      id = R.id.payment_type_name;
      TextView paymentTypeName = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeName == null) {
        break missingId;
      }

      id = R.id.payment_type_other_panel;
      ConstraintLayout paymentTypeOtherPanel = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeOtherPanel == null) {
        break missingId;
      }

      id = R.id.payment_type_scadenza;
      TextView paymentTypeScadenza = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeScadenza == null) {
        break missingId;
      }

      id = R.id.payment_type_title;
      TextView paymentTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeTitle == null) {
        break missingId;
      }

      id = R.id.promoCodeCodeLayout;
      LinearLayout promoCodeCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeCodeLayout == null) {
        break missingId;
      }

      id = R.id.promoCodeDescriptionText;
      TextView promoCodeDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeDescriptionText == null) {
        break missingId;
      }

      id = R.id.promoCodeEditText;
      EditText promoCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeEditText == null) {
        break missingId;
      }

      id = R.id.promoCodeOption;
      LinearLayout promoCodeOption = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeOption == null) {
        break missingId;
      }

      id = R.id.promoCodeRadioButton;
      ImageView promoCodeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeRadioButton == null) {
        break missingId;
      }

      id = R.id.promoCodeText;
      TextView promoCodeText = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeText == null) {
        break missingId;
      }

      id = R.id.promocode_radio_label;
      TextView promocodeRadioLabel = ViewBindings.findChildViewById(rootView, id);
      if (promocodeRadioLabel == null) {
        break missingId;
      }

      id = R.id.removePromoCodeButton;
      TextView removePromoCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (removePromoCodeButton == null) {
        break missingId;
      }

      // The root itself serves as summaryLayout, with no lookup and no null check, only a cast.
      // The cast throws a ClassCastException if the layout root is not a RelativeLayout. Its place
      // among the lookups follows the parameter order, and it can never trigger the break.
      RelativeLayout summaryLayout = (RelativeLayout) rootView;

      id = R.id.unverified_email_checkout_alert_layout;
      View unverifiedEmailCheckoutAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedEmailCheckoutAlertLayout == null) {
        break missingId;
      }
      // Bound last, so it runs only once every other required view has been found.
      UnverifiedEmailCheckoutAlertLayoutBinding binding_unverifiedEmailCheckoutAlertLayout = UnverifiedEmailCheckoutAlertLayoutBinding.bind(unverifiedEmailCheckoutAlertLayout);

      // Arguments follow the constructor's parameter order, not the field declaration order. This
      // cast repeats the one used for summaryLayout, so rootView and summaryLayout end up as the
      // same object.
      return new FragmentSummaryBinding((RelativeLayout) rootView, addPromoCodeButton,
          binding_billingAddressPanel, cardEndNumbers, cartTypeImage, creditCardSelectedCheck,
          creditCardSelectedLayout, creditCardSelectedTitle, binding_deliveryAddressPanel,
          deliveryAddressTitle, deliveryAddressTitleText, deliveryHeaderTitle,
          deliverySubtitleText, deliveryTitleText, deliveryTypesList, editDeliveryAddress,
          editHeaderAddress, editPaymentType, giftCardValue, giftMessageButton,
          giftMessageEditButton, giftMessageLayout, giftMessageOption, giftMessageRadio,
          giftMessageSelectedIcon, giftMessageSelectedLayout, giftMessageSelectedRemove,
          giftMessageSelectedText, giftMessageText, giftMessageTitle, giftOrderCheckBox,
          giftOrderLayout, gitfCardBox, legislationLabel, paymentOtherTypeName,
          paymentTypeCreditcardPanel, paymentTypeDescription, paymentTypeIcon, paymentTypeName,
          paymentTypeOtherPanel, paymentTypeScadenza, paymentTypeTitle, promoCodeCodeLayout,
          promoCodeDescriptionText, promoCodeEditText, promoCodeOption, promoCodeRadioButton,
          promoCodeText, promocodeRadioLabel, removePromoCodeButton, summaryLayout,
          binding_unverifiedEmailCheckoutAlertLayout);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null. For
    // example, if every view before deliveryTypesList is present but the list is missing, id is
    // R.id.deliveryTypesList, and getResourceName turns it into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract: callers get either a fully
    // populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
