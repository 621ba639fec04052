/*
 * Binds the five required child views of the product_body layout to typed fields, with a
 * RelativeLayout as the root. Both inflate overloads finish in bind, which looks up the ids one by
 * one and throws a NullPointerException naming the first one absent, so a binding that is returned
 * has every field set.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ProductBodyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are final and filled only by the private constructor, with values that
   * bind has already checked for null.
   */
  @NonNull
  public final TextView disponibilita;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView shippingIco;

  @NonNull
  public final TextView spedizione;

  @NonNull
  public final ImageView wishButton;

  private ProductBodyBinding(@NonNull RelativeLayout rootView, @NonNull TextView disponibilita,
      @NonNull ImageView shareButton, @NonNull ImageView shippingIco, @NonNull TextView spedizione,
      @NonNull ImageView wishButton) {
    this.rootView = rootView;
    this.disponibilita = disponibilita;
    this.shareButton = shareButton;
    this.shippingIco = shippingIco;
    this.spedizione = spedizione;
    this.wishButton = wishButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given it only supplies layout params to inflate. The root is attached by
   * addView only when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static ProductBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is disponibilita, shareButton, shippingIco, spedizione, wishButton. id is
   * reassigned before each lookup so the error path reports the one that failed. For example, if
   * only wishButton is absent, the four earlier lookups succeed, id ends as R.id.wishButton, and
   * the thrown message carries that resource name.
   */
  @NonNull
  public static ProductBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.disponibilita;
      TextView disponibilita = ViewBindings.findChildViewById(rootView, id);
      if (disponibilita == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shippingIco;
      ImageView shippingIco = ViewBindings.findChildViewById(rootView, id);
      if (shippingIco == null) {
        break missingId;
      }

      id = R.id.spedizione;
      TextView spedizione = ViewBindings.findChildViewById(rootView, id);
      if (spedizione == null) {
        break missingId;
      }

      id = R.id.wishButton;
      ImageView wishButton = ViewBindings.findChildViewById(rootView, id);
      if (wishButton == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the root of the layout is
      // another type.
      return new ProductBodyBinding((RelativeLayout) rootView, disponibilita, shareButton,
          shippingIco, spedizione, wishButton);
    }
    // Reached only through a break, when id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
