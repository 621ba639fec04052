/*
 * Wraps an inflated order-detail layout in an object that exposes its child views as typed final
 * fields, so callers do not repeat findViewById lookups. The inflate overloads turn the layout
 * resource into a view tree and hand its root to bind. bind looks up every required child by id in
 * a fixed order and passes all of them to the private constructor in one call. An instance is
 * created only when every lookup succeeded and the root is a ConstraintLayout; otherwise bind
 * throws before any object is built. After that the instance holds only these references, reached
 * through the public fields or getRoot.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * Instances hold view references that are never reassigned, but the views themselves stay live, so
 * changes made through these fields appear directly in the inflated hierarchy. The class is final
 * and its constructor private, so bind is the single route to an instance.
 */
public final class ActivityMyOrdersDetailBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, returned by getRoot; it is private, so callers reach it through
   * the ViewBinding interface method rather than as a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned exactly once in the constructor. Each is annotated NonNull
   * because bind checks every lookup for null before the constructor runs.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView documentsRecyclerView;

  @NonNull
  public final ConstraintLayout header;

  /**
   * The only field typed ImageButton; the other icon fields are ImageView. Each field's declared
   * type has to match its view in the layout, because bind assigns each lookup result to a
   * variable of that type.
   */
  @NonNull
  public final ImageButton infoButton;

  /**
   * Refers to the same object as rootView. bind does not search for it but casts the root itself,
   * so main and getRoot() return the identical view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView orderAddressCity;

  @NonNull
  public final ImageView orderAddressEditButton;

  @NonNull
  public final ConstraintLayout orderAddressLayout;

  @NonNull
  public final TextView orderAddressName;

  @NonNull
  public final TextView orderAddressPhone;

  @NonNull
  public final TextView orderAddressTitle;

  @NonNull
  public final TextView orderAddressVia;

  @NonNull
  public final TextView orderBillingCity;

  @NonNull
  public final ImageView orderBillingEditButton;

  @NonNull
  public final TextView orderBillingInvoiceText;

  @NonNull
  public final ConstraintLayout orderBillingLayout;

  @NonNull
  public final TextView orderBillingName;

  @NonNull
  public final TextView orderBillingPhone;

  @NonNull
  public final TextView orderBillingTitle;

  @NonNull
  public final TextView orderBillingVia;

  @NonNull
  public final ConstraintLayout orderDeliveryDocumentsLayout;

  @NonNull
  public final TextView orderDeliveryDocumentsTitle;

  @NonNull
  public final TextView orderDeliveryModeDate;

  @NonNull
  public final ImageView orderDeliveryModeEditButton;

  @NonNull
  public final ConstraintLayout orderDeliveryModeLayout;

  @NonNull
  public final TextView orderDeliveryModeName;

  @NonNull
  public final TextView orderDeliveryModeTitle;

  @NonNull
  public final ImageView orderGiftEditButton;

  @NonNull
  public final ImageView orderGiftImage;

  @NonNull
  public final TextView orderGiftInfoEmpty;

  /**
   * Both this layout and orderGiftInfoLayout are required and always bound; nothing here decides
   * which one is visible.
   */
  @NonNull
  public final ConstraintLayout orderGiftInfoEmptyLayout;

  @NonNull
  public final ConstraintLayout orderGiftInfoLayout;

  @NonNull
  public final TextView orderGiftInfoMessage;

  @NonNull
  public final TextView orderGiftInfoMessageValue;

  @NonNull
  public final TextView orderGiftInfoName;

  @NonNull
  public final TextView orderGiftInfoNameValue;

  @NonNull
  public final TextView orderGiftInfoRemove;

  @NonNull
  public final TextView orderGiftInfoSignature;

  @NonNull
  public final TextView orderGiftInfoSignatureValue;

  @NonNull
  public final TextView orderGiftInfoTitle;

  @NonNull
  public final TextView orderManageTextButton;

  @NonNull
  public final TextView orderManageTitle;

  @NonNull
  public final TextView orderNumberTextView;

  @NonNull
  public final TextView orderPaymentCCExpiry;

  @NonNull
  public final TextView orderPaymentCCInfo;

  @NonNull
  public final ConstraintLayout orderPaymentCCLayout;

  @NonNull
  public final TextView orderPaymentCCName;

  @NonNull
  public final ImageView orderPaymentCCimage;

  @NonNull
  public final ImageView orderPaymentEditButton;

  @NonNull
  public final ConstraintLayout orderPaymentLayout;

  @NonNull
  public final TextView orderPaymentName;

  @NonNull
  public final TextView orderPaymentText;

  @NonNull
  public final TextView orderPaymentTitle;

  /**
   * Several of the recap containers are LinearLayout rather than ConstraintLayout. Changing a
   * container's type in the layout means changing the field type, the constructor parameter and
   * the local variable in bind together.
   */
  @NonNull
  public final LinearLayout orderRecapDateLayout;

  @NonNull
  public final TextView orderRecapDateValue;

  @NonNull
  public final ConstraintLayout orderRecapLayout;

  @NonNull
  public final LinearLayout orderRecapSellerLayout;

  @NonNull
  public final TextView orderRecapSellerValue;

  @NonNull
  public final TextView orderRecapTitle;

  @NonNull
  public final LinearLayout orderRecapTotalLayout;

  @NonNull
  public final LinearLayout orderRecapTotalPointsLayout;

  @NonNull
  public final TextView orderRecapTotalPointsValue;

  @NonNull
  public final TextView orderRecapTotalValue;

  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final ImageView orderStatusInfoButton;

  @NonNull
  public final TextView orderStatusTextView;

  /**
   * Looked up by id like any other child, so it is a separate view from the root, unlike main,
   * which is the root itself.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout scrollViewConstraintLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Only stores references; it performs no checks of its own and relies on bind having verified
   * that each argument is non-null. Parameter order must match the argument list at the end of
   * bind exactly. Many neighbouring parameters share a type, such as runs of TextView, so a
   * swapped pair would still compile while wiring the wrong view to a field.
   */
  private ActivityMyOrdersDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RecyclerView documentsRecyclerView,
      @NonNull ConstraintLayout header, @NonNull ImageButton infoButton,
      @NonNull ConstraintLayout main, @NonNull TextView orderAddressCity,
      @NonNull ImageView orderAddressEditButton, @NonNull ConstraintLayout orderAddressLayout,
      @NonNull TextView orderAddressName, @NonNull TextView orderAddressPhone,
      @NonNull TextView orderAddressTitle, @NonNull TextView orderAddressVia,
      @NonNull TextView orderBillingCity, @NonNull ImageView orderBillingEditButton,
      @NonNull TextView orderBillingInvoiceText, @NonNull ConstraintLayout orderBillingLayout,
      @NonNull TextView orderBillingName, @NonNull TextView orderBillingPhone,
      @NonNull TextView orderBillingTitle, @NonNull TextView orderBillingVia,
      @NonNull ConstraintLayout orderDeliveryDocumentsLayout,
      @NonNull TextView orderDeliveryDocumentsTitle, @NonNull TextView orderDeliveryModeDate,
      @NonNull ImageView orderDeliveryModeEditButton,
      @NonNull ConstraintLayout orderDeliveryModeLayout, @NonNull TextView orderDeliveryModeName,
      @NonNull TextView orderDeliveryModeTitle, @NonNull ImageView orderGiftEditButton,
      @NonNull ImageView orderGiftImage, @NonNull TextView orderGiftInfoEmpty,
      @NonNull ConstraintLayout orderGiftInfoEmptyLayout,
      @NonNull ConstraintLayout orderGiftInfoLayout, @NonNull TextView orderGiftInfoMessage,
      @NonNull TextView orderGiftInfoMessageValue, @NonNull TextView orderGiftInfoName,
      @NonNull TextView orderGiftInfoNameValue, @NonNull TextView orderGiftInfoRemove,
      @NonNull TextView orderGiftInfoSignature, @NonNull TextView orderGiftInfoSignatureValue,
      @NonNull TextView orderGiftInfoTitle, @NonNull TextView orderManageTextButton,
      @NonNull TextView orderManageTitle, @NonNull TextView orderNumberTextView,
      @NonNull TextView orderPaymentCCExpiry, @NonNull TextView orderPaymentCCInfo,
      @NonNull ConstraintLayout orderPaymentCCLayout, @NonNull TextView orderPaymentCCName,
      @NonNull ImageView orderPaymentCCimage, @NonNull ImageView orderPaymentEditButton,
      @NonNull ConstraintLayout orderPaymentLayout, @NonNull TextView orderPaymentName,
      @NonNull TextView orderPaymentText, @NonNull TextView orderPaymentTitle,
      @NonNull LinearLayout orderRecapDateLayout, @NonNull TextView orderRecapDateValue,
      @NonNull ConstraintLayout orderRecapLayout, @NonNull LinearLayout orderRecapSellerLayout,
      @NonNull TextView orderRecapSellerValue, @NonNull TextView orderRecapTitle,
      @NonNull LinearLayout orderRecapTotalLayout,
      @NonNull LinearLayout orderRecapTotalPointsLayout,
      @NonNull TextView orderRecapTotalPointsValue, @NonNull TextView orderRecapTotalValue,
      @NonNull RecyclerView orderRecyclerView, @NonNull ImageView orderStatusInfoButton,
      @NonNull TextView orderStatusTextView, @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout scrollViewConstraintLayout, @NonNull TextView titleText) {
    // Assignments follow the parameter order one to one. Adding a view needs a field, a parameter,
    // an assignment here, a lookup in bind and an argument in bind's constructor call.
    this.rootView = rootView;
    this.backButton = backButton;
    this.documentsRecyclerView = documentsRecyclerView;
    this.header = header;
    this.infoButton = infoButton;
    this.main = main;
    this.orderAddressCity = orderAddressCity;
    this.orderAddressEditButton = orderAddressEditButton;
    this.orderAddressLayout = orderAddressLayout;
    this.orderAddressName = orderAddressName;
    this.orderAddressPhone = orderAddressPhone;
    this.orderAddressTitle = orderAddressTitle;
    this.orderAddressVia = orderAddressVia;
    this.orderBillingCity = orderBillingCity;
    this.orderBillingEditButton = orderBillingEditButton;
    this.orderBillingInvoiceText = orderBillingInvoiceText;
    this.orderBillingLayout = orderBillingLayout;
    this.orderBillingName = orderBillingName;
    this.orderBillingPhone = orderBillingPhone;
    this.orderBillingTitle = orderBillingTitle;
    this.orderBillingVia = orderBillingVia;
    this.orderDeliveryDocumentsLayout = orderDeliveryDocumentsLayout;
    this.orderDeliveryDocumentsTitle = orderDeliveryDocumentsTitle;
    this.orderDeliveryModeDate = orderDeliveryModeDate;
    this.orderDeliveryModeEditButton = orderDeliveryModeEditButton;
    this.orderDeliveryModeLayout = orderDeliveryModeLayout;
    this.orderDeliveryModeName = orderDeliveryModeName;
    this.orderDeliveryModeTitle = orderDeliveryModeTitle;
    this.orderGiftEditButton = orderGiftEditButton;
    this.orderGiftImage = orderGiftImage;
    this.orderGiftInfoEmpty = orderGiftInfoEmpty;
    this.orderGiftInfoEmptyLayout = orderGiftInfoEmptyLayout;
    this.orderGiftInfoLayout = orderGiftInfoLayout;
    this.orderGiftInfoMessage = orderGiftInfoMessage;
    this.orderGiftInfoMessageValue = orderGiftInfoMessageValue;
    this.orderGiftInfoName = orderGiftInfoName;
    this.orderGiftInfoNameValue = orderGiftInfoNameValue;
    this.orderGiftInfoRemove = orderGiftInfoRemove;
    this.orderGiftInfoSignature = orderGiftInfoSignature;
    this.orderGiftInfoSignatureValue = orderGiftInfoSignatureValue;
    this.orderGiftInfoTitle = orderGiftInfoTitle;
    this.orderManageTextButton = orderManageTextButton;
    this.orderManageTitle = orderManageTitle;
    this.orderNumberTextView = orderNumberTextView;
    this.orderPaymentCCExpiry = orderPaymentCCExpiry;
    this.orderPaymentCCInfo = orderPaymentCCInfo;
    this.orderPaymentCCLayout = orderPaymentCCLayout;
    this.orderPaymentCCName = orderPaymentCCName;
    this.orderPaymentCCimage = orderPaymentCCimage;
    this.orderPaymentEditButton = orderPaymentEditButton;
    this.orderPaymentLayout = orderPaymentLayout;
    this.orderPaymentName = orderPaymentName;
    this.orderPaymentText = orderPaymentText;
    this.orderPaymentTitle = orderPaymentTitle;
    this.orderRecapDateLayout = orderRecapDateLayout;
    this.orderRecapDateValue = orderRecapDateValue;
    this.orderRecapLayout = orderRecapLayout;
    this.orderRecapSellerLayout = orderRecapSellerLayout;
    this.orderRecapSellerValue = orderRecapSellerValue;
    this.orderRecapTitle = orderRecapTitle;
    this.orderRecapTotalLayout = orderRecapTotalLayout;
    this.orderRecapTotalPointsLayout = orderRecapTotalPointsLayout;
    this.orderRecapTotalPointsValue = orderRecapTotalPointsValue;
    this.orderRecapTotalValue = orderRecapTotalValue;
    this.orderRecyclerView = orderRecyclerView;
    this.orderStatusInfoButton = orderStatusInfoButton;
    this.orderStatusTextView = orderStatusTextView;
    this.scrollView = scrollView;
    this.scrollViewConstraintLayout = scrollViewConstraintLayout;
    this.titleText = titleText;
  }

  /**
   * Returns the stored root, the same object that was passed to bind. The return type is narrowed
   * from View to ConstraintLayout, which the interface allows as a covariant return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToParent false, the inflated tree is left detached. Its root gets
   * no layout params derived from a parent.
   */
  @NonNull
  public static ActivityMyOrdersDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, parent.addView throws a NullPointerException after the layout has already been
   * inflated.
   */
  @NonNull
  public static ActivityMyOrdersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets LayoutInflater build layout params of the parent's type from the root's layout
    // attributes; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_my_orders_detail, parent, false);
    // Attaching by hand after inflation means the inflate call above returns the layout's own root
    // and not the parent. That is the view bind expects to cast to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind runs, so when bind throws, the inflated tree stays attached to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one produced by inflate, so it also works on a tree inflated
   * elsewhere. The view must be a ConstraintLayout with every required id somewhere below it, or
   * the call throws.
   */
  @NonNull
  public static ActivityMyOrdersDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after the block,
    // with id already holding the failing resource id. The success path never falls out of the
    // block because it ends in a return. The label shares its name with the String declared after
    // the block, which Java permits because labels and variables are in separate namespaces.
    missingId: {
      // id is updated before each lookup, so at any break it names exactly the view that was not
      // found.
      id = R.id.backButton;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // never rootView itself. It returns null when rootView is not a ViewGroup, so a plain View
      // root fails at this first check and the error names backButton.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      // Checks run in declaration order and stop at the first null, so when several ids are absent
      // only the first in this order is reported. For example, if both orderGiftImage and
      // titleText are missing, the exception names orderGiftImage and titleText is never looked
      // up.
      if (backButton == null) {
        break missingId;
      }

      id = R.id.documentsRecyclerView;
      RecyclerView documentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (documentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      // There is no lookup for main, since findChildViewById never matches rootView itself, so the
      // root is cast directly. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException instead of the missing-view exception, but only after the four lookups
      // above have succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.orderAddressCity;
      TextView orderAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressCity == null) {
        break missingId;
      }

      id = R.id.orderAddressEditButton;
      ImageView orderAddressEditButton = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressEditButton == null) {
        break missingId;
      }

      id = R.id.orderAddressLayout;
      ConstraintLayout orderAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressLayout == null) {
        break missingId;
      }

      id = R.id.orderAddressName;
      TextView orderAddressName = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressName == null) {
        break missingId;
      }

      id = R.id.orderAddressPhone;
      TextView orderAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressPhone == null) {
        break missingId;
      }

      id = R.id.orderAddressTitle;
      TextView orderAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressTitle == null) {
        break missingId;
      }

      id = R.id.orderAddressVia;
      TextView orderAddressVia = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressVia == null) {
        break missingId;
      }

      id = R.id.orderBillingCity;
      TextView orderBillingCity = ViewBindings.findChildViewById(rootView, id);
      if (orderBillingCity == null) {
        break missingId;
      }

      id = R.id.orderBillingEditButton;
      ImageView orderBillingEditButton = ViewBindings.findChildViewById(rootView, id);
      if (orderBillingEditButton == null) {
        break missingId;
      }

      id = R.id.orderBillingInvoiceText;
      TextView orderBillingInvoiceText = ViewBindings.findChildViewById(rootView, id);
      if (orderBillingInvoiceText == null) {
        break missingId;
      }

      id = R.id.orderBillingLayout;
      ConstraintLayout orderBillingLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderBillingLayout == null) {
        break missingId;
      }

      id = R.id.orderBillingName;
      TextView orderBillingName = ViewBindings.findChildViewById(rootView, id);
      if (orderBillingName == null) {
        break missingId;
      }

      id = R.id.orderBillingPhone;
      TextView orderBillingPhone = ViewBindings.findChildViewById(rootView, id);
      if (orderBillingPhone == null) {
        break missingId;
      }

      id = R.id.orderBillingTitle;
      TextView orderBillingTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderBillingTitle == null) {
        break missingId;
      }

      id = R.id.orderBillingVia;
      TextView orderBillingVia = ViewBindings.findChildViewById(rootView, id);
      if (orderBillingVia == null) {
        break missingId;
      }

      id = R.id.orderDeliveryDocumentsLayout;
      ConstraintLayout orderDeliveryDocumentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryDocumentsLayout == null) {
        break missingId;
      }

      id = R.id.orderDeliveryDocumentsTitle;
      TextView orderDeliveryDocumentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryDocumentsTitle == null) {
        break missingId;
      }

      id = R.id.orderDeliveryModeDate;
      TextView orderDeliveryModeDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryModeDate == null) {
        break missingId;
      }

      id = R.id.orderDeliveryModeEditButton;
      ImageView orderDeliveryModeEditButton = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryModeEditButton == null) {
        break missingId;
      }

      id = R.id.orderDeliveryModeLayout;
      ConstraintLayout orderDeliveryModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryModeLayout == null) {
        break missingId;
      }

      id = R.id.orderDeliveryModeName;
      TextView orderDeliveryModeName = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryModeName == null) {
        break missingId;
      }

      id = R.id.orderDeliveryModeTitle;
      TextView orderDeliveryModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryModeTitle == null) {
        break missingId;
      }

      id = R.id.orderGiftEditButton;
      ImageView orderGiftEditButton = ViewBindings.findChildViewById(rootView, id);
      if (orderGiftEditButton == null) {
        break missingId;
      }

      id = R.id.orderGiftImage;
      ImageView orderGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (orderGiftImage == null) {
        break missingId;
      }

      id = R.id.orderGiftInfoEmpty;
      TextView orderGiftInfoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (orderGiftInfoEmpty == null) {
        break missingId;
      }

      id = R.id.orderGiftInfoEmptyLayout;
      ConstraintLayout orderGiftInfoEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderGiftInfoEmptyLayout == null) {
        break missingId;
      }

      id = R.id.orderGiftInfoLayout;
      ConstraintLayout orderGiftInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderGiftInfoLayout == null) {
        break missingId;
      }

      id = R.id.orderGiftInfoMessage;
      TextView orderGiftInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (orderGiftInfoMessage == null) {
        break missingId;
      }

      id = R.id.orderGiftInfoMessageValue;
      TextView orderGiftInfoMessageValue = ViewBindings.findChildViewById(rootView, id);
      if (orderGiftInfoMessageValue == null) {
        break missingId;
      }

      id = R.id.orderGiftInfoName;
      TextView orderGiftInfoName = ViewBindings.findChildViewById(rootView, id);
      if (orderGiftInfoName == null) {
        break missingId;
      }

      id = R.id.orderGiftInfoNameValue;
      TextView orderGiftInfoNameValue = ViewBindings.findChildViewById(rootView, id);
      if (orderGiftInfoNameValue == null) {
        break missingId;
      }

      id = R.id.orderGiftInfoRemove;
      TextView orderGiftInfoRemove = ViewBindings.findChildViewById(rootView, id);
      if (orderGiftInfoRemove == null) {
        break missingId;
      }

      id = R.id.orderGiftInfoSignature;
      TextView orderGiftInfoSignature = ViewBindings.findChildViewById(rootView, id);
      if (orderGiftInfoSignature == null) {
        break missingId;
      }

      id = R.id.orderGiftInfoSignatureValue;
      TextView orderGiftInfoSignatureValue = ViewBindings.findChildViewById(rootView, id);
      if (orderGiftInfoSignatureValue == null) {
        break missingId;
      }

      id = R.id.orderGiftInfoTitle;
      TextView orderGiftInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderGiftInfoTitle == null) {
        break missingId;
      }

      id = R.id.orderManageTextButton;
      TextView orderManageTextButton = ViewBindings.findChildViewById(rootView, id);
      if (orderManageTextButton == null) {
        break missingId;
      }

      id = R.id.orderManageTitle;
      TextView orderManageTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderManageTitle == null) {
        break missingId;
      }

      id = R.id.orderNumberTextView;
      TextView orderNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTextView == null) {
        break missingId;
      }

      id = R.id.orderPaymentCCExpiry;
      TextView orderPaymentCCExpiry = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentCCExpiry == null) {
        break missingId;
      }

      id = R.id.orderPaymentCCInfo;
      TextView orderPaymentCCInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentCCInfo == null) {
        break missingId;
      }

      id = R.id.orderPaymentCCLayout;
      ConstraintLayout orderPaymentCCLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentCCLayout == null) {
        break missingId;
      }

      id = R.id.orderPaymentCCName;
      TextView orderPaymentCCName = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentCCName == null) {
        break missingId;
      }

      id = R.id.orderPaymentCCimage;
      ImageView orderPaymentCCimage = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentCCimage == null) {
        break missingId;
      }

      id = R.id.orderPaymentEditButton;
      ImageView orderPaymentEditButton = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentEditButton == null) {
        break missingId;
      }

      id = R.id.orderPaymentLayout;
      ConstraintLayout orderPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentLayout == null) {
        break missingId;
      }

      id = R.id.orderPaymentName;
      TextView orderPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentName == null) {
        break missingId;
      }

      id = R.id.orderPaymentText;
      TextView orderPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentText == null) {
        break missingId;
      }

      id = R.id.orderPaymentTitle;
      TextView orderPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentTitle == null) {
        break missingId;
      }

      // Each lookup result is assigned to a variable of the expected type. A view with this id but
      // of another type fails here with a ClassCastException rather than yielding null, so the
      // missing-view message never covers type mismatches.
      id = R.id.orderRecapDateLayout;
      LinearLayout orderRecapDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderRecapDateLayout == null) {
        break missingId;
      }

      id = R.id.orderRecapDateValue;
      TextView orderRecapDateValue = ViewBindings.findChildViewById(rootView, id);
      if (orderRecapDateValue == null) {
        break missingId;
      }

      id = R.id.orderRecapLayout;
      ConstraintLayout orderRecapLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderRecapLayout == null) {
        break missingId;
      }

      id = R.id.orderRecapSellerLayout;
      LinearLayout orderRecapSellerLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderRecapSellerLayout == null) {
        break missingId;
      }

      id = R.id.orderRecapSellerValue;
      TextView orderRecapSellerValue = ViewBindings.findChildViewById(rootView, id);
      if (orderRecapSellerValue == null) {
        break missingId;
      }

      id = R.id.orderRecapTitle;
      TextView orderRecapTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderRecapTitle == null) {
        break missingId;
      }

      id = R.id.orderRecapTotalLayout;
      LinearLayout orderRecapTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderRecapTotalLayout == null) {
        break missingId;
      }

      id = R.id.orderRecapTotalPointsLayout;
      LinearLayout orderRecapTotalPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderRecapTotalPointsLayout == null) {
        break missingId;
      }

      id = R.id.orderRecapTotalPointsValue;
      TextView orderRecapTotalPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (orderRecapTotalPointsValue == null) {
        break missingId;
      }

      id = R.id.orderRecapTotalValue;
      TextView orderRecapTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (orderRecapTotalValue == null) {
        break missingId;
      }

      id = R.id.orderRecyclerView;
      RecyclerView orderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderStatusInfoButton;
      ImageView orderStatusInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusInfoButton == null) {
        break missingId;
      }

      id = R.id.orderStatusTextView;
      TextView orderStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTextView == null) {
        break missingId;
      }

      // scrollView and scrollViewConstraintLayout are looked up separately by id. bind does not
      // check how they nest, only that each exists somewhere below the root.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollViewConstraintLayout;
      ConstraintLayout scrollViewConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewConstraintLayout == null) {
        break missingId;
      }

      // titleText is the last check; reaching the return below means every required lookup
      // succeeded.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast again here and passed as rootView, while main holds the earlier cast, so
      // both fields refer to the same view. Argument order mirrors the constructor's parameter
      // list.
      return new ActivityMyOrdersDetailBinding((ConstraintLayout) rootView, backButton,
          documentsRecyclerView, header, infoButton, main, orderAddressCity, orderAddressEditButton,
          orderAddressLayout, orderAddressName, orderAddressPhone, orderAddressTitle,
          orderAddressVia, orderBillingCity, orderBillingEditButton, orderBillingInvoiceText,
          orderBillingLayout, orderBillingName, orderBillingPhone, orderBillingTitle,
          orderBillingVia, orderDeliveryDocumentsLayout, orderDeliveryDocumentsTitle,
          orderDeliveryModeDate, orderDeliveryModeEditButton, orderDeliveryModeLayout,
          orderDeliveryModeName, orderDeliveryModeTitle, orderGiftEditButton, orderGiftImage,
          orderGiftInfoEmpty, orderGiftInfoEmptyLayout, orderGiftInfoLayout, orderGiftInfoMessage,
          orderGiftInfoMessageValue, orderGiftInfoName, orderGiftInfoNameValue, orderGiftInfoRemove,
          orderGiftInfoSignature, orderGiftInfoSignatureValue, orderGiftInfoTitle,
          orderManageTextButton, orderManageTitle, orderNumberTextView, orderPaymentCCExpiry,
          orderPaymentCCInfo, orderPaymentCCLayout, orderPaymentCCName, orderPaymentCCimage,
          orderPaymentEditButton, orderPaymentLayout, orderPaymentName, orderPaymentText,
          orderPaymentTitle, orderRecapDateLayout, orderRecapDateValue, orderRecapLayout,
          orderRecapSellerLayout, orderRecapSellerValue, orderRecapTitle, orderRecapTotalLayout,
          orderRecapTotalPointsLayout, orderRecapTotalPointsValue, orderRecapTotalValue,
          orderRecyclerView, orderStatusInfoButton, orderStatusTextView, scrollView,
          scrollViewConstraintLayout, titleText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, so the message ends with id/ and the view's id name, for example
    // id/titleText when only the last lookup fails. getResourceName itself throws
    // Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception propagates through both inflate overloads without any throws
    // clause. The failure surfaces at bind time, not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
