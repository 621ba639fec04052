/*
 * Binds the in-store cart layout: a constraint root holding a group, a nested scroll view, a
 * recycler view, two text views and an included header with its own binding. Both inflate
 * overloads end in bind. bind resolves the six children in order, wraps the header view with
 * CartStep1HeaderBinding, and throws on the first id it cannot find.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentInstoreCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupNoEmptyCart;

  /**
   * Holds a nested binding rather than a view, so the header's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final CartStep1HeaderBinding header;

  @NonNull
  public final TextView lblItemsNumber;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final TextView tvItemsNumber;

  private FragmentInstoreCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupNoEmptyCart, @NonNull CartStep1HeaderBinding header,
      @NonNull TextView lblItemsNumber, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rvCart, @NonNull TextView tvItemsNumber) {
    this.rootView = rootView;
    this.groupNoEmptyCart = groupNoEmptyCart;
    this.header = header;
    this.lblItemsNumber = lblItemsNumber;
    this.nsv = nsv;
    this.rvCart = rvCart;
    this.tvItemsNumber = tvItemsNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstoreCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstoreCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent, which is what bind
    // expects. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_instore_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstoreCartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.group_no_empty_cart;
      Group groupNoEmptyCart = ViewBindings.findChildViewById(rootView, id);
      if (groupNoEmptyCart == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because only CartStep1HeaderBinding.bind needs its concrete
      // type. That nested bind runs before the remaining lookups below.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      CartStep1HeaderBinding binding_header = CartStep1HeaderBinding.bind(header);

      id = R.id.lblItemsNumber;
      TextView lblItemsNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblItemsNumber == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rvCart;
      RecyclerView rvCart = ViewBindings.findChildViewById(rootView, id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.tvItemsNumber;
      TextView tvItemsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsNumber == null) {
        break missingId;
      }

      // Passes binding_header, not the raw header view, so the header field holds the nested
      // binding.
      return new FragmentInstoreCartBinding((ConstraintLayout) rootView, groupNoEmptyCart,
          binding_header, lblItemsNumber, nsv, rvCart, tvItemsNumber);
    }
    // For example, if rvCart is missing, id equals R.id.rvCart here and the message ends with
    // id/rvCart. The header binding built earlier is simply discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
