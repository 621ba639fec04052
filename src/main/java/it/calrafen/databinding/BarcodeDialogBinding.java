/*
 * Binds the barcode_dialog layout, whose ConstraintLayout root must contain an ImageView with id
 * iv_barcode and a TextView with id tv_barcode_number. inflate creates the layout without
 * attaching it and passes the root to bind. bind returns the binding or throws, naming whichever
 * id it could not find first.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class BarcodeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final TextView tvBarcodeNumber;

  private BarcodeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBarcode,
      @NonNull TextView tvBarcodeNumber) {
    this.rootView = rootView;
    this.ivBarcode = ivBarcode;
    this.tvBarcodeNumber = tvBarcodeNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView below attaches the root when
    // attachToParent is true, and a null parent fails at that point.
    View root = inflater.inflate(R.layout.barcode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_barcode is checked before tv_barcode_number. If both are absent, the message names
    // iv_barcode, because the block exits at the first null.
    missingId: {
      id = R.id.iv_barcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.tv_barcode_number;
      TextView tvBarcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeNumber == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both children are found, so a missing child
      // is reported before a wrong root type.
      return new BarcodeDialogBinding((ConstraintLayout) rootView, ivBarcode, tvBarcodeNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
