/*
 * Holds typed references to the views of the view_product_header layout. inflate builds the layout
 * and passes its root to bind. bind looks up four children by id and takes productHeaderLayout
 * from the root itself. It throws naming the first child id that is absent, so a built instance
 * has no null fields.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewProductHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cartBadge;

  @NonNull
  public final RelativeLayout cartButton;

  @NonNull
  public final ImageView icoGoBack;

  /**
   * Same object as rootView, taken from the cast root rather than an id lookup, so it cannot be
   * reported missing.
   */
  @NonNull
  public final LinearLayout productHeaderLayout;

  @NonNull
  public final TextView productTitle;

  private ViewProductHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView cartBadge,
      @NonNull RelativeLayout cartButton, @NonNull ImageView icoGoBack,
      @NonNull LinearLayout productHeaderLayout, @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.cartBadge = cartBadge;
    this.cartButton = cartButton;
    this.icoGoBack = icoGoBack;
    this.productHeaderLayout = productHeaderLayout;
    this.productTitle = productTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and attaching is done by hand below. A null parent with
    // attachToParent true throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.view_product_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductHeaderBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error message.
    int id;
    // id tracks the lookup in progress, so a break carries the missing view's id to the error
    // message below.
    missingId: {
      id = R.id.cartBadge;
      TextView cartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
        break missingId;
      }

      id = R.id.cartButton;
      RelativeLayout cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      // The resource id is ico_GoBack while the field is icoGoBack. Search the layout by the
      // underscore form.
      id = R.id.ico_GoBack;
      ImageView icoGoBack = ViewBindings.findChildViewById(rootView, id);
      if (icoGoBack == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before productTitle is
      // looked up.
      LinearLayout productHeaderLayout = (LinearLayout) rootView;

      id = R.id.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      return new ViewProductHeaderBinding((LinearLayout) rootView, cartBadge, cartButton, icoGoBack,
          productHeaderLayout, productTitle);
    }
    // Converts the failing id into its resource name, so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
