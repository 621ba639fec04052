/*
 * Holds the two text views of the order_document_layout tree, documentLink and documentName,
 * together with its ConstraintLayout root. inflate builds the tree from the layout resource and
 * passes its root to bind, which looks up both views by id. bind throws a NullPointerException
 * naming the first view it cannot find; the private constructor runs only after both were found.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class OrderDocumentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView documentLink;

  @NonNull
  public final TextView documentName;

  private OrderDocumentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView documentLink, @NonNull TextView documentName) {
    this.rootView = rootView;
    this.documentLink = documentLink;
    this.documentName = documentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so its layout params apply; attaching happens separately below so that
    // bind always receives the inflated root and never parent.
    View root = inflater.inflate(R.layout.order_document_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDocumentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names whichever view was not found, with
    // documentLink checked first.
    missingId: {
      id = R.id.documentLink;
      TextView documentLink = ViewBindings.findChildViewById(rootView, id);
      if (documentLink == null) {
        break missingId;
      }

      id = R.id.documentName;
      TextView documentName = ViewBindings.findChildViewById(rootView, id);
      if (documentName == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, otherwise this cast fails with
      // ClassCastException.
      return new OrderDocumentLayoutBinding((ConstraintLayout) rootView, documentLink,
          documentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
