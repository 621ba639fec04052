/*
 * Wraps the root FrameLayout of the fragment_menu_ebook layout and exposes no child views, so bind
 * only checks and casts the root. inflate builds the view without attaching it, adds it to parent
 * when asked, then delegates to bind.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.calrafen.R;

public final class FragmentMenuEbookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMenuEbookBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuEbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu_ebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuEbookBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, yet this explicit check still turns a null root into a
    // NullPointerException carrying the parameter name, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout, for example a LinearLayout.
    return new FragmentMenuEbookBinding((FrameLayout) rootView);
  }
}
