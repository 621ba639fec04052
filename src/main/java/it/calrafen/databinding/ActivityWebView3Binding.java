/*
 * Binds the activity_web_view3 layout: a RelativeLayout root containing a WebView with id webview.
 * inflate creates the layout unattached and calls bind. bind returns a binding whose
 * activityWebView2 field is the root itself, or throws naming the webview id if that child is
 * absent.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ActivityWebView3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to it.
   */
  @NonNull
  public final RelativeLayout activityWebView2;

  @NonNull
  public final WebView webview;

  private ActivityWebView3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityWebView2, @NonNull WebView webview) {
    this.rootView = rootView;
    this.activityWebView2 = activityWebView2;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebView3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The root is added to it afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebView3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before the webview check.
      RelativeLayout activityWebView2 = (RelativeLayout) rootView;

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityWebView3Binding((RelativeLayout) rootView, activityWebView2, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
