/*
 * Binds the view_productcover_item layout, a ConstraintLayout root with two ImageViews, into final
 * fields. Both inflate overloads inflate the layout detached and delegate to bind. bind finds
 * bgBlur, then photoImageView, and throws a NullPointerException naming the first one missing. The
 * root serves both as rootView and as productCatalogLayout, so those two fields hold the same
 * object.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewProductcoverItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgBlur;

  @NonNull
  public final ImageView photoImageView;

  /**
   * Same object as rootView; bind obtains it by casting the root.
   */
  @NonNull
  public final ConstraintLayout productCatalogLayout;

  private ViewProductcoverItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgBlur, @NonNull ImageView photoImageView,
      @NonNull ConstraintLayout productCatalogLayout) {
    this.rootView = rootView;
    this.bgBlur = bgBlur;
    this.photoImageView = photoImageView;
    this.productCatalogLayout = productCatalogLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductcoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductcoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching below requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_productcover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductcoverItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bgBlur;
      ImageView bgBlur = ViewBindings.findChildViewById(rootView, id);
      if (bgBlur == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      // This ID belongs to the root, which findChildViewById does not search, so the root is cast
      // instead. A root that is not a ConstraintLayout throws ClassCastException here, only after
      // both image lookups have passed.
      ConstraintLayout productCatalogLayout = (ConstraintLayout) rootView;

      return new ViewProductcoverItemBinding((ConstraintLayout) rootView, bgBlur, photoImageView,
          productCatalogLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
