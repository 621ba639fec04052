/*
 * Binds the searching screen layout to a holder with nine final view fields and the
 * ConstraintLayout root. The views are a navigation button, a Guideline, placeholder and trademark
 * images, title and subtitle labels, a products RecyclerView and a suggestions RecyclerView, and a
 * Group. Both inflate overloads inflate R.layout.fragment_searching and end in bind. bind requires
 * every one of the nine ids to resolve to a child view of the matching type before building the
 * holder. Otherwise it throws a NullPointerException naming the first missing id.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentSearchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnterNavigation;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final AppCompatImageView ivPlaceholder;

  @NonNull
  public final AppCompatImageView ivTrademark;

  @NonNull
  public final TextView lblSubtitle;

  @NonNull
  public final TextView lblTitle;

  /**
   * Two RecyclerView fields share a type, so only their distinct ids keep rvProducts and
   * rvSuggestions from being swapped during binding.
   */
  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvSuggestions;

  @NonNull
  public final Group suggestionsGroup;

  /**
   * Private and fed only by bind, so every field is set from a view that was found.
   */
  private FragmentSearchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEnterNavigation, @NonNull Guideline guide,
      @NonNull AppCompatImageView ivPlaceholder, @NonNull AppCompatImageView ivTrademark,
      @NonNull TextView lblSubtitle, @NonNull TextView lblTitle, @NonNull RecyclerView rvProducts,
      @NonNull RecyclerView rvSuggestions, @NonNull Group suggestionsGroup) {
    this.rootView = rootView;
    this.btnEnterNavigation = btnEnterNavigation;
    this.guide = guide;
    this.ivPlaceholder = ivPlaceholder;
    this.ivTrademark = ivTrademark;
    this.lblSubtitle = lblSubtitle;
    this.lblTitle = lblTitle;
    this.rvProducts = rvProducts;
    this.rvSuggestions = rvSuggestions;
    this.suggestionsGroup = suggestionsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this point; the root is attached separately below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_searching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Nine lookups in the same order as the fields; a null from any of them breaks out with id set
    // to that view's id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.btnEnterNavigation;
      Button btnEnterNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterNavigation == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      AppCompatImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivTrademark;
      AppCompatImageView ivTrademark = ViewBindings.findChildViewById(rootView, id);
      if (ivTrademark == null) {
        break missingId;
      }

      id = R.id.lblSubtitle;
      TextView lblSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSubtitle == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // The products list and the suggestions list below are separate views with separate ids;
      // both must be present.
      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.rvSuggestions;
      RecyclerView rvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestions == null) {
        break missingId;
      }

      id = R.id.suggestionsGroup;
      // The Group is required like the other views; a layout without it makes bind throw instead
      // of returning a holder.
      Group suggestionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsGroup == null) {
        break missingId;
      }

      // Every lookup succeeded at this point; the cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentSearchingBinding((ConstraintLayout) rootView, btnEnterNavigation, guide,
          ivPlaceholder, ivTrademark, lblSubtitle, lblTitle, rvProducts, rvSuggestions,
          suggestionsGroup);
    }
    // For example, if only rvSuggestions is missing, the eight earlier lookups pass and id is
    // R.id.rvSuggestions here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
