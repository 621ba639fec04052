/*
 * Binds the fragment_paypal layout, whose ConstraintLayout root holds one required WebView exposed
 * as paypalWebview. inflate inflates the layout and passes its root to bind. bind looks up the
 * WebView and either builds the binding or throws a NullPointerException naming the missing ID.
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

public final class FragmentPaypalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView paypalWebview;

  private FragmentPaypalBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView paypalWebview) {
    this.rootView = rootView;
    this.paypalWebview = paypalWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaypalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView call below, so bind always receives the inflated
    // ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.fragment_paypal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaypalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the code after the block can name it if the WebView is
      // absent.
      id = R.id.paypalWebview;
      WebView paypalWebview = ViewBindings.findChildViewById(rootView, id);
      if (paypalWebview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentPaypalBinding((ConstraintLayout) rootView, paypalWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
