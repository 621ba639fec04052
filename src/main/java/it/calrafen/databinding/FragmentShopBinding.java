/*
 * Holds the views of the fragment_shop layout: its root ConstraintLayout, a RecyclerView and the
 * bindings of four included sub-layouts. Both inflate methods create the view tree and pass it to
 * bind. bind looks up each required child by id and binds each included sub-layout through that
 * layout's own bind method. Only then does it call the private constructor, and if a required
 * child is absent it throws a NullPointerException naming that id instead, so no partly filled
 * binding is returned.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView blocksList;

  @NonNull
  public final ViewHomeHeaderBinding header;

  @NonNull
  public final ConstraintLayout shopContainer;

  @NonNull
  public final ViewLoginHomeBinding viewLoginHome;

  @NonNull
  public final ViewSearchBarBinding viewSearchBar;

  @NonNull
  public final ViewUserinfoHomeBinding viewUserinfoHome;

  private FragmentShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView blocksList, @NonNull ViewHomeHeaderBinding header,
      @NonNull ConstraintLayout shopContainer, @NonNull ViewLoginHomeBinding viewLoginHome,
      @NonNull ViewSearchBarBinding viewSearchBar,
      @NonNull ViewUserinfoHomeBinding viewUserinfoHome) {
    this.rootView = rootView;
    this.blocksList = blocksList;
    this.header = header;
    this.shopContainer = shopContainer;
    this.viewLoginHome = viewLoginHome;
    this.viewSearchBar = viewSearchBar;
    this.viewUserinfoHome = viewUserinfoHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root; attaching
    // happens below, and attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup, so a break leaves it naming the missing view for the message
    // built after this block.
    missingId: {
      id = R.id.blocksList;
      RecyclerView blocksList = ViewBindings.findChildViewById(rootView, id);
      if (blocksList == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewHomeHeaderBinding headerBinding = ViewHomeHeaderBinding.bind(header);

      // shopContainer is the root itself, cast rather than looked up, so it and getRoot() are the
      // same ConstraintLayout; a root of another type fails here with ClassCastException.
      ConstraintLayout shopContainer = (ConstraintLayout) rootView;

      id = R.id.viewLoginHome;
      View viewLoginHome = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginHome == null) {
        break missingId;
      }
      ViewLoginHomeBinding viewLoginHomeBinding = ViewLoginHomeBinding.bind(viewLoginHome);

      id = R.id.viewSearchBar;
      View viewSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBar == null) {
        break missingId;
      }
      ViewSearchBarBinding viewSearchBarBinding = ViewSearchBarBinding.bind(viewSearchBar);

      id = R.id.viewUserinfoHome;
      View viewUserinfoHome = ViewBindings.findChildViewById(rootView, id);
      if (viewUserinfoHome == null) {
        break missingId;
      }
      ViewUserinfoHomeBinding viewUserinfoHomeBinding = ViewUserinfoHomeBinding.bind(viewUserinfoHome);

      return new FragmentShopBinding((ConstraintLayout) rootView, blocksList, headerBinding,
          shopContainer, viewLoginHomeBinding, viewSearchBarBinding, viewUserinfoHomeBinding);
    }
    // For example, with blocksList found but header absent, id is R.id.header and the message ends
    // in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
