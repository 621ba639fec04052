/*
 * Binds the layout shown for a sent gift card order, exposing its root and two required text
 * views. Both inflate methods funnel into bind, which finds each view by id, stops at the first
 * one absent and throws a NullPointerException naming it. A returned binding therefore always
 * holds both views.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewOrderGiftcardSentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView giftReceiverEmail;

  @NonNull
  public final TextView giftedToText;

  /**
   * Only reachable from bind, once both lookups have returned non-null views.
   */
  private ViewOrderGiftcardSentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView giftReceiverEmail, @NonNull TextView giftedToText) {
    this.rootView = rootView;
    this.giftReceiverEmail = giftReceiverEmail;
    this.giftedToText = giftedToText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderGiftcardSentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderGiftcardSentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching happens through addView so that
    // inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_order_giftcard_sent_layout, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderGiftcardSentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it on the missing view. If
      // giftReceiverEmail is absent, giftedToText is never looked up.
      id = R.id.giftReceiverEmail;
      TextView giftReceiverEmail = ViewBindings.findChildViewById(rootView, id);
      if (giftReceiverEmail == null) {
        break missingId;
      }

      id = R.id.giftedToText;
      TextView giftedToText = ViewBindings.findChildViewById(rootView, id);
      if (giftedToText == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the root is not a RelativeLayout.
      return new ViewOrderGiftcardSentLayoutBinding((RelativeLayout) rootView, giftReceiverEmail,
          giftedToText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
