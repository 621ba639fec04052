/*
 * Binds the ten child views of the view_product_buymoreoption layout, rooted in a
 * ConstraintLayout, to public final fields. Both inflate overloads inflate that layout and pass
 * the result to bind, which checks each id in a fixed order. An instance is created only when all
 * ten views are found; otherwise bind throws naming the first absent id.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewProductBuymoreoptionBinding implements ViewBinding {
  /**
   * Private and set once; getRoot exposes it as a ConstraintLayout, matching the cast performed in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two of the fields, this one and meritoGiovaniLayout, are LinearLayout containers; the icons
   * and texts beside them are separate fields found by their own ids, so they can be read without
   * walking a container's children.
   */
  @NonNull
  public final LinearLayout app18DocenteLayout;

  @NonNull
  public final TextView app18DocenteText;

  @NonNull
  public final ImageView app18Icon;

  @NonNull
  public final ImageView docenteIcon;

  @NonNull
  public final TextView klarnaButton;

  @NonNull
  public final ImageView klarnaIcon;

  @NonNull
  public final TextView klarnaText;

  @NonNull
  public final ImageView meritoGiovaniIcon;

  @NonNull
  public final LinearLayout meritoGiovaniLayout;

  @NonNull
  public final TextView meritoGiovaniText;

  /**
   * Reached only from bind, after every argument has passed its null check; the order of the ten
   * view parameters has to match the order bind passes them in.
   */
  private ViewProductBuymoreoptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout app18DocenteLayout, @NonNull TextView app18DocenteText,
      @NonNull ImageView app18Icon, @NonNull ImageView docenteIcon, @NonNull TextView klarnaButton,
      @NonNull ImageView klarnaIcon, @NonNull TextView klarnaText,
      @NonNull ImageView meritoGiovaniIcon, @NonNull LinearLayout meritoGiovaniLayout,
      @NonNull TextView meritoGiovaniText) {
    this.rootView = rootView;
    this.app18DocenteLayout = app18DocenteLayout;
    this.app18DocenteText = app18DocenteText;
    this.app18Icon = app18Icon;
    this.docenteIcon = docenteIcon;
    this.klarnaButton = klarnaButton;
    this.klarnaIcon = klarnaIcon;
    this.klarnaText = klarnaText;
    this.meritoGiovaniIcon = meritoGiovaniIcon;
    this.meritoGiovaniLayout = meritoGiovaniLayout;
    this.meritoGiovaniText = meritoGiovaniText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductBuymoreoptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductBuymoreoptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root rather than parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.view_product_buymoreoption, parent, false);
    // Requires a non-null parent when true; a null parent makes this addView call throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductBuymoreoptionBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Each step stores the id first, then looks it up; on a null result the break leaves id
      // naming this view.
      id = R.id.app18DocenteLayout;
      LinearLayout app18DocenteLayout = ViewBindings.findChildViewById(rootView, id);
      if (app18DocenteLayout == null) {
        break missingId;
      }

      id = R.id.app18DocenteText;
      TextView app18DocenteText = ViewBindings.findChildViewById(rootView, id);
      if (app18DocenteText == null) {
        break missingId;
      }

      id = R.id.app18Icon;
      ImageView app18Icon = ViewBindings.findChildViewById(rootView, id);
      if (app18Icon == null) {
        break missingId;
      }

      id = R.id.docenteIcon;
      ImageView docenteIcon = ViewBindings.findChildViewById(rootView, id);
      if (docenteIcon == null) {
        break missingId;
      }

      id = R.id.klarnaButton;
      TextView klarnaButton = ViewBindings.findChildViewById(rootView, id);
      if (klarnaButton == null) {
        break missingId;
      }

      id = R.id.klarnaIcon;
      ImageView klarnaIcon = ViewBindings.findChildViewById(rootView, id);
      if (klarnaIcon == null) {
        break missingId;
      }

      id = R.id.klarnaText;
      TextView klarnaText = ViewBindings.findChildViewById(rootView, id);
      if (klarnaText == null) {
        break missingId;
      }

      id = R.id.meritoGiovaniIcon;
      ImageView meritoGiovaniIcon = ViewBindings.findChildViewById(rootView, id);
      if (meritoGiovaniIcon == null) {
        break missingId;
      }

      id = R.id.meritoGiovaniLayout;
      LinearLayout meritoGiovaniLayout = ViewBindings.findChildViewById(rootView, id);
      if (meritoGiovaniLayout == null) {
        break missingId;
      }

      // Tenth and last check; only when it passes is the instance built below.
      id = R.id.meritoGiovaniText;
      TextView meritoGiovaniText = ViewBindings.findChildViewById(rootView, id);
      if (meritoGiovaniText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout but holds all ten ids fails at this cast with
      // ClassCastException.
      return new ViewProductBuymoreoptionBinding((ConstraintLayout) rootView, app18DocenteLayout,
          app18DocenteText, app18Icon, docenteIcon, klarnaButton, klarnaIcon, klarnaText,
          meritoGiovaniIcon, meritoGiovaniLayout, meritoGiovaniText);
    }
    // Runs only after a break; for example, if klarnaIcon is the first absent view, the lookups
    // before it have succeeded and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
