/*
 * Binds the empty-orders layout to typed fields: an image, a title, a subtitle and a button under
 * a ConstraintLayout root. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and delegate to bind. bind checks the children in the order
 * image, subtitle, title, button. It stops at the first one absent and reports that resource name
 * in a NullPointerException, so the binding is built only when all four are found.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class EmptyOrdersLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptySubtitle;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final Button goHomeButton;

  private EmptyOrdersLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyImage, @NonNull TextView emptySubtitle, @NonNull TextView emptyTitle,
      @NonNull Button goHomeButton) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptySubtitle = emptySubtitle;
    this.emptyTitle = emptyTitle;
    this.goHomeButton = goHomeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyOrdersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyOrdersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's ConstraintLayout rather than
    // the parent. Passing true would hand bind the parent view instead, and the cast in bind would
    // then apply to the wrong view.
    View root = inflater.inflate(R.layout.empty_orders_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyOrdersLayoutBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_subtitle;
      TextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitle == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.goHomeButton;
      Button goHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (goHomeButton == null) {
        break missingId;
      }

      return new EmptyOrdersLayoutBinding((ConstraintLayout) rootView, emptyImage, emptySubtitle,
          emptyTitle, goHomeButton);
    }
    // Example: if empty_image and empty_subtitle exist but empty_title does not, id holds
    // R.id.empty_title here. goHomeButton is never searched for, so the message names the title
    // even when the button is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
