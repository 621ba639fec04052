/*
 * Binds the instore_toolbar layout, a Toolbar root holding three image buttons, a logo, a title
 * and a badge text, to typed final fields. The inflate overloads create the view and hand it to
 * bind. bind resolves the six children one after another and returns a fully populated binding, or
 * throws on the first ID it cannot find, so a caller never sees a partial binding.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class InstoreToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar intstoreToolbar;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivExitInstore;

  @NonNull
  public final AppCompatImageView ivReceipt;

  @NonNull
  public final ImageView logoF;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCartBadge;

  private InstoreToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar intstoreToolbar,
      @NonNull AppCompatImageView ivCart, @NonNull AppCompatImageView ivExitInstore,
      @NonNull AppCompatImageView ivReceipt, @NonNull ImageView logoF,
      @NonNull TextView toolbarTitle, @NonNull TextView tvCartBadge) {
    this.rootView = rootView;
    this.intstoreToolbar = intstoreToolbar;
    this.ivCart = ivCart;
    this.ivExitInstore = ivExitInstore;
    this.ivReceipt = ivReceipt;
    this.logoF = logoF;
    this.toolbarTitle = toolbarTitle;
    this.tvCartBadge = tvCartBadge;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static InstoreToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstoreToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to LayoutInflater. The view is added below instead, so bind
    // receives the inflated Toolbar rather than parent. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.instore_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstoreToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // intstoreToolbar is the root itself, cast once here and again in the constructor call; both
      // refer to the same object.
      Toolbar intstoreToolbar = (Toolbar) rootView;

      // Lookups run in a fixed order, ivCart first and tvCartBadge last. If several IDs are
      // missing, only the first one in this order is reported. ViewBindings.findChildViewById
      // searches the descendants of rootView, not rootView itself.
      id = R.id.ivCart;
      AppCompatImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivExitInstore;
      AppCompatImageView ivExitInstore = ViewBindings.findChildViewById(rootView, id);
      if (ivExitInstore == null) {
        break missingId;
      }

      id = R.id.ivReceipt;
      AppCompatImageView ivReceipt = ViewBindings.findChildViewById(rootView, id);
      if (ivReceipt == null) {
        break missingId;
      }

      id = R.id.logoF;
      ImageView logoF = ViewBindings.findChildViewById(rootView, id);
      if (logoF == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvCartBadge;
      TextView tvCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvCartBadge == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned non-null, which keeps the @NonNull
      // promise on every public field.
      return new InstoreToolbarBinding((Toolbar) rootView, intstoreToolbar, ivCart, ivExitInstore,
          ivReceipt, logoF, toolbarTitle, tvCartBadge);
    }
    // id still holds whichever ID broke the block. For example, if ivReceipt is absent, ivCart and
    // ivExitInstore were found, and the message names ivReceipt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
