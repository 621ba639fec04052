/*
 * Binds the booking-request layout to typed fields, so callers reach its form, header and product
 * views without repeated id lookups. inflate builds the view tree from
 * R.layout.fragment_booking_request and hands the root to bind. bind finds each child by id, stops
 * at the first one absent and throws, or else passes every view to the private constructor. An
 * instance therefore exists only with all views found, and getRoot returns the same LinearLayout
 * object that bookingRequestLayout holds.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.calrafen.R;

/**
 * Final and with a private constructor, so bind is the one way an instance is produced, and it
 * runs only after every lookup has succeeded.
 */
public final class FragmentBookingRequestBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills this and bookingRequestLayout from
   * the same view, so both fields refer to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ImageView bgBlur;

  /**
   * Not looked up by id: it is the root itself, so it can't be missing, though a root of the wrong
   * class still fails in bind.
   */
  @NonNull
  public final LinearLayout bookingRequestLayout;

  @NonNull
  public final TextView checkoutTitle;

  @NonNull
  public final ImageView closeButton;

  /**
   * The TextInputEditText holds the typed text, while the matching TextInputLayout is the Material
   * wrapper around it; name, surname, email, phone and quantity each have such a pair, and bind
   * requires both halves.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  /**
   * A Guideline is a zero-size ConstraintLayout helper, yet bind treats it like a visible view and
   * fails if it is absent.
   */
  @NonNull
  public final Guideline guidelineDivision;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final CheckBox privacyCheck;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final ConstraintLayout productInfo;

  @NonNull
  public final TextInputEditText quantityEditText;

  @NonNull
  public final TextInputLayout quantityInputLayout;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextInputEditText surnameEditText;

  @NonNull
  public final TextInputLayout surnameInputLayout;

  @NonNull
  public final TextView titleText;

  private FragmentBookingRequestBinding(@NonNull LinearLayout rootView, @NonNull TextView authorText,
      @NonNull ImageView bgBlur, @NonNull LinearLayout bookingRequestLayout,
      @NonNull TextView checkoutTitle, @NonNull ImageView closeButton,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull Guideline guidelineDivision, @NonNull LinearLayout header,
      @NonNull TextInputEditText nameEditText, @NonNull TextInputLayout nameInputLayout,
      @NonNull TextInputEditText phoneEditText, @NonNull TextInputLayout phoneInputLayout,
      @NonNull ImageView photoImageView, @NonNull TextView priceText,
      @NonNull CheckBox privacyCheck, @NonNull TextView privacyText,
      @NonNull ConstraintLayout productInfo, @NonNull TextInputEditText quantityEditText,
      @NonNull TextInputLayout quantityInputLayout, @NonNull Button sendButton,
      @NonNull TextInputEditText surnameEditText, @NonNull TextInputLayout surnameInputLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.bgBlur = bgBlur;
    this.bookingRequestLayout = bookingRequestLayout;
    this.checkoutTitle = checkoutTitle;
    this.closeButton = closeButton;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.guidelineDivision = guidelineDivision;
    this.header = header;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.photoImageView = photoImageView;
    this.priceText = priceText;
    this.privacyCheck = privacyCheck;
    this.privacyText = privacyText;
    this.productInfo = productInfo;
    this.quantityEditText = quantityEditText;
    this.quantityInputLayout = quantityInputLayout;
    this.sendButton = sendButton;
    this.surnameEditText = surnameEditText;
    this.surnameInputLayout = surnameInputLayout;
    this.titleText = titleText;
  }

  /**
   * Typed as LinearLayout rather than View because bind casts the root to that class before
   * building the binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the one combination that never
    // reaches addView; with no parent, the root's layout params from the XML have nothing to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root rather than
    // parent, while parent still supplies the LayoutParams type; when attachToParent is true the
    // root is added by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_booking_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingRequestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error below can name it.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, so with several views missing the error names the
      // first in that order; if only priceText and titleText are absent, id still equals
      // R.id.priceText at the break.
      id = R.id.authorText;
      // findChildViewById returns a generic type, so the assignment casts; a view under this id of
      // another class throws ClassCastException here instead of breaking out.
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.bgBlur;
      ImageView bgBlur = ViewBindings.findChildViewById(rootView, id);
      if (bgBlur == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout throws
      // ClassCastException before the later lookups run.
      LinearLayout bookingRequestLayout = (LinearLayout) rootView;

      id = R.id.checkoutTitle;
      TextView checkoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTitle == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.guidelineDivision;
      Guideline guidelineDivision = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDivision == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.privacyCheck;
      CheckBox privacyCheck = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheck == null) {
        break missingId;
      }

      id = R.id.privacyText;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.productInfo;
      ConstraintLayout productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.quantityEditText;
      TextInputEditText quantityEditText = ViewBindings.findChildViewById(rootView, id);
      if (quantityEditText == null) {
        break missingId;
      }

      id = R.id.quantityInputLayout;
      TextInputLayout quantityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityInputLayout == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.surnameEditText;
      TextInputEditText surnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (surnameEditText == null) {
        break missingId;
      }

      id = R.id.surnameInputLayout;
      TextInputLayout surnameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (surnameInputLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument here is non-null.
      return new FragmentBookingRequestBinding((LinearLayout) rootView, authorText, bgBlur,
          bookingRequestLayout, checkoutTitle, closeButton, emailEditText, emailInputLayout,
          guidelineDivision, header, nameEditText, nameInputLayout, phoneEditText,
          phoneInputLayout, photoImageView, priceText, privacyCheck, privacyText, productInfo,
          quantityEditText, quantityInputLayout, sendButton, surnameEditText, surnameInputLayout,
          titleText);
    }
    // Reached only after a break, so id is the missing view's id; getResourceName gives its full
    // name, ending in id/priceText for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, but the message names which view the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
