/*
 * Turns an inflated home_fragment_sliders_products_adapter tree into one object with typed
 * references to thirteen child views plus the root card. Either inflate overload creates the tree
 * and hands it to bind. bind looks each child up by id in the order of the fields and stops at the
 * first one absent, throwing NullPointerException with that id's resource name. A returned binding
 * therefore never holds a null field, and its references are final.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class HomeFragmentSlidersProductsAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final Button btnLeadme;

  @NonNull
  public final AppCompatImageView btnScansiona;

  @NonNull
  public final AppCompatImageView btnSearch;

  /**
   * The same object as rootView. bind gets it by casting the root, not by searching, since the
   * child lookup never returns the root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ebookIco;

  @NonNull
  public final TextView finalPrize;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView lblDisponibile;

  @NonNull
  public final TextView lblNonDisponibile;

  @NonNull
  public final TextView prize;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AppCompatImageView reminderIco;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind. bind calls it only after all thirteen lookups have
   * succeeded and the root cast has passed.
   */
  private HomeFragmentSlidersProductsAdapterBinding(@NonNull CardView rootView,
      @NonNull TextView author, @NonNull Button btnLeadme, @NonNull AppCompatImageView btnScansiona,
      @NonNull AppCompatImageView btnSearch, @NonNull CardView cardView,
      @NonNull AppCompatImageView ebookIco, @NonNull TextView finalPrize,
      @NonNull AppCompatImageView image, @NonNull TextView lblDisponibile,
      @NonNull TextView lblNonDisponibile, @NonNull TextView prize, @NonNull RatingBar ratingBar,
      @NonNull AppCompatImageView reminderIco, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.btnLeadme = btnLeadme;
    this.btnScansiona = btnScansiona;
    this.btnSearch = btnSearch;
    this.cardView = cardView;
    this.ebookIco = ebookIco;
    this.finalPrize = finalPrize;
    this.image = image;
    this.lblDisponibile = lblDisponibile;
    this.lblNonDisponibile = lblNonDisponibile;
    this.prize = prize;
    this.ratingBar = ratingBar;
    this.reminderIco = reminderIco;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentSlidersProductsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere. The caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentSlidersProductsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build suitable layout params; attachment
    // happens on the next line. When attachToParent is true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_fragment_sliders_products_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentSlidersProductsAdapterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id left at the id just tried, and the code
    // after the block turns it into the error message. For example, if prize is missing, every
    // earlier check passes, id holds R.id.prize, and the exception names prize. Views later in the
    // order are not examined.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.btnLeadme;
      // findChildViewById casts its result to the declared type. A view with this id that is not a
      // Button therefore throws ClassCastException here instead of the missing-view exception.
      Button btnLeadme = ViewBindings.findChildViewById(rootView, id);
      if (btnLeadme == null) {
        break missingId;
      }

      id = R.id.btnScansiona;
      AppCompatImageView btnScansiona = ViewBindings.findChildViewById(rootView, id);
      if (btnScansiona == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // The cast runs after four lookups. A missing author, btnLeadme, btnScansiona or btnSearch
      // is reported before a root that is not a CardView could fail this cast with
      // ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.ebook_ico;
      AppCompatImageView ebookIco = ViewBindings.findChildViewById(rootView, id);
      if (ebookIco == null) {
        break missingId;
      }

      id = R.id.final_prize;
      TextView finalPrize = ViewBindings.findChildViewById(rootView, id);
      if (finalPrize == null) {
        break missingId;
      }

      // This id constant comes from it.geo.R rather than it.calrafen.R. The lookup finds the view
      // only if that constant equals the id given to the image in this layout.
      id = it.geo.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lblDisponibile;
      TextView lblDisponibile = ViewBindings.findChildViewById(rootView, id);
      if (lblDisponibile == null) {
        break missingId;
      }

      id = R.id.lblNonDisponibile;
      TextView lblNonDisponibile = ViewBindings.findChildViewById(rootView, id);
      if (lblNonDisponibile == null) {
        break missingId;
      }

      id = R.id.prize;
      TextView prize = ViewBindings.findChildViewById(rootView, id);
      if (prize == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.reminder_ico;
      AppCompatImageView reminderIco = ViewBindings.findChildViewById(rootView, id);
      if (reminderIco == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HomeFragmentSlidersProductsAdapterBinding((CardView) rootView, author, btnLeadme,
          btnScansiona, btnSearch, cardView, ebookIco, finalPrize, image, lblDisponibile,
          lblNonDisponibile, prize, ratingBar, reminderIco, title);
    }
    // getResourceName returns the id as package:type/entry. A missing rating_bar therefore yields
    // a message ending in id/rating_bar, which identifies the view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
