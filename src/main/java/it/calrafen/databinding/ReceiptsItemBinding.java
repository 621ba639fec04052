/*
 * Binds the receipts_item layout, a CardView root with one image and six text fields, to typed
 * final fields. inflate builds the view and delegates to bind. bind exposes the card under a
 * second name and resolves the seven children one at a time. It returns a binding only when every
 * child exists; otherwise it throws naming the first missing ID.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ReceiptsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same CardView as rootView and getRoot; bind assigns the cast root to both.
   */
  @NonNull
  public final CardView cardReceipt;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  private ReceiptsItemBinding(@NonNull CardView rootView, @NonNull CardView cardReceipt,
      @NonNull ImageView ivItemImage, @NonNull TextView tvAuthor, @NonNull TextView tvDate,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPrice, @NonNull TextView tvState,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardReceipt = cardReceipt;
    this.ivItemImage = ivItemImage;
    this.tvAuthor = tvAuthor;
    this.tvDate = tvDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by LayoutInflater, so bind always gets the CardView. Attachment
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.receipts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException before children are checked.
      CardView cardReceipt = (CardView) rootView;

      // Lookups run image, author, date, order number, price, state, title. The first null breaks
      // out, so with several missing views only the earliest in this order is reported.
      id = R.id.ivItemImage;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so no public field is null.
      return new ReceiptsItemBinding((CardView) rootView, cardReceipt, ivItemImage, tvAuthor, tvDate,
          tvOrderNumber, tvPrice, tvState, tvTitle);
    }
    // For example, if tvPrice is missing, the four earlier lookups succeeded and id is
    // R.id.tvPrice, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
