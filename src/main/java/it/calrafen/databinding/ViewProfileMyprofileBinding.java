/*
 * Binds the view_profile_myprofile layout, a LinearLayout root holding eight LinearLayout rows, to
 * public final fields. The inflate methods create the tree and always hand it to bind. bind
 * resolves each row by id in a fixed order and either returns a complete binding or throws, so no
 * instance ever has a null field. Callers read the rows through the fields, for example to attach
 * click listeners, and use getRoot to place the whole tree.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * Holds only references into one view tree. Its fields are assigned once in the private
 * constructor, so the only way to obtain an instance is through inflate or bind.
 */
public final class ViewProfileMyprofileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardButton;

  @NonNull
  public final LinearLayout ebookButton;

  @NonNull
  public final LinearLayout myAddressesButton;

  @NonNull
  public final LinearLayout myCardsButton;

  @NonNull
  public final LinearLayout myConsentsButton;

  @NonNull
  public final LinearLayout myDataButton;

  @NonNull
  public final LinearLayout paymentMethosButton;

  @NonNull
  public final LinearLayout reviewsButton;

  /**
   * Private, so every instance comes from bind after all eight rows have been checked as non-null.
   */
  private ViewProfileMyprofileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardButton, @NonNull LinearLayout ebookButton,
      @NonNull LinearLayout myAddressesButton, @NonNull LinearLayout myCardsButton,
      @NonNull LinearLayout myConsentsButton, @NonNull LinearLayout myDataButton,
      @NonNull LinearLayout paymentMethosButton, @NonNull LinearLayout reviewsButton) {
    this.rootView = rootView;
    this.cardButton = cardButton;
    this.ebookButton = ebookButton;
    this.myAddressesButton = myAddressesButton;
    this.myCardsButton = myCardsButton;
    this.myConsentsButton = myConsentsButton;
    this.myDataButton = myDataButton;
    this.paymentMethosButton = paymentMethosButton;
    this.reviewsButton = reviewsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind was given, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static ViewProfileMyprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: the root gets no parent LayoutParams and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation. addView below attaches it only when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.view_profile_myprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileMyprofileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // Each failed lookup breaks out of this block with id naming that row. If the fifth row,
    // myConsentsButton, is absent, the four rows already found are dropped and the message names
    // myConsentsButton.
    missingId: {
      id = R.id.cardButton;
      LinearLayout cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.ebookButton;
      LinearLayout ebookButton = ViewBindings.findChildViewById(rootView, id);
      if (ebookButton == null) {
        break missingId;
      }

      id = R.id.myAddressesButton;
      LinearLayout myAddressesButton = ViewBindings.findChildViewById(rootView, id);
      if (myAddressesButton == null) {
        break missingId;
      }

      id = R.id.myCardsButton;
      LinearLayout myCardsButton = ViewBindings.findChildViewById(rootView, id);
      if (myCardsButton == null) {
        break missingId;
      }

      id = R.id.myConsentsButton;
      LinearLayout myConsentsButton = ViewBindings.findChildViewById(rootView, id);
      if (myConsentsButton == null) {
        break missingId;
      }

      id = R.id.myDataButton;
      LinearLayout myDataButton = ViewBindings.findChildViewById(rootView, id);
      if (myDataButton == null) {
        break missingId;
      }

      id = R.id.paymentMethosButton;
      LinearLayout paymentMethosButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethosButton == null) {
        break missingId;
      }

      id = R.id.reviewsButton;
      LinearLayout reviewsButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewsButton == null) {
        break missingId;
      }

      // All eight rows were found. The cast needs the root to really be a LinearLayout.
      return new ViewProfileMyprofileBinding((LinearLayout) rootView, cardButton, ebookButton,
          myAddressesButton, myCardsButton, myConsentsButton, myDataButton, paymentMethosButton,
          reviewsButton);
    }
    // Resources.getResourceName turns the numeric id into its full package:type/entry name, so the
    // message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as a layout or resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
