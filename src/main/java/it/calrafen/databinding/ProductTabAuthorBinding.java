/*
 * Binds the product_tab_author layout: a LinearLayout root with two required children,
 * biographyButton and biographyLine. The inflate overloads delegate to bind, which either finds
 * both children or throws a NullPointerException naming the first one missing.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ProductTabAuthorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout biographyButton;

  /**
   * Typed as a plain View, so a view of any class with this id in the layout is accepted without a
   * narrowing cast.
   */
  @NonNull
  public final View biographyLine;

  private ProductTabAuthorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout biographyButton, @NonNull View biographyLine) {
    this.rootView = rootView;
    this.biographyButton = biographyButton;
    this.biographyLine = biographyLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTabAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params during inflation. The root is added to it only when
   * attachToParent is true, and that requires a non-null parent.
   */
  @NonNull
  public static ProductTabAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_tab_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTabAuthorBinding bind(@NonNull View rootView) {
    // id is set before each lookup. If biographyButton is found but biographyLine is not, id is
    // left as R.id.biographyLine and that name appears in the thrown message.
    int id;
    missingId: {
      id = R.id.biographyButton;
      LinearLayout biographyButton = ViewBindings.findChildViewById(rootView, id);
      if (biographyButton == null) {
        break missingId;
      }

      id = R.id.biographyLine;
      View biographyLine = ViewBindings.findChildViewById(rootView, id);
      if (biographyLine == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the root of the layout is not a
      // LinearLayout.
      return new ProductTabAuthorBinding((LinearLayout) rootView, biographyButton, biographyLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
