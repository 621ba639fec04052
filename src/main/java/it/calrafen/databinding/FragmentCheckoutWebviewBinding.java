/*
 * Binds the fragment_checkout_webview layout, with its ConstraintLayout root, to its single
 * WebView. With only one id to check, bind needs no labeled block: it throws directly when the
 * lookup finds nothing and names the missing id in the message.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentCheckoutWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView checkoutWebview;

  private FragmentCheckoutWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView checkoutWebview) {
    this.rootView = rootView;
    this.checkoutWebview = checkoutWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the returned value is the layout root rather than
    // parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_checkout_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutWebviewBinding bind(@NonNull View rootView) {
    int id = R.id.checkoutWebview;
    // The WebView is searched for among the descendants of rootView; the lookup yields null when
    // no view carries the id.
    WebView checkoutWebview = ViewBindings.findChildViewById(rootView, id);
    if (checkoutWebview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the top of the layout is not a ConstraintLayout.
    return new FragmentCheckoutWebviewBinding((ConstraintLayout) rootView, checkoutWebview);
  }
}
