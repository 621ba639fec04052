/*
 * Holds the three CardView entries of a profile section whose root is a LinearLayout. bind fetches
 * cardButton, ordersButton and wishlistButton by id in that order and constructs the holder only
 * once all three are found. The first absent id is named in a NullPointerException.
 * ViewProfileBinding calls this bind on its included evidence view, while the inflate overloads
 * inflate the layout themselves before reaching it.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewProfileEvidenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardButton;

  @NonNull
  public final CardView ordersButton;

  @NonNull
  public final CardView wishlistButton;

  private ViewProfileEvidenceBinding(@NonNull LinearLayout rootView, @NonNull CardView cardButton,
      @NonNull CardView ordersButton, @NonNull CardView wishlistButton) {
    this.rootView = rootView;
    this.cardButton = cardButton;
    this.ordersButton = ordersButton;
    this.wishlistButton = wishlistButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileEvidenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileEvidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. The root is attached by hand only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_profile_evidence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileEvidenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cardButton;
      // The lookup's result takes the type of the variable. A view with this id that is not a
      // CardView therefore fails with ClassCastException at this line rather than yielding null.
      CardView cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.ordersButton;
      CardView ordersButton = ViewBindings.findChildViewById(rootView, id);
      if (ordersButton == null) {
        break missingId;
      }

      id = R.id.wishlistButton;
      CardView wishlistButton = ViewBindings.findChildViewById(rootView, id);
      if (wishlistButton == null) {
        break missingId;
      }

      return new ViewProfileEvidenceBinding((LinearLayout) rootView, cardButton, ordersButton,
          wishlistButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
