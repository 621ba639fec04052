/*
 * Binds the view_promo_dialog layout, a LinearLayout root holding a confirm Button, a
 * RecyclerView, and a title TextView, to typed fields. The inflate methods create the tree and
 * pass it to bind. bind checks each child by id before building the binding, so callers can use
 * the fields, for example to give the list an adapter, without null checks.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewPromoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final RecyclerView promoList;

  @NonNull
  public final TextView titleText;

  private ViewPromoDialogBinding(@NonNull LinearLayout rootView, @NonNull Button okButton,
      @NonNull RecyclerView promoList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.promoList = promoList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root receives no parent LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below. Passing true for attachToParent with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.view_promo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // Order of lookups is okButton, promoList, titleText. If only titleText is absent, id is
    // R.id.titleText when the block exits, and the two views already found are dropped.
    missingId: {
      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.promoList;
      RecyclerView promoList = ViewBindings.findChildViewById(rootView, id);
      if (promoList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only after all three children were found. The root must be a LinearLayout, or this
      // cast fails.
      return new ViewPromoDialogBinding((LinearLayout) rootView, okButton, promoList, titleText);
    }
    // The numeric id is turned into its resource name, so the exception text tells which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
