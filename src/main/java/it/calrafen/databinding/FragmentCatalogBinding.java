/*
 * Binds the catalog screen layout. `inflate` builds the tree from `R.layout.fragment_catalog`, and
 * `bind` resolves eight views under its `ConstraintLayout` root, turning the one at id `bar` into
 * a `ViewSearchBarBinding`, before building an immutable holder. The holder exposes the back,
 * filter and scan buttons, the tab strip, title, pager, fragment container and search bar as
 * public final fields. `bind` throws a `NullPointerException` naming the first id it cannot find.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import it.calrafen.R;

public final class FragmentCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Nested binding for the search bar, built in `bind` from the view with id `bar` and stored
   * instead of the raw `View`.
   */
  @NonNull
  public final ViewSearchBarBinding bar;

  @NonNull
  public final FragmentContainerView catalogFragment;

  @NonNull
  public final ImageButton filterButton;

  @NonNull
  public final ImageButton scanButton;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCatalogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ViewSearchBarBinding bar, @NonNull FragmentContainerView catalogFragment,
      @NonNull ImageButton filterButton, @NonNull ImageButton scanButton, @NonNull TabLayout tabs,
      @NonNull TextView titleText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bar = bar;
    this.catalogFragment = catalogFragment;
    this.filterButton = filterButton;
    this.scanButton = scanButton;
    this.tabs = tabs;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with `attachToRoot` false and adds the root by hand, so `bind` gets the layout root
   * rather than the parent. `parent` must be non-null when `attachToParent` is true.
   */
  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and the search bar's binding is created right after its view
   * is found. So an exception from `ViewSearchBarBinding.bind` surfaces before `catalogFragment`
   * and the later ids are checked.
   */
  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      ViewSearchBarBinding binding_bar = ViewSearchBarBinding.bind(bar);

      id = R.id.catalogFragment;
      FragmentContainerView catalogFragment = ViewBindings.findChildViewById(rootView, id);
      if (catalogFragment == null) {
        break missingId;
      }

      id = R.id.filterButton;
      ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.scanButton;
      ImageButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The `ConstraintLayout` cast is the only root type check and runs after all lookups. A
      // wrong root type therefore surfaces as a `ClassCastException`, not as a missing-id message.
      return new FragmentCatalogBinding((ConstraintLayout) rootView, backButton, binding_bar,
          catalogFragment, filterButton, scanButton, tabs, titleText, viewPager);
    }
    // For example, a layout lacking the tabs view breaks out with `id` still equal to `R.id.tabs`,
    // and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
