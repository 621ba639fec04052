/*
 * Binds the bag_item layout: a ConstraintLayout root holding a checkbox, an image view and two
 * TextViews. inflate creates the layout, optionally attaches it to a parent and calls bind. bind
 * returns the binding once all four children are found, or throws with the resource name of the
 * first one missing.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class BagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatCheckBox, so the view with id cbBag must be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatCheckBox cbBag;

  @NonNull
  public final AppCompatImageView ivAddBag;

  @NonNull
  public final TextView tvBag;

  @NonNull
  public final TextView tvBagsAmount;

  private BagItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox cbBag,
      @NonNull AppCompatImageView ivAddBag, @NonNull TextView tvBag,
      @NonNull TextView tvBagsAmount) {
    this.rootView = rootView;
    this.cbBag = cbBag;
    this.ivAddBag = ivAddBag;
    this.tvBag = tvBag;
    this.tvBagsAmount = tvBagsAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching still lets the parent supply layout params. The root is added to
    // the parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BagItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked in the order cbBag, ivAddBag, tvBag, tvBagsAmount. The first null exits
    // the block with id set to that view, so later views are not looked up.
    missingId: {
      id = R.id.cbBag;
      AppCompatCheckBox cbBag = ViewBindings.findChildViewById(rootView, id);
      if (cbBag == null) {
        break missingId;
      }

      id = R.id.ivAddBag;
      AppCompatImageView ivAddBag = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBag == null) {
        break missingId;
      }

      id = R.id.tvBag;
      TextView tvBag = ViewBindings.findChildViewById(rootView, id);
      if (tvBag == null) {
        break missingId;
      }

      id = R.id.tvBagsAmount;
      TextView tvBagsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBagsAmount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found.
      return new BagItemBinding((ConstraintLayout) rootView, cbBag, ivAddBag, tvBag, tvBagsAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
