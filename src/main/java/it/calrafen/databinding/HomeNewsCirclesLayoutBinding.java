/*
 * Binds the home_news_circles_layout to typed fields: the ConstraintLayout root, exposed both as
 * circleRoot and through getRoot(), and a TextView found under it by ID. inflate creates the root
 * and passes it to bind. bind throws NullPointerException with the text view's ID if that view is
 * missing.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class HomeNewsCirclesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout circleRoot;

  @NonNull
  public final TextView circleText;

  private HomeNewsCirclesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout circleRoot, @NonNull TextView circleText) {
    this.rootView = rootView;
    this.circleRoot = circleRoot;
    this.circleText = circleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewsCirclesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewsCirclesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_news_circles_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewsCirclesLayoutBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of the wrong type fails with ClassCastException
    // before the missing-view check can run.
    ConstraintLayout circleRoot = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.circle_text;
      TextView circleText = ViewBindings.findChildViewById(rootView, id);
      if (circleText == null) {
        break missingId;
      }

      return new HomeNewsCirclesLayoutBinding((ConstraintLayout) rootView, circleRoot, circleText);
    }
    // Only reachable through the single break above, so id is always R.id.circle_text and the
    // message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
