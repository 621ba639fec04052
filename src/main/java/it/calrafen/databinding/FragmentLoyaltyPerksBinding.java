/*
 * Binds the inflated fragment_loyalty_perks layout, a ScrollView root holding a header, a back
 * button, a divider, a title and a RecyclerView for the perks list. Both inflate overloads inflate
 * and then call bind. bind finds each child by id in order and either builds the binding or throws
 * a NullPointerException naming the first id not found.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentLoyaltyPerksBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View dividerHeader;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView perksList;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so only bind creates instances, and only after all views were found.
   */
  private FragmentLoyaltyPerksBinding(@NonNull ScrollView rootView, @NonNull ImageView backButton,
      @NonNull View dividerHeader, @NonNull ConstraintLayout header,
      @NonNull RecyclerView perksList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dividerHeader = dividerHeader;
    this.header = header;
    this.perksList = perksList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyPerksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true, addView attaches afterwards, so parent
   * must then be non-null.
   */
  @NonNull
  public static FragmentLoyaltyPerksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loyalty_perks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ScrollView root containing backButton, divider_header, header, perks_list and
   * titleText. divider_header binds to dividerHeader and perks_list to perksList.
   */
  @NonNull
  public static FragmentLoyaltyPerksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each search, so breaking out leaves it on the failing view. The code after
    // the block runs only on failure.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.divider_header;
      View dividerHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerHeader == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.perks_list;
      RecyclerView perksList = ViewBindings.findChildViewById(rootView, id);
      if (perksList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast here, so a ViewGroup root that is not a ScrollView throws
      // ClassCastException after all the lookups have succeeded.
      return new FragmentLoyaltyPerksBinding((ScrollView) rootView, backButton, dividerHeader,
          header, perksList, titleText);
    }
    // Resolves the numeric id to its resource name so the message says which view is missing, for
    // example a name ending in ":id/perks_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
