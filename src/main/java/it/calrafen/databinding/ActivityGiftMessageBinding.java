/*
 * Holds typed references to the views of the activity_gift_message layout, so callers reach them
 * without repeated lookups. Callers either inflate the layout, which always ends in bind, or pass
 * an existing root straight to bind. bind resolves each required child by ID in a fixed order and
 * stops at the first one that is absent, reporting that ID's resource name in a
 * NullPointerException. If every lookup succeeds, it builds an instance whose final fields all
 * hold non-null views. The root itself doubles as the main field, so the layout's root must be a
 * ConstraintLayout.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * Instances come only from bind, so every public field points at a view that was present when the
 * binding was built.
 */
public final class ActivityGiftMessageBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the same object stored in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final View dividerHeader;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Not found by ID: bind fills it with the root cast to ConstraintLayout, so main and getRoot()
   * return the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView setupGiftSubtitle;

  @NonNull
  public final TextView setupGiftTitle;

  @NonNull
  public final TextView textMessageDescription;

  @NonNull
  public final EditText textMessageEditText;

  @NonNull
  public final ImageView textMessageIcon;

  @NonNull
  public final ConstraintLayout textMessageLayout;

  @NonNull
  public final EditText textMessageSignatureEditText;

  @NonNull
  public final TextView textMessageTitle;

  @NonNull
  public final TextView textMessageTitlePrice;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView videoMessageDescription;

  @NonNull
  public final ImageView videoMessageIcon;

  @NonNull
  public final ConstraintLayout videoMessageLayout;

  @NonNull
  public final TextView videoMessageTitle;

  @NonNull
  public final TextView videoMessageTitlePrice;

  /**
   * Private, so the null checks in bind are the only way to obtain an instance.
   */
  private ActivityGiftMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ConstraintLayout buttonLayout, @NonNull View dividerHeader,
      @NonNull ImageView giftImage, @NonNull ConstraintLayout header,
      @NonNull ConstraintLayout main, @NonNull Button saveButton,
      @NonNull TextView setupGiftSubtitle, @NonNull TextView setupGiftTitle,
      @NonNull TextView textMessageDescription, @NonNull EditText textMessageEditText,
      @NonNull ImageView textMessageIcon, @NonNull ConstraintLayout textMessageLayout,
      @NonNull EditText textMessageSignatureEditText, @NonNull TextView textMessageTitle,
      @NonNull TextView textMessageTitlePrice, @NonNull TextView titleText,
      @NonNull TextView videoMessageDescription, @NonNull ImageView videoMessageIcon,
      @NonNull ConstraintLayout videoMessageLayout, @NonNull TextView videoMessageTitle,
      @NonNull TextView videoMessageTitlePrice) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonLayout = buttonLayout;
    this.dividerHeader = dividerHeader;
    this.giftImage = giftImage;
    this.header = header;
    this.main = main;
    this.saveButton = saveButton;
    this.setupGiftSubtitle = setupGiftSubtitle;
    this.setupGiftTitle = setupGiftTitle;
    this.textMessageDescription = textMessageDescription;
    this.textMessageEditText = textMessageEditText;
    this.textMessageIcon = textMessageIcon;
    this.textMessageLayout = textMessageLayout;
    this.textMessageSignatureEditText = textMessageSignatureEditText;
    this.textMessageTitle = textMessageTitle;
    this.textMessageTitlePrice = textMessageTitlePrice;
    this.titleText = titleText;
    this.videoMessageDescription = videoMessageDescription;
    this.videoMessageIcon = videoMessageIcon;
    this.videoMessageLayout = videoMessageLayout;
    this.videoMessageTitle = videoMessageTitle;
    this.videoMessageTitlePrice = videoMessageTitlePrice;
  }

  /**
   * Returns the exact view passed to bind, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static ActivityGiftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed so it can supply layout
    // params, and attaching is done by hand below. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_gift_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate variants end here, so inflating runs the same missing-view checks as binding an
    // existing view.
    return bind(root);
  }

  @NonNull
  public static ActivityGiftMessageBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every break leaves this labelled block early, skipping the return and falling through to the
    // throw below.
    missingId: {
      id = R.id.backButton;
      // findChildViewById returns null when no view under rootView has this ID. A view with the ID
      // but of another type fails the assignment's cast with a ClassCastException instead.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.divider_header;
      View dividerHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerHeader == null) {
        break missingId;
      }

      id = R.id.giftImage;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no null check applies. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.setupGiftSubtitle;
      TextView setupGiftSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (setupGiftSubtitle == null) {
        break missingId;
      }

      id = R.id.setupGiftTitle;
      TextView setupGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (setupGiftTitle == null) {
        break missingId;
      }

      id = R.id.textMessageDescription;
      TextView textMessageDescription = ViewBindings.findChildViewById(rootView, id);
      if (textMessageDescription == null) {
        break missingId;
      }

      id = R.id.textMessageEditText;
      EditText textMessageEditText = ViewBindings.findChildViewById(rootView, id);
      if (textMessageEditText == null) {
        break missingId;
      }

      id = R.id.textMessageIcon;
      ImageView textMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (textMessageIcon == null) {
        break missingId;
      }

      id = R.id.textMessageLayout;
      ConstraintLayout textMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (textMessageLayout == null) {
        break missingId;
      }

      id = R.id.textMessageSignatureEditText;
      EditText textMessageSignatureEditText = ViewBindings.findChildViewById(rootView, id);
      if (textMessageSignatureEditText == null) {
        break missingId;
      }

      id = R.id.textMessageTitle;
      TextView textMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMessageTitle == null) {
        break missingId;
      }

      id = R.id.textMessageTitlePrice;
      TextView textMessageTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (textMessageTitlePrice == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.videoMessageDescription;
      TextView videoMessageDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoMessageDescription == null) {
        break missingId;
      }

      id = R.id.videoMessageIcon;
      ImageView videoMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoMessageIcon == null) {
        break missingId;
      }

      id = R.id.videoMessageLayout;
      ConstraintLayout videoMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoMessageLayout == null) {
        break missingId;
      }

      id = R.id.videoMessageTitle;
      TextView videoMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoMessageTitle == null) {
        break missingId;
      }

      id = R.id.videoMessageTitlePrice;
      TextView videoMessageTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (videoMessageTitlePrice == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null views.
      return new ActivityGiftMessageBinding((ConstraintLayout) rootView, backButton, buttonLayout,
          dividerHeader, giftImage, header, main, saveButton, setupGiftSubtitle, setupGiftTitle,
          textMessageDescription, textMessageEditText, textMessageIcon, textMessageLayout,
          textMessageSignatureEditText, textMessageTitle, textMessageTitlePrice, titleText,
          videoMessageDescription, videoMessageIcon, videoMessageLayout, videoMessageTitle,
          videoMessageTitlePrice);
    }
    // id still holds the failing lookup's value; for example, if giftImage is missing, the loop
    // broke with id equal to R.id.giftImage, and getResourceName turns it into the
    // package-qualified id name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need no throws clause to receive it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
