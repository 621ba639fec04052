/*
 * Gives typed access to the profile layout: five TableRow views under a ScrollView root. A caller
 * inflates through either inflate overload, both of which end in bind, or calls bind on an
 * existing tree. bind resolves the five IDs in order and builds the object only when all are
 * present, otherwise it throws, naming the first missing ID.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * Each field is final and assigned once, so an instance always holds the five rows found by a
 * single successful bind.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The five TableRow fields are looked up by their own IDs, so each row needs a unique ID in the
   * layout for bind to succeed.
   */
  @NonNull
  public final TableRow addressesButton;

  @NonNull
  public final TableRow cardButton;

  @NonNull
  public final TableRow giftCardButton;

  @NonNull
  public final TableRow preferencesButton;

  @NonNull
  public final TableRow userDataButton;

  private FragmentProfileBinding(@NonNull ScrollView rootView, @NonNull TableRow addressesButton,
      @NonNull TableRow cardButton, @NonNull TableRow giftCardButton,
      @NonNull TableRow preferencesButton, @NonNull TableRow userDataButton) {
    this.rootView = rootView;
    this.addressesButton = addressesButton;
    this.cardButton = cardButton;
    this.giftCardButton = giftCardButton;
    this.preferencesButton = preferencesButton;
    this.userDataButton = userDataButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so bind gets the ScrollView root itself, then added to parent when
    // requested. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id holding the row's ID. Because lookups run
    // in order, the message names the first missing row.
    missingId: {
      id = R.id.addressesButton;
      TableRow addressesButton = ViewBindings.findChildViewById(rootView, id);
      if (addressesButton == null) {
        break missingId;
      }

      id = R.id.cardButton;
      TableRow cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.giftCardButton;
      TableRow giftCardButton = ViewBindings.findChildViewById(rootView, id);
      if (giftCardButton == null) {
        break missingId;
      }

      id = R.id.preferencesButton;
      TableRow preferencesButton = ViewBindings.findChildViewById(rootView, id);
      if (preferencesButton == null) {
        break missingId;
      }

      id = R.id.userDataButton;
      TableRow userDataButton = ViewBindings.findChildViewById(rootView, id);
      if (userDataButton == null) {
        break missingId;
      }

      // The root is cast to ScrollView here, after all five rows are found. A different root type
      // throws ClassCastException instead of the missing-view error.
      return new FragmentProfileBinding((ScrollView) rootView, addressesButton, cardButton,
          giftCardButton, preferencesButton, userDataButton);
    }
    // getResourceName gives the qualified package:id/entry name for the stored id, which the
    // exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
