/*
 * Binds the fragment_product_content layout, exposing a TabLayout and a ViewPager inside a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind looks up both
 * views and returns the binding only if each is present; otherwise it throws with the missing id's
 * resource name.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.calrafen.R;

public final class FragmentProductContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpContents;

  private FragmentProductContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager vpContents) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vpContents = vpContents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build the root's layout params; attaching is done by addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first missing view: if tabLayout is absent, vpContents is never searched
    // for.
    missingId: {
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        id = R.id.tabLayout;
        break missingId;
      }

      ViewPager vpContents = ViewBindings.findChildViewById(rootView, R.id.vpContents);
      if (vpContents == null) {
        id = R.id.vpContents;
        break missingId;
      }

      // Constructing the binding casts the root to ConstraintLayout; a layout with a different
      // root type throws ClassCastException.
      return new FragmentProductContentBinding((ConstraintLayout) rootView, tabLayout, vpContents);
    }
    // Only a break from the block above reaches this point, so id always holds the identifier of
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
