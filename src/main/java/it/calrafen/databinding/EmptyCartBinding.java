/*
 * Binds the empty_cart layout to typed fields. inflate builds the view tree and may attach it to a
 * parent, then passes the root to bind. bind looks up six child views by id and wraps them,
 * together with the ConstraintLayout root, in one object with final fields. bind can also be
 * called directly on a root that is already inflated. If a required child is not found, binding
 * stops with a NullPointerException that names that child, so a returned instance never holds a
 * null field.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class EmptyCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final Group groupEmptyCart;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final TextView lblSubtitle;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final ImageView trademark;

  /**
   * Private, so instances come only from bind, and only after every view has passed its null
   * check.
   */
  private EmptyCartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull Group groupEmptyCart, @NonNull Guideline guide, @NonNull TextView lblSubtitle,
      @NonNull TextView lblTitle, @NonNull ImageView trademark) {
    this.rootView = rootView;
    this.bg = bg;
    this.groupEmptyCart = groupEmptyCart;
    this.guide = guide;
    this.lblSubtitle = lblSubtitle;
    this.lblTitle = lblTitle;
    this.trademark = trademark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not built for any container, and the
    // caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can size the root's layout
    // params for parent while attaching stays in this method; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.empty_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws after the root has already joined the
    // parent.
    return bind(root);
  }

  @NonNull
  public static EmptyCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.groupEmptyCart;
      Group groupEmptyCart = ViewBindings.findChildViewById(rootView, id);
      if (groupEmptyCart == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.lblSubtitle;
      TextView lblSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSubtitle == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.trademark;
      ImageView trademark = ViewBindings.findChildViewById(rootView, id);
      if (trademark == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new EmptyCartBinding((ConstraintLayout) rootView, bg, groupEmptyCart, guide,
          lblSubtitle, lblTitle, trademark);
    }
    // Only a break reaches this line, so id still holds the last id tried; if lblTitle is absent
    // after bg through lblSubtitle were found, the message ends in the package:id/lblTitle
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
