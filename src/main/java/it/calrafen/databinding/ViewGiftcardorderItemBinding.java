/*
 * Wraps the view_giftcardorder_item layout, exposing its ConstraintLayout root and one text view.
 * inflate builds the view tree and bind finds the text view by ID before creating the instance.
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

public final class ViewGiftcardorderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftLabel;

  private ViewGiftcardorderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView giftLabel) {
    this.rootView = rootView;
    this.giftLabel = giftLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftcardorderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftcardorderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false keeps the layout root as the result; parent, if given, only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.view_giftcardorder_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftcardorderItemBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for, so the message after the block can name it.
    int id;
    missingId: {
      id = R.id.giftLabel;
      TextView giftLabel = ViewBindings.findChildViewById(rootView, id);
      // With only one child, a missing giftLabel is the only way to reach the exception below.
      if (giftLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewGiftcardorderItemBinding((ConstraintLayout) rootView, giftLabel);
    }
    // getResourceName gives the readable name of R.id.giftLabel for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
