/*
 * Binds the view_dialog_base layout, whose root is a LinearLayout. Five child views are looked up
 * by ID, and the root itself is exposed a second time as wishtlistAddLayout. The inflate overloads
 * inflate the layout and pass the root to bind, which builds an instance only when all five
 * lookups succeed. All references are final and set once.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewDialogBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final TextView titleText;

  /**
   * This is the root view itself rather than a child, so it is the same object returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout wishtlistAddLayout;

  /**
   * Private, so bind is the only source of instances.
   */
  private ViewDialogBaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionText, @NonNull Button negativeButton,
      @NonNull Button positiveButton, @NonNull Button thirdButton, @NonNull TextView titleText,
      @NonNull LinearLayout wishtlistAddLayout) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.thirdButton = thirdButton;
    this.titleText = titleText;
    this.wishtlistAddLayout = wishtlistAddLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached and its XML layout parameters are not
   * applied.
   */
  @NonNull
  public static ViewDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below, so the returned root is the inflated view and
    // not parent.
    View root = inflater.inflate(R.layout.view_dialog_base, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each of the five lookups, so a break leaves the first missing ID in id for
    // the message.
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // No lookup is needed here: the field is the root itself, cast to LinearLayout. Changes made
      // through wishtlistAddLayout therefore also affect getRoot().
      LinearLayout wishtlistAddLayout = (LinearLayout) rootView;

      return new ViewDialogBaseBinding((LinearLayout) rootView, descriptionText, negativeButton,
          positiveButton, thirdButton, titleText, wishtlistAddLayout);
    }
    // Turns the failing numeric ID into its resource name, so the thrown message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
