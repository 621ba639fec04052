/*
 * Binds the card-payment item layout to typed fields, so callers can reach its views without
 * repeated id lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * resolves each required child by id, stops at the first one that is absent, and otherwise builds
 * one holder whose fields never change. The root is exposed twice, through getRoot() and through
 * cardLayout, and both refer to the same ConstraintLayout object.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewCardpaymentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ConstraintLayout cardLayoutContainer;

  @NonNull
  public final TextView expiredText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final TextView typeText;

  private ViewCardpaymentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull ConstraintLayout cardLayoutContainer,
      @NonNull TextView expiredText, @NonNull TextView nameText, @NonNull TextView numberText,
      @NonNull ImageView typeImage, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.cardLayoutContainer = cardLayoutContainer;
    this.expiredText = expiredText;
    this.nameText = nameText;
    this.numberText = numberText;
    this.typeImage = typeImage;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent, so the layout_ attributes on the root element produce no
   * parent-specific LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static ViewCardpaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardpaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build matching LayoutParams, and
    // attaching is done separately below. A caller that passes attachToParent as true must also
    // pass a non-null parent.
    View root = inflater.inflate(R.layout.view_cardpayment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardpaymentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break out of this block therefore leaves id
    // naming the first view that was not found, and the views after it are never searched.
    missingId: {
      // The cast runs before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException, not the missing-view exception below.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = R.id.cardLayoutContainer;
      ConstraintLayout cardLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutContainer == null) {
        break missingId;
      }

      id = R.id.expiredText;
      TextView expiredText = ViewBindings.findChildViewById(rootView, id);
      if (expiredText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.typeImage;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      return new ViewCardpaymentItemBinding((ConstraintLayout) rootView, cardLayout,
          cardLayoutContainer, expiredText, nameText, numberText, typeImage, typeText);
    }
    // Reached only through a break. For example, if cardLayoutContainer and expiredText are found
    // but nameText is not, id still holds R.id.nameText, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
