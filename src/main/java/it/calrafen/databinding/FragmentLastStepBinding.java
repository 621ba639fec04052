/*
 * Gives typed, non-null access to the eight required child views of the last step layout, whose
 * root is a ConstraintLayout. inflate builds the tree from R.layout.fragment_last_step and passes
 * its root to bind, which checks each id in turn and builds the object only when all are found;
 * otherwise it throws and no binding exists.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentLastStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final TextView emailAddressLabel;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView registerTitle;

  @NonNull
  public final Button startShoppingButton;

  private FragmentLastStepBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ConstraintLayout buttonLayout, @NonNull TextView emailAddressLabel,
      @NonNull ConstraintLayout header, @NonNull View headerDivider,
      @NonNull LinearLayout linearLayout, @NonNull TextView registerTitle,
      @NonNull Button startShoppingButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonLayout = buttonLayout;
    this.emailAddressLabel = emailAddressLabel;
    this.header = header;
    this.headerDivider = headerDivider;
    this.linearLayout = linearLayout;
    this.registerTitle = registerTitle;
    this.startShoppingButton = startShoppingButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLastStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLastStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root rather than parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_last_step, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, checked by the cast at construction, and must hold all
   * eight ids below it.
   */
  @NonNull
  public static FragmentLastStepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and id is updated first, so a tree lacking both header and
    // startShoppingButton is reported as missing header.
    missingId: {
      id = R.id.backButton;
      // Searches below the root, not the root itself, and yields null on no match.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.emailAddressLabel;
      TextView emailAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressLabel == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.registerTitle;
      TextView registerTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerTitle == null) {
        break missingId;
      }

      id = R.id.startShoppingButton;
      Button startShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (startShoppingButton == null) {
        break missingId;
      }

      // Reached only after eight non-null lookups; the cast fails with ClassCastException for a
      // root of another type.
      return new FragmentLastStepBinding((ConstraintLayout) rootView, backButton, buttonLayout,
          emailAddressLabel, header, headerDivider, linearLayout, registerTitle,
          startShoppingButton);
    }
    // Converts the stored id to a name such as it.calrafen:id/emailAddressLabel for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
