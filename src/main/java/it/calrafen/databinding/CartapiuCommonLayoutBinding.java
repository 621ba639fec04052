/*
 * Gives typed access to the cartapiu_common_layout layout: a button and a nested LinearLayout
 * inside a root LinearLayout. inflate creates the tree and passes its root to bind. bind looks up
 * both children and throws, naming the id, when either is missing. A binding that is returned
 * holds all three views, so callers can attach listeners to the button or the nested container
 * without more lookups.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class CartapiuCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buyCartapiu;

  @NonNull
  public final LinearLayout pairCartapiu;

  private CartapiuCommonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button buyCartapiu, @NonNull LinearLayout pairCartapiu) {
    this.rootView = rootView;
    this.buyCartapiu = buyCartapiu;
    this.pairCartapiu = pairCartapiu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartapiuCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartapiuCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; with attachToParent true it must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.cartapiu_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartapiuCommonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked first, so if both children are missing the message names buy_cartapiu.
    missingId: {
      id = R.id.buy_cartapiu;
      Button buyCartapiu = ViewBindings.findChildViewById(rootView, id);
      if (buyCartapiu == null) {
        break missingId;
      }

      id = R.id.pair_cartapiu;
      LinearLayout pairCartapiu = ViewBindings.findChildViewById(rootView, id);
      if (pairCartapiu == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new CartapiuCommonLayoutBinding((LinearLayout) rootView, buyCartapiu, pairCartapiu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
