/*
 * Binds the receipts screen layout to a holder with seven final view fields and the
 * ConstraintLayout root. The views are a background image, a ConstraintLayout Group and a
 * Guideline, two payment mode labels, a RecyclerView for the receipts and a trademark image. Both
 * inflate overloads inflate R.layout.fragment_receipts and pass the result to bind. bind looks the
 * seven ids up one after another and stops at the first one that is missing, throwing a
 * NullPointerException with that id's resource name. Otherwise it hands all seven views to the
 * private constructor.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentReceiptsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * A Group is a ConstraintLayout helper with its own id, so it is found and required like any
   * ordinary view.
   */
  @NonNull
  public final Group emptyGroup;

  /**
   * The Guideline is bound as a required field too; a layout without it fails binding even though
   * it draws nothing.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final TextView lblPaymentModeSubtitle;

  @NonNull
  public final TextView lblPaymentModeTitle;

  @NonNull
  public final RecyclerView rvReceipts;

  @NonNull
  public final ImageView trademark;

  private FragmentReceiptsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull Group emptyGroup, @NonNull Guideline guide,
      @NonNull TextView lblPaymentModeSubtitle, @NonNull TextView lblPaymentModeTitle,
      @NonNull RecyclerView rvReceipts, @NonNull ImageView trademark) {
    this.rootView = rootView;
    this.background = background;
    this.emptyGroup = emptyGroup;
    this.guide = guide;
    this.lblPaymentModeSubtitle = lblPaymentModeSubtitle;
    this.lblPaymentModeTitle = lblPaymentModeTitle;
    this.rvReceipts = rvReceipts;
    this.trademark = trademark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that the root is added once; a true attachToParent
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_receipts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Seven lookups in field order; the first null breaks out with id naming that view, and the
    // later views are not searched.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The layout id uses an underscore name while the field is camel case, so the lookup must
      // use R.id.empty_group.
      id = R.id.empty_group;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.lblPaymentModeSubtitle;
      TextView lblPaymentModeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (lblPaymentModeSubtitle == null) {
        break missingId;
      }

      id = R.id.lblPaymentModeTitle;
      TextView lblPaymentModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblPaymentModeTitle == null) {
        break missingId;
      }

      id = R.id.rvReceipts;
      // The receipts list is required; binding fails before the constructor if the layout has no
      // view with this id.
      RecyclerView rvReceipts = ViewBindings.findChildViewById(rootView, id);
      if (rvReceipts == null) {
        break missingId;
      }

      id = R.id.trademark;
      ImageView trademark = ViewBindings.findChildViewById(rootView, id);
      if (trademark == null) {
        break missingId;
      }

      // Runs only when all seven views were found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentReceiptsBinding((ConstraintLayout) rootView, background, emptyGroup, guide,
          lblPaymentModeSubtitle, lblPaymentModeTitle, rvReceipts, trademark);
    }
    // id is still set to the id of the lookup that failed, for example R.id.guide if the
    // background and group were found but the Guideline was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
