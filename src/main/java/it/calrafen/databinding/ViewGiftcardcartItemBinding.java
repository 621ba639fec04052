/*
 * Wraps the view_giftcardcart_item layout, exposing its ConstraintLayout root, a delete image and
 * three text views as final fields. Both inflate methods lead to bind, which finds every child by
 * ID before calling the private constructor. A missing child stops construction with a
 * NullPointerException naming its ID.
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

/**
 * No field is null once an instance exists, because bind constructs only after all four lookups
 * succeed.
 */
public final class ViewGiftcardcartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteCardButton;

  @NonNull
  public final TextView giftAmoutLabel;

  @NonNull
  public final TextView giftCodeLabel;

  @NonNull
  public final TextView giftLabel;

  private ViewGiftcardcartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteCardButton, @NonNull TextView giftAmoutLabel,
      @NonNull TextView giftCodeLabel, @NonNull TextView giftLabel) {
    this.rootView = rootView;
    this.deleteCardButton = deleteCardButton;
    this.giftAmoutLabel = giftAmoutLabel;
    this.giftCodeLabel = giftCodeLabel;
    this.giftLabel = giftLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftcardcartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout_ attributes on the root are not turned into parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftcardcartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this layout's root rather than parent.
    View root = inflater.inflate(R.layout.view_giftcardcart_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftcardcartItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.deleteCardButton;
      // deleteCardButton is an ImageView; a view with this ID of another class throws
      // ClassCastException at this assignment.
      ImageView deleteCardButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteCardButton == null) {
        break missingId;
      }

      // If this lookup fails, id is R.id.giftAmoutLabel, and giftCodeLabel and giftLabel are not
      // searched for.
      id = R.id.giftAmoutLabel;
      TextView giftAmoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (giftAmoutLabel == null) {
        break missingId;
      }

      id = R.id.giftCodeLabel;
      TextView giftCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (giftCodeLabel == null) {
        break missingId;
      }

      id = R.id.giftLabel;
      TextView giftLabel = ViewBindings.findChildViewById(rootView, id);
      if (giftLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewGiftcardcartItemBinding((ConstraintLayout) rootView, deleteCardButton,
          giftAmoutLabel, giftCodeLabel, giftLabel);
    }
    // Converts the ID of the first absent child into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
