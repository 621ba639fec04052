/*
 * Binds searching_utility_bottom_bar, a ConstraintLayout root holding two TextViews, btnApply and
 * btnReset, and a Guideline. inflate turns R.layout.searching_utility_bottom_bar into a view tree
 * and hands its root to bind, which resolves the three views by id and throws on the first one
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class SearchingUtilityBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnApply and btnReset are bound as TextViews, so only TextView methods are available on them
   * without a cast.
   */
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnReset;

  /**
   * The Guideline only positions other views but is still required; without R.id.guide in the
   * layout, bind throws.
   */
  @NonNull
  public final Guideline guide;

  private SearchingUtilityBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnApply, @NonNull TextView btnReset, @NonNull Guideline guide) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.guide = guide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchingUtilityBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchingUtilityBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searching_utility_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchingUtilityBottomBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnReset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      // Built only after all three views were found; the root must be a ConstraintLayout or this
      // cast throws.
      return new SearchingUtilityBottomBarBinding((ConstraintLayout) rootView, btnApply, btnReset,
          guide);
    }
    // If btnApply and btnReset are found but guide is not, the message ends in id/guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
