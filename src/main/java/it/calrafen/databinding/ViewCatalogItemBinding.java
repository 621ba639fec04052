/*
 * Binds the views of the view_catalog_item layout, whose root is a ConstraintLayout, to typed
 * final fields so callers can reach them without searching by ID. Both inflate overloads end in
 * bind, and bind can also be called on a root that is already inflated. bind looks up seven
 * required children in a fixed order and throws a NullPointerException that names the first one it
 * cannot find. A binding holds only view references, all set once at construction.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewCatalogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autore1;

  @NonNull
  public final ImageButton book1;

  @NonNull
  public final ImageButton cartButton1;

  @NonNull
  public final TextView prezzo;

  @NonNull
  public final TextView prezzoScontato;

  @NonNull
  public final TextView titolo1;

  @NonNull
  public final ImageButton wishButton;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private ViewCatalogItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView autore1,
      @NonNull ImageButton book1, @NonNull ImageButton cartButton1, @NonNull TextView prezzo,
      @NonNull TextView prezzoScontato, @NonNull TextView titolo1,
      @NonNull ImageButton wishButton) {
    this.rootView = rootView;
    this.autore1 = autore1;
    this.book1 = book1;
    this.cartButton1 = cartButton1;
    this.prezzo = prezzo;
    this.prezzoScontato = prezzoScontato;
    this.titolo1 = titolo1;
    this.wishButton = wishButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; the parent is only used for LayoutParams. A true attachToParent needs a non-null
    // parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.view_catalog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCatalogItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each step stores the ID before searching, so after a break id holds the lookup that failed;
    // for example, if autore1 and book1 are found but cartButton1 is not, the message names
    // cartButton1 and the four later lookups never run.
    missingId: {
      id = R.id.autore1;
      TextView autore1 = ViewBindings.findChildViewById(rootView, id);
      if (autore1 == null) {
        break missingId;
      }

      id = R.id.book1;
      ImageButton book1 = ViewBindings.findChildViewById(rootView, id);
      if (book1 == null) {
        break missingId;
      }

      id = R.id.cartButton1;
      ImageButton cartButton1 = ViewBindings.findChildViewById(rootView, id);
      if (cartButton1 == null) {
        break missingId;
      }

      id = R.id.prezzo;
      TextView prezzo = ViewBindings.findChildViewById(rootView, id);
      if (prezzo == null) {
        break missingId;
      }

      id = R.id.prezzo_scontato;
      TextView prezzoScontato = ViewBindings.findChildViewById(rootView, id);
      if (prezzoScontato == null) {
        break missingId;
      }

      id = R.id.titolo1;
      TextView titolo1 = ViewBindings.findChildViewById(rootView, id);
      if (titolo1 == null) {
        break missingId;
      }

      id = R.id.wishButton;
      ImageButton wishButton = ViewBindings.findChildViewById(rootView, id);
      if (wishButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when every child was found.
      return new ViewCatalogItemBinding((ConstraintLayout) rootView, autore1, book1, cartButton1,
          prezzo, prezzoScontato, titolo1, wishButton);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
