/*
 * Binds the fragment_product_covers layout, exposing an ImageView and a SmoothViewpager inside a
 * ConstraintLayout root. The inflate overloads produce the tree and bind resolves both children by
 * id. The binding holds only these references, so callers configure the pager and background image
 * through the fields after binding.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.smoothviewpager.Smoolider.SmoothViewpager;

import it.calrafen.R;

public final class FragmentProductCoversBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSliderBg;

  @NonNull
  public final SmoothViewpager vpCovers;

  private FragmentProductCoversBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSliderBg, @NonNull SmoothViewpager vpCovers) {
    this.rootView = rootView;
    this.ivSliderBg = ivSliderBg;
    this.vpCovers = vpCovers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductCoversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductCoversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root directly; addView performs the attach, so a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_product_covers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductCoversBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // ivSliderBg is looked up first, so if it is missing the error names it even when vpCovers
      // is also absent.
      ImageView ivSliderBg = ViewBindings.findChildViewById(rootView, R.id.ivSliderBg);
      if (ivSliderBg == null) {
        id = R.id.ivSliderBg;
        break missingId;
      }

      // The lookup returns the view already typed as SmoothViewpager; a different class under this
      // id in the layout fails at the assignment.
      SmoothViewpager vpCovers = ViewBindings.findChildViewById(rootView, R.id.vpCovers);
      if (vpCovers == null) {
        id = R.id.vpCovers;
        break missingId;
      }

      // Reached only when both views exist; the root must be a ConstraintLayout for this cast to
      // succeed.
      return new FragmentProductCoversBinding((ConstraintLayout) rootView, ivSliderBg, vpCovers);
    }
    // For example, a missing vpCovers leaves id at R.id.vpCovers, whose resource name becomes the
    // end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
