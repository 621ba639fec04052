/*
 * Binds the fragment_community layout to its one WebView, keeping the ConstraintLayout root for
 * getRoot. inflate creates the views and calls bind. bind fails fast with a NullPointerException
 * that names the id when the WebView is absent.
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

public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView communityWebView;

  private FragmentCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView communityWebView) {
    this.rootView = rootView;
    this.communityWebView = communityWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root itself. parent is attached afterwards only on
    // request and must then be non-null.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    int id = R.id.communityWebView;
    WebView communityWebView = ViewBindings.findChildViewById(rootView, id);
    // getResourceName converts the id to its package:id/communityWebView form for the message.
    if (communityWebView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a ConstraintLayout, or this cast throws.
    return new FragmentCommunityBinding((ConstraintLayout) rootView, communityWebView);
  }
}
