/*
 * Gives typed access to the product image layout: a ShapeableImageView, an ImageView and the
 * ConstraintLayout root. inflate always ends in bind, which looks up the two child IDs and throws,
 * naming the missing one, if either is absent.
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

import com.google.android.material.imageview.ShapeableImageView;

import it.calrafen.R;

public final class FragmentProductImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bgBlur;

  @NonNull
  public final ImageView image;

  /**
   * The same object as rootView. bind fills it by casting the root, so this ConstraintLayout needs
   * no separate ID lookup.
   */
  @NonNull
  public final ConstraintLayout imageLayout;

  private FragmentProductImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bgBlur, @NonNull ImageView image,
      @NonNull ConstraintLayout imageLayout) {
    this.rootView = rootView;
    this.bgBlur = bgBlur;
    this.image = image;
    this.imageLayout = imageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout's own root for bind. Attaching happens afterwards by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Labeled block: a break exits with id holding the ID that was not found, and the return
    // inside is reached only when both views exist.
    missingId: {
      id = R.id.bgBlur;
      ShapeableImageView bgBlur = ViewBindings.findChildViewById(rootView, id);
      if (bgBlur == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after both
      // lookups have succeeded.
      ConstraintLayout imageLayout = (ConstraintLayout) rootView;

      return new FragmentProductImageBinding((ConstraintLayout) rootView, bgBlur, image,
          imageLayout);
    }
    // getResourceName turns the stored id into its qualified package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
