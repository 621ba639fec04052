/*
 * Gives typed access to view_loyalty_merge: a card-number edit text, a close image button, a
 * confirm button and a text input layout. inflate creates the tree and passes its root to bind.
 * bind finds all four by id in order and aborts with a NullPointerException at the first absent
 * one. The root is kept privately for getRoot and is cast to ConstraintLayout only after every
 * lookup succeeds.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.calrafen.R;

public final class ViewLoyaltyMergeBinding implements ViewBinding {
  /**
   * Layout root, exposed only via getRoot; no public field aliases it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found independently of nameInputLayout; bind requires both to exist and does not check how
   * they are nested.
   */
  @NonNull
  public final TextInputEditText cardNumberEditText;

  @NonNull
  public final ImageButton closeMergeButton;

  @NonNull
  public final Button confirmPairButton;

  @NonNull
  public final TextInputLayout nameInputLayout;

  private ViewLoyaltyMergeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText cardNumberEditText, @NonNull ImageButton closeMergeButton,
      @NonNull Button confirmPairButton, @NonNull TextInputLayout nameInputLayout) {
    this.rootView = rootView;
    this.cardNumberEditText = cardNumberEditText;
    this.closeMergeButton = closeMergeButton;
    this.confirmPairButton = confirmPairButton;
    this.nameInputLayout = nameInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoyaltyMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout root gets no container-derived layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoyaltyMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind needs. The optional addView
    // afterwards requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_loyalty_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoyaltyMergeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is set before its search, so after a break it identifies the missing view. Example:
    // if confirmPairButton is absent, nameInputLayout is never searched and the message names
    // confirmPairButton.
    missingId: {
      id = R.id.cardNumberEditText;
      TextInputEditText cardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.closeMergeButton;
      ImageButton closeMergeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeMergeButton == null) {
        break missingId;
      }

      id = R.id.confirmPairButton;
      Button confirmPairButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmPairButton == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout is detected only here, as a ClassCastException after
      // all four views are found.
      return new ViewLoyaltyMergeBinding((ConstraintLayout) rootView, cardNumberEditText,
          closeMergeButton, confirmPairButton, nameInputLayout);
    }
    // The numeric id is converted into its package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
