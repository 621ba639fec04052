/*
 * Binds the activity_home layout: a RelativeLayout root holding a background view, a fragment
 * container and a nested footer layout. Both inflate variants route through bind, which looks up
 * each child by ID and throws a NullPointerException naming the first one missing. The footer is
 * exposed as its own ViewHomeFooterBinding rather than as a raw view.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View alphaBg;

  @NonNull
  public final FragmentContainerView contentFrame;

  /**
   * A nested binding for the footer; the footer's own views are reached through it.
   */
  @NonNull
  public final ViewHomeFooterBinding homeFooter;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull View alphaBg,
      @NonNull FragmentContainerView contentFrame, @NonNull ViewHomeFooterBinding homeFooter) {
    this.rootView = rootView;
    this.alphaBg = alphaBg;
    this.contentFrame = contentFrame;
    this.homeFooter = homeFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alphaBg;
      View alphaBg = ViewBindings.findChildViewById(rootView, id);
      if (alphaBg == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FragmentContainerView contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.homeFooter;
      // Fetched first as a plain View. The nested bind then checks the footer's own children and
      // may throw its own missing-view error.
      View homeFooter = ViewBindings.findChildViewById(rootView, id);
      if (homeFooter == null) {
        break missingId;
      }
      ViewHomeFooterBinding binding_homeFooter = ViewHomeFooterBinding.bind(homeFooter);

      // A root that is not a RelativeLayout fails this cast with a ClassCastException.
      return new ActivityHomeBinding((RelativeLayout) rootView, alphaBg, contentFrame,
          binding_homeFooter);
    }
    // id holds whichever of the three lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
