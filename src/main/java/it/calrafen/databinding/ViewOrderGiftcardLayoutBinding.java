/*
 * Wraps the view tree of the gift card order layout and exposes its root plus four required text
 * views as final fields. Callers either inflate the layout through one of the two inflate methods
 * or hand an already inflated tree to bind. Both paths end in bind, which looks each child up by
 * id in a fixed order and builds the instance only when all four exist. A missing child aborts
 * binding with a NullPointerException naming that view's resource, so a returned binding never
 * holds null views.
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

public final class ViewOrderGiftcardLayoutBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot; typed as RelativeLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView giftCardTitle;

  @NonNull
  public final TextView labelMessage;

  @NonNull
  public final TextView labelSenderName;

  @NonNull
  public final TextView labelSignature;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ViewOrderGiftcardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView giftCardTitle, @NonNull TextView labelMessage,
      @NonNull TextView labelSenderName, @NonNull TextView labelSignature) {
    this.rootView = rootView;
    this.giftCardTitle = giftCardTitle;
    this.labelMessage = labelMessage;
    this.labelSenderName = labelSenderName;
    this.labelSignature = labelSignature;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderGiftcardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderGiftcardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, because with true the inflater would
    // return the parent instead of the layout root. The parent, if given, only supplies layout
    // params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.view_order_giftcard_layout, parent, false);
    // Precondition: passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderGiftcardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so after a break id still names the view that
      // was not found. For example, with giftCardTitle present but labelMessage absent, the
      // exception names labelMessage and no later id is checked.
      id = R.id.giftCardTitle;
      TextView giftCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftCardTitle == null) {
        break missingId;
      }

      id = R.id.labelMessage;
      TextView labelMessage = ViewBindings.findChildViewById(rootView, id);
      if (labelMessage == null) {
        break missingId;
      }

      id = R.id.labelSenderName;
      TextView labelSenderName = ViewBindings.findChildViewById(rootView, id);
      if (labelSenderName == null) {
        break missingId;
      }

      id = R.id.labelSignature;
      TextView labelSignature = ViewBindings.findChildViewById(rootView, id);
      if (labelSignature == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, for example when
      // bind is given a view from another layout.
      return new ViewOrderGiftcardLayoutBinding((RelativeLayout) rootView, giftCardTitle,
          labelMessage, labelSenderName, labelSignature);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view id
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
