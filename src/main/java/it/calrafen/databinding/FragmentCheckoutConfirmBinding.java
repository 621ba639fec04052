/*
 * Wraps the fragment_checkout_confirm layout in an object that holds a typed, non-null reference
 * to each of twenty-nine named child views, plus a nested binding for the unverified-email
 * section. Both inflate overloads end in bind. bind looks every id up under the root, stops at the
 * first one it cannot find, and throws with that id's resource name. When all ids are found, bind
 * passes every view to the private constructor. Callers then reach the views through the public
 * final fields and the root through getRoot, so all lookups happen once, up front, and no field is
 * ever null afterwards.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentCheckoutConfirmBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backToShoppingButton;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout confirmDetailsLayout;

  @NonNull
  public final ConstraintLayout confirmLayout;

  @NonNull
  public final TextView deliveryIn;

  @NonNull
  public final TextView deliveryInText;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemsNumberText;

  /**
   * Typed as plain View, so only View methods apply to it without a cast; it is bound from the id
   * line_divider.
   */
  @NonNull
  public final View lineDivider;

  /**
   * Also a plain View, bound from the id line_divider_2.
   */
  @NonNull
  public final View lineDivider2;

  @NonNull
  public final TextView loyaltyPoints;

  @NonNull
  public final Button openVideoGiftButton;

  @NonNull
  public final ImageView orderConfirmImage;

  @NonNull
  public final TextView orderConfirmed;

  @NonNull
  public final TextView orderConfirmedSubtext;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final TextView pointLoyaltyText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout scrollable;

  @NonNull
  public final TextView sender;

  @NonNull
  public final TextView senderLabel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalOrder;

  @NonNull
  public final TextView totalOrderText;

  /**
   * Holds a binding over the included section rather than a view, so that section's own views are
   * reached through this object's fields.
   */
  @NonNull
  public final UnverifiedEmailThankyouLayoutBinding unverifiedEmailConfirmAlertLayout;

  @NonNull
  public final ConstraintLayout videoGiftLayout;

  @NonNull
  public final TextView videoGiftSubtitle;

  @NonNull
  public final TextView videoGiftTitle;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate. The
   * argument order must match the call in bind: many neighbouring parameters share the type
   * TextView, so swapping two of them would still compile and would silently bind the wrong view.
   */
  private FragmentCheckoutConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backToShoppingButton, @NonNull ConstraintLayout buttonLayout,
      @NonNull ImageView closeButton, @NonNull LinearLayout confirmDetailsLayout,
      @NonNull ConstraintLayout confirmLayout, @NonNull TextView deliveryIn,
      @NonNull TextView deliveryInText, @NonNull ConstraintLayout header,
      @NonNull TextView itemNumber, @NonNull TextView itemsNumberText, @NonNull View lineDivider,
      @NonNull View lineDivider2, @NonNull TextView loyaltyPoints,
      @NonNull Button openVideoGiftButton, @NonNull ImageView orderConfirmImage,
      @NonNull TextView orderConfirmed, @NonNull TextView orderConfirmedSubtext,
      @NonNull TextView orderNumberText, @NonNull TextView pointLoyaltyText,
      @NonNull ScrollView scrollView, @NonNull LinearLayout scrollable, @NonNull TextView sender,
      @NonNull TextView senderLabel, @NonNull TextView titleText, @NonNull TextView totalOrder,
      @NonNull TextView totalOrderText,
      @NonNull UnverifiedEmailThankyouLayoutBinding unverifiedEmailConfirmAlertLayout,
      @NonNull ConstraintLayout videoGiftLayout, @NonNull TextView videoGiftSubtitle,
      @NonNull TextView videoGiftTitle) {
    this.rootView = rootView;
    this.backToShoppingButton = backToShoppingButton;
    this.buttonLayout = buttonLayout;
    this.closeButton = closeButton;
    this.confirmDetailsLayout = confirmDetailsLayout;
    this.confirmLayout = confirmLayout;
    this.deliveryIn = deliveryIn;
    this.deliveryInText = deliveryInText;
    this.header = header;
    this.itemNumber = itemNumber;
    this.itemsNumberText = itemsNumberText;
    this.lineDivider = lineDivider;
    this.lineDivider2 = lineDivider2;
    this.loyaltyPoints = loyaltyPoints;
    this.openVideoGiftButton = openVideoGiftButton;
    this.orderConfirmImage = orderConfirmImage;
    this.orderConfirmed = orderConfirmed;
    this.orderConfirmedSubtext = orderConfirmedSubtext;
    this.orderNumberText = orderNumberText;
    this.pointLoyaltyText = pointLoyaltyText;
    this.scrollView = scrollView;
    this.scrollable = scrollable;
    this.sender = sender;
    this.senderLabel = senderLabel;
    this.titleText = titleText;
    this.totalOrder = totalOrder;
    this.totalOrderText = totalOrderText;
    this.unverifiedEmailConfirmAlertLayout = unverifiedEmailConfirmAlertLayout;
    this.videoGiftLayout = videoGiftLayout;
    this.videoGiftSubtitle = videoGiftSubtitle;
    this.videoGiftTitle = videoGiftTitle;
  }

  /**
   * Returns the view that bind received, which is the layout's top element.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout attributes therefore have no container to be
   * resolved against, and the view is left unattached.
   */
  @NonNull
  public static FragmentCheckoutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static FragmentCheckoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated root. With true, inflate would
    // return parent, and bind would then search and cast the wrong view. parent is still passed so
    // that the root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.fragment_checkout_confirm, parent, false);
    // Attaching after inflation adds root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be the top of this layout and a ConstraintLayout, or the final
   * cast throws ClassCastException.
   */
  @NonNull
  public static FragmentCheckoutConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // The lookups run in a fixed order, and only the first missing id is reported. For example, if
    // both closeButton and header are absent, the message names closeButton because its check
    // comes first.
    missingId: {
      // id is reassigned before each lookup so that, when a check breaks out, it still holds the
      // id that failed.
      id = R.id.backToShoppingButton;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. The generic return type casts the result to the declared type.
      Button backToShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (backToShoppingButton == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmDetailsLayout;
      LinearLayout confirmDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmDetailsLayout == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      ConstraintLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.deliveryIn;
      TextView deliveryIn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIn == null) {
        break missingId;
      }

      id = R.id.deliveryInText;
      TextView deliveryInText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInText == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.itemNumber;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.itemsNumberText;
      TextView itemsNumberText = ViewBindings.findChildViewById(rootView, id);
      if (itemsNumberText == null) {
        break missingId;
      }

      // The layout id uses underscores, and the local variable and field take its camelCase form.
      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.line_divider_2;
      View lineDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider2 == null) {
        break missingId;
      }

      id = R.id.loyalty_points;
      TextView loyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPoints == null) {
        break missingId;
      }

      id = R.id.openVideoGiftButton;
      Button openVideoGiftButton = ViewBindings.findChildViewById(rootView, id);
      if (openVideoGiftButton == null) {
        break missingId;
      }

      id = R.id.orderConfirmImage;
      ImageView orderConfirmImage = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmImage == null) {
        break missingId;
      }

      id = R.id.orderConfirmed;
      TextView orderConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmed == null) {
        break missingId;
      }

      id = R.id.orderConfirmedSubtext;
      TextView orderConfirmedSubtext = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmedSubtext == null) {
        break missingId;
      }

      id = R.id.orderNumberText;
      TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.pointLoyaltyText;
      TextView pointLoyaltyText = ViewBindings.findChildViewById(rootView, id);
      if (pointLoyaltyText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollable;
      LinearLayout scrollable = ViewBindings.findChildViewById(rootView, id);
      if (scrollable == null) {
        break missingId;
      }

      id = R.id.sender;
      TextView sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.senderLabel;
      TextView senderLabel = ViewBindings.findChildViewById(rootView, id);
      if (senderLabel == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.totalOrder;
      TextView totalOrder = ViewBindings.findChildViewById(rootView, id);
      if (totalOrder == null) {
        break missingId;
      }

      id = R.id.totalOrderText;
      TextView totalOrderText = ViewBindings.findChildViewById(rootView, id);
      if (totalOrderText == null) {
        break missingId;
      }

      id = R.id.unverified_email_confirm_alert_layout;
      // Looked up as a plain View because it serves only as the root that is handed to the nested
      // binding.
      View unverifiedEmailConfirmAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedEmailConfirmAlertLayout == null) {
        break missingId;
      }
      // The nested bind runs before videoGiftLayout is looked up. Any exception it throws
      // propagates from here, and the three checks below are skipped.
      UnverifiedEmailThankyouLayoutBinding binding_unverifiedEmailConfirmAlertLayout = UnverifiedEmailThankyouLayoutBinding.bind(unverifiedEmailConfirmAlertLayout);

      id = R.id.videoGiftLayout;
      ConstraintLayout videoGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoGiftLayout == null) {
        break missingId;
      }

      id = R.id.videoGiftSubtitle;
      TextView videoGiftSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (videoGiftSubtitle == null) {
        break missingId;
      }

      id = R.id.videoGiftTitle;
      TextView videoGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoGiftTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes that the layout's top element
      // is a ConstraintLayout.
      return new FragmentCheckoutConfirmBinding((ConstraintLayout) rootView, backToShoppingButton,
          buttonLayout, closeButton, confirmDetailsLayout, confirmLayout, deliveryIn,
          deliveryInText, header, itemNumber, itemsNumberText, lineDivider, lineDivider2,
          loyaltyPoints, openVideoGiftButton, orderConfirmImage, orderConfirmed,
          orderConfirmedSubtext, orderNumberText, pointLoyaltyText, scrollView, scrollable, sender,
          senderLabel, titleText, totalOrder, totalOrderText, binding_unverifiedEmailConfirmAlertLayout,
          videoGiftLayout, videoGiftSubtitle, videoGiftTitle);
    }
    // Runs only after a break. getResourceName turns the int id into a name of the form
    // package:id/closeButton, and it throws Resources.NotFoundException if the id is unknown to
    // the resources of rootView.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id is reported as a NullPointerException whose message ends
    // with the name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
