/*
 * Gives typed, non-null access to every required view of the gift message layout. inflate builds
 * the view tree from R.layout.fragment_gift_message and hands its root to bind. bind looks up each
 * required child by id in a fixed order, and only then calls the private constructor with all of
 * them at once. Either the caller gets an object whose public fields are all set, or bind throws
 * and no object exists, so no half-filled binding can be observed. Every reference is final, so a
 * binding stays tied to the one tree it was built from, and inflating again yields a new binding
 * over a new tree.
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
 * Holds the private root plus 23 public references; the public field main is the same object that
 * getRoot returns.
 */
public final class FragmentGiftMessageBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to that type; reachable from outside only
   * through getRoot.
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
  public final ImageView giftInfoButton;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Not looked up by id: bind assigns the root itself here, so main and getRoot() are the same
   * view.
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
   * Private so that instances come only from bind, which has already rejected every null; the
   * constructor just stores the arguments.
   */
  private FragmentGiftMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ConstraintLayout buttonLayout, @NonNull View dividerHeader,
      @NonNull ImageView giftImage, @NonNull ImageView giftInfoButton,
      @NonNull ConstraintLayout header, @NonNull ConstraintLayout main, @NonNull Button saveButton,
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
    this.giftInfoButton = giftInfoButton;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params suited to it. attachToRoot is always
    // false because with true, LayoutInflater returns parent instead of the layout's root, and
    // bind needs the layout's root.
    View root = inflater.inflate(R.layout.fragment_gift_message, parent, false);
    // Attaches by hand instead; attachToParent true with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree that was inflated elsewhere. The tree must contain all 22 looked-up ids
   * and its root must be a ConstraintLayout, otherwise this throws NullPointerException or
   * ClassCastException.
   */
  @NonNull
  public static FragmentGiftMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so a break leaves it holding the failed view's id. Since
    // lookups run in order, a tree lacking both giftImage and saveButton is reported as missing
    // giftImage.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches beneath the root and returns null on no match; a null here
      // jumps straight past every later lookup.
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

      id = R.id.giftInfoButton;
      ImageView giftInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (giftInfoButton == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because the lookup starts below the
      // root and could never return it; this cast throws ClassCastException if the root is another
      // type.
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

      // Reached only when all 22 lookups returned non-null; the root is cast again for the
      // rootView field, giving the same object as main.
      return new FragmentGiftMessageBinding((ConstraintLayout) rootView, backButton, buttonLayout,
          dividerHeader, giftImage, giftInfoButton, header, main, saveButton, setupGiftSubtitle,
          setupGiftTitle, textMessageDescription, textMessageEditText, textMessageIcon,
          textMessageLayout, textMessageSignatureEditText, textMessageTitle, textMessageTitlePrice,
          titleText, videoMessageDescription, videoMessageIcon, videoMessageLayout,
          videoMessageTitle, videoMessageTitlePrice);
    }
    // Turns the int id into its resource name for the message, for example
    // it.calrafen:id/saveButton when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here at bind time, naming the view, rather than later at
    // first use of a null field; no binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
