/*
 * Binds the receipt detail layout to a holder: a button, a ZoomView for the receipt image, a
 * separator view and a title text view, kept as final fields next to the ConstraintLayout root.
 * Each inflate call inflates R.layout.fragment_receipt_detail and passes the result to bind. bind
 * walks the four ids in declaration order and either builds the holder or throws a
 * NullPointerException naming the first id it could not find under the root.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;
import it.calrafen.instore.views.ZoomView;

public final class FragmentReceiptDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ZoomView ivReceipt;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private FragmentReceiptDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPositive, @NonNull ZoomView ivReceipt, @NonNull View separator,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.ivReceipt = ivReceipt;
    this.separator = separator;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens afterwards, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_receipt_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivReceipt;
      // ivReceipt must be the custom ZoomView; a view of another class with this id fails at this
      // assignment with ClassCastException.
      ZoomView ivReceipt = ViewBindings.findChildViewById(rootView, id);
      if (ivReceipt == null) {
        break missingId;
      }

      id = R.id.separator;
      // separator is looked up as a plain View, so a view of any type with this id satisfies the
      // check.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentReceiptDetailBinding((ConstraintLayout) rootView, btnPositive, ivReceipt,
          separator, tvTitle);
    }
    // id holds the lookup that broke out of the block, for example R.id.ivReceipt when the button
    // was found but the ZoomView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
