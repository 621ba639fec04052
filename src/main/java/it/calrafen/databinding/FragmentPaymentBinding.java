/*
 * Holds typed references to the views of the fragment_payment layout, so callers reach them
 * without doing their own lookups. The inflate overloads inflate that layout and hand its root to
 * bind. bind finds each required child by ID, wraps the included creditcard view in its own
 * ViewPaymentCreditcardBinding, and passes everything to the private constructor. A binding can
 * only come out of bind, so every field is filled once and never changes. If a required view is
 * absent, bind stops at the first one and throws a NullPointerException naming its ID instead of
 * returning a partly filled binding.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind sets it to the same object as
   * paymentLayout.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addGiftCardButton;

  @NonNull
  public final TextView app18AddButton;

  @NonNull
  public final TextView app18CodeText;

  @NonNull
  public final TextView app18Description;

  @NonNull
  public final LinearLayout app18Option;

  @NonNull
  public final TextView app18RemoveButton;

  @NonNull
  public final TextView cartaDocenteAddButton;

  @NonNull
  public final TextView cartaDocenteDescription;

  @NonNull
  public final LinearLayout cartaDocenteOption;

  @NonNull
  public final TextView cartaDocenteRemoveButton;

  @NonNull
  public final TextView cartadocenteCodeText;

  @NonNull
  public final ImageView cashRadioButton;

  @NonNull
  public final LinearLayout contrassegnoLayout;

  @NonNull
  public final LinearLayout contrassegnoOption;

  @NonNull
  public final LinearLayout creditCardOption;

  /**
   * A nested binding for the included credit card view rather than a raw view, so its children are
   * reached through creditcard.
   */
  @NonNull
  public final ViewPaymentCreditcardBinding creditcard;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView giftCardAmoutText;

  @NonNull
  public final LinearLayout giftCardCodLayout;

  @NonNull
  public final EditText giftCardEditText;

  @NonNull
  public final RecyclerView giftCardList;

  @NonNull
  public final LinearLayout giftCardOption;

  /**
   * Same object as rootView: bind fills it by casting the root instead of by a child lookup.
   */
  @NonNull
  public final ScrollView paymentLayout;

  @NonNull
  public final TextView paypalDescription;

  @NonNull
  public final LinearLayout paypalOption;

  @NonNull
  public final ImageView paypalRadioButton;

  @NonNull
  public final TextView paypalRadioLabel;

  @NonNull
  public final ImageView radio18app;

  @NonNull
  public final ImageView radioCartadocente;

  @NonNull
  public final ImageView radioCgcm;

  @NonNull
  public final ImageView radioCreditCard;

  @NonNull
  public final ImageView radioGiftcard;

  @NonNull
  public final TextView radioLabel;

  @NonNull
  public final CheckBox savePaymentInfo;

  @NonNull
  public final TextView subTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here. It only
   * stores each reference.
   */
  private FragmentPaymentBinding(@NonNull ScrollView rootView, @NonNull Button addGiftCardButton,
      @NonNull TextView app18AddButton, @NonNull TextView app18CodeText,
      @NonNull TextView app18Description, @NonNull LinearLayout app18Option,
      @NonNull TextView app18RemoveButton, @NonNull TextView cartaDocenteAddButton,
      @NonNull TextView cartaDocenteDescription, @NonNull LinearLayout cartaDocenteOption,
      @NonNull TextView cartaDocenteRemoveButton, @NonNull TextView cartadocenteCodeText,
      @NonNull ImageView cashRadioButton, @NonNull LinearLayout contrassegnoLayout,
      @NonNull LinearLayout contrassegnoOption, @NonNull LinearLayout creditCardOption,
      @NonNull ViewPaymentCreditcardBinding creditcard, @NonNull View divider,
      @NonNull TextView giftCardAmoutText, @NonNull LinearLayout giftCardCodLayout,
      @NonNull EditText giftCardEditText, @NonNull RecyclerView giftCardList,
      @NonNull LinearLayout giftCardOption, @NonNull ScrollView paymentLayout,
      @NonNull TextView paypalDescription, @NonNull LinearLayout paypalOption,
      @NonNull ImageView paypalRadioButton, @NonNull TextView paypalRadioLabel,
      @NonNull ImageView radio18app, @NonNull ImageView radioCartadocente,
      @NonNull ImageView radioCgcm, @NonNull ImageView radioCreditCard,
      @NonNull ImageView radioGiftcard, @NonNull TextView radioLabel,
      @NonNull CheckBox savePaymentInfo, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.addGiftCardButton = addGiftCardButton;
    this.app18AddButton = app18AddButton;
    this.app18CodeText = app18CodeText;
    this.app18Description = app18Description;
    this.app18Option = app18Option;
    this.app18RemoveButton = app18RemoveButton;
    this.cartaDocenteAddButton = cartaDocenteAddButton;
    this.cartaDocenteDescription = cartaDocenteDescription;
    this.cartaDocenteOption = cartaDocenteOption;
    this.cartaDocenteRemoveButton = cartaDocenteRemoveButton;
    this.cartadocenteCodeText = cartadocenteCodeText;
    this.cashRadioButton = cashRadioButton;
    this.contrassegnoLayout = contrassegnoLayout;
    this.contrassegnoOption = contrassegnoOption;
    this.creditCardOption = creditCardOption;
    this.creditcard = creditcard;
    this.divider = divider;
    this.giftCardAmoutText = giftCardAmoutText;
    this.giftCardCodLayout = giftCardCodLayout;
    this.giftCardEditText = giftCardEditText;
    this.giftCardList = giftCardList;
    this.giftCardOption = giftCardOption;
    this.paymentLayout = paymentLayout;
    this.paypalDescription = paypalDescription;
    this.paypalOption = paypalOption;
    this.paypalRadioButton = paypalRadioButton;
    this.paypalRadioLabel = paypalRadioLabel;
    this.radio18app = radio18app;
    this.radioCartadocente = radioCartadocente;
    this.radioCgcm = radioCgcm;
    this.radioCreditCard = radioCreditCard;
    this.radioGiftcard = radioGiftcard;
    this.radioLabel = radioLabel;
    this.savePaymentInfo = savePaymentInfo;
    this.subTitle = subTitle;
  }

  /**
   * Returns the ScrollView itself, narrowed from the View type that ViewBinding declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterward, so the view passed to
   * bind is the inflated ScrollView rather than the parent that LayoutInflater returns when it
   * attaches. Passing parent still lets the inflater build layout params for the root. When
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view surfaces as the exception
    // from bind, after any attachment has already happened.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order inside the missingId block. Each step writes the
   * ID into id before searching, so when a lookup returns null the break leaves id holding exactly
   * the missing view's ID. For example, if app18Option is absent, the lookups for
   * addGiftCardButton through app18Description succeed, id becomes R.id.app18Option, the search
   * returns null, and the code after the block reports that name; views after it are never
   * searched.
   */
  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addGiftCardButton;
      // findChildViewById searches below rootView, not rootView itself, which is why the root is
      // taken by cast further down.
      Button addGiftCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addGiftCardButton == null) {
        break missingId;
      }

      id = R.id.app18AddButton;
      TextView app18AddButton = ViewBindings.findChildViewById(rootView, id);
      if (app18AddButton == null) {
        break missingId;
      }

      id = R.id.app18CodeText;
      TextView app18CodeText = ViewBindings.findChildViewById(rootView, id);
      if (app18CodeText == null) {
        break missingId;
      }

      id = R.id.app18Description;
      TextView app18Description = ViewBindings.findChildViewById(rootView, id);
      if (app18Description == null) {
        break missingId;
      }

      id = R.id.app18Option;
      LinearLayout app18Option = ViewBindings.findChildViewById(rootView, id);
      if (app18Option == null) {
        break missingId;
      }

      id = R.id.app18RemoveButton;
      TextView app18RemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (app18RemoveButton == null) {
        break missingId;
      }

      id = R.id.cartaDocenteAddButton;
      TextView cartaDocenteAddButton = ViewBindings.findChildViewById(rootView, id);
      if (cartaDocenteAddButton == null) {
        break missingId;
      }

      id = R.id.cartaDocenteDescription;
      TextView cartaDocenteDescription = ViewBindings.findChildViewById(rootView, id);
      if (cartaDocenteDescription == null) {
        break missingId;
      }

      id = R.id.cartaDocenteOption;
      LinearLayout cartaDocenteOption = ViewBindings.findChildViewById(rootView, id);
      if (cartaDocenteOption == null) {
        break missingId;
      }

      id = R.id.cartaDocenteRemoveButton;
      TextView cartaDocenteRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (cartaDocenteRemoveButton == null) {
        break missingId;
      }

      id = R.id.cartadocenteCodeText;
      TextView cartadocenteCodeText = ViewBindings.findChildViewById(rootView, id);
      if (cartadocenteCodeText == null) {
        break missingId;
      }

      id = R.id.cashRadioButton;
      ImageView cashRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (cashRadioButton == null) {
        break missingId;
      }

      id = R.id.contrassegnoLayout;
      LinearLayout contrassegnoLayout = ViewBindings.findChildViewById(rootView, id);
      if (contrassegnoLayout == null) {
        break missingId;
      }

      id = R.id.contrassegnoOption;
      LinearLayout contrassegnoOption = ViewBindings.findChildViewById(rootView, id);
      if (contrassegnoOption == null) {
        break missingId;
      }

      id = R.id.creditCardOption;
      LinearLayout creditCardOption = ViewBindings.findChildViewById(rootView, id);
      if (creditCardOption == null) {
        break missingId;
      }

      id = R.id.creditcard;
      // Looked up as a plain View because only the view is needed here; the nested bind then
      // performs the lookups inside the included layout.
      View creditcard = ViewBindings.findChildViewById(rootView, id);
      if (creditcard == null) {
        break missingId;
      }
      // Only this binding object, not the raw view, is kept and passed to the constructor.
      ViewPaymentCreditcardBinding binding_creditcard = ViewPaymentCreditcardBinding.bind(creditcard);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.giftCardAmoutText;
      TextView giftCardAmoutText = ViewBindings.findChildViewById(rootView, id);
      if (giftCardAmoutText == null) {
        break missingId;
      }

      id = R.id.giftCardCodLayout;
      LinearLayout giftCardCodLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftCardCodLayout == null) {
        break missingId;
      }

      id = R.id.giftCardEditText;
      EditText giftCardEditText = ViewBindings.findChildViewById(rootView, id);
      if (giftCardEditText == null) {
        break missingId;
      }

      id = R.id.giftCardList;
      RecyclerView giftCardList = ViewBindings.findChildViewById(rootView, id);
      if (giftCardList == null) {
        break missingId;
      }

      id = R.id.giftCardOption;
      LinearLayout giftCardOption = ViewBindings.findChildViewById(rootView, id);
      if (giftCardOption == null) {
        break missingId;
      }

      // No lookup or null check here because the root is reused directly, so paymentLayout and the
      // rootView field end up as the same ScrollView. This cast requires the root to be a
      // ScrollView.
      ScrollView paymentLayout = (ScrollView) rootView;

      id = R.id.paypalDescription;
      TextView paypalDescription = ViewBindings.findChildViewById(rootView, id);
      if (paypalDescription == null) {
        break missingId;
      }

      id = R.id.paypalOption;
      LinearLayout paypalOption = ViewBindings.findChildViewById(rootView, id);
      if (paypalOption == null) {
        break missingId;
      }

      id = R.id.paypalRadioButton;
      ImageView paypalRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (paypalRadioButton == null) {
        break missingId;
      }

      // The resource ID uses underscores while the field is camelCase. The same holds for the
      // radio IDs below, so a rename must change both sides.
      id = R.id.paypal_radio_label;
      TextView paypalRadioLabel = ViewBindings.findChildViewById(rootView, id);
      if (paypalRadioLabel == null) {
        break missingId;
      }

      id = R.id.radio_18app;
      ImageView radio18app = ViewBindings.findChildViewById(rootView, id);
      if (radio18app == null) {
        break missingId;
      }

      id = R.id.radio_cartadocente;
      ImageView radioCartadocente = ViewBindings.findChildViewById(rootView, id);
      if (radioCartadocente == null) {
        break missingId;
      }

      id = R.id.radio_cgcm;
      ImageView radioCgcm = ViewBindings.findChildViewById(rootView, id);
      if (radioCgcm == null) {
        break missingId;
      }

      id = R.id.radio_credit_card;
      ImageView radioCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (radioCreditCard == null) {
        break missingId;
      }

      id = R.id.radio_giftcard;
      ImageView radioGiftcard = ViewBindings.findChildViewById(rootView, id);
      if (radioGiftcard == null) {
        break missingId;
      }

      id = R.id.radio_label;
      TextView radioLabel = ViewBindings.findChildViewById(rootView, id);
      if (radioLabel == null) {
        break missingId;
      }

      id = R.id.savePaymentInfo;
      CheckBox savePaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (savePaymentInfo == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Reached only when every lookup passed, so all arguments are non-null. The argument order
      // must match the constructor's parameter order exactly, because many share the type TextView
      // or ImageView and a swap would still compile.
      return new FragmentPaymentBinding((ScrollView) rootView, addGiftCardButton, app18AddButton,
          app18CodeText, app18Description, app18Option, app18RemoveButton, cartaDocenteAddButton,
          cartaDocenteDescription, cartaDocenteOption, cartaDocenteRemoveButton,
          cartadocenteCodeText, cashRadioButton, contrassegnoLayout, contrassegnoOption,
          creditCardOption, binding_creditcard, divider, giftCardAmoutText, giftCardCodLayout,
          giftCardEditText, giftCardList, giftCardOption, paymentLayout, paypalDescription,
          paypalOption, paypalRadioButton, paypalRadioLabel, radio18app, radioCartadocente,
          radioCgcm, radioCreditCard, radioGiftcard, radioLabel, savePaymentInfo, subTitle);
    }
    // Reached only through a break, with id still holding the ID that failed. getResourceName
    // turns that ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so the log shows which view
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
