/*
 * Binds the fragment_sliderhome_page layout, whose root is itself the only bound widget, so
 * getRoot() and linesList return the same RecyclerView.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.calrafen.R;

public final class FragmentSliderhomePageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView linesList;

  private FragmentSliderhomePageBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView linesList) {
    this.rootView = rootView;
    this.linesList = linesList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSliderhomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSliderhomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sliderhome_page, parent, false);
    // Attaching is done here rather than by the inflater; attachToParent true with a null parent
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSliderhomePageBinding bind(@NonNull View rootView) {
    // No child lookups follow, so this null check is the only explicit validation; a root that is
    // not a RecyclerView fails on the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView linesList = (RecyclerView) rootView;

    return new FragmentSliderhomePageBinding((RecyclerView) rootView, linesList);
  }
}
