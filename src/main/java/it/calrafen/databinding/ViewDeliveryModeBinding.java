/*
 * Binds the view_delivery_mode layout, whose root is a ConstraintLayout, to six typed child
 * references. The inflate overloads inflate the layout and delegate to bind. bind looks each child
 * up by ID in a fixed order and throws on the first one that is absent, so a returned binding
 * always has every field set. Fields are final and assigned once in the private constructor.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewDeliveryModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryName;

  @NonNull
  public final LinearLayout deliveryOptionLayout;

  @NonNull
  public final TextView deliveryPrice;

  @NonNull
  public final TextView deliveryTime;

  /**
   * Typed only as View, so any widget class with this ID satisfies the binding.
   */
  @NonNull
  public final View division;

  @NonNull
  public final ImageButton radioCheckButton;

  /**
   * Private; bind calls it only after all six children have been found.
   */
  private ViewDeliveryModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryName, @NonNull LinearLayout deliveryOptionLayout,
      @NonNull TextView deliveryPrice, @NonNull TextView deliveryTime, @NonNull View division,
      @NonNull ImageButton radioCheckButton) {
    this.rootView = rootView;
    this.deliveryName = deliveryName;
    this.deliveryOptionLayout = deliveryOptionLayout;
    this.deliveryPrice = deliveryPrice;
    this.deliveryTime = deliveryTime;
    this.division = division;
    this.radioCheckButton = radioCheckButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so layout parameters on the root are not applied until a caller adds getRoot()
   * to a container.
   */
  @NonNull
  public static ViewDeliveryModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeliveryModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching. The attach, when requested, happens at the
    // addView below.
    View root = inflater.inflate(R.layout.view_delivery_mode, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeliveryModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before each lookup, the break exits with the ID of whichever child
    // was missing first. For example, if deliveryName is found but deliveryOptionLayout is not,
    // the message names deliveryOptionLayout.
    missingId: {
      id = R.id.deliveryName;
      TextView deliveryName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.deliveryOptionLayout;
      LinearLayout deliveryOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptionLayout == null) {
        break missingId;
      }

      id = R.id.deliveryPrice;
      TextView deliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrice == null) {
        break missingId;
      }

      id = R.id.deliveryTime;
      TextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.division;
      // Because the target type is View, this lookup cannot fail on a type mismatch, only on an
      // absent ID.
      View division = ViewBindings.findChildViewById(rootView, id);
      if (division == null) {
        break missingId;
      }

      id = R.id.radioCheckButton;
      ImageButton radioCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (radioCheckButton == null) {
        break missingId;
      }

      return new ViewDeliveryModeBinding((ConstraintLayout) rootView, deliveryName,
          deliveryOptionLayout, deliveryPrice, deliveryTime, division, radioCheckButton);
    }
    // Converts the failing ID to its resource name for the message. bind never returns null; it
    // throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
