/*
 * Binds the fragment_cart_container layout: a loader, a cart step view and two FrameLayouts inside
 * a ConstraintLayout root. inflate builds the tree and passes the root to bind. bind looks up each
 * child by id in a fixed order and returns a binding only when all four are found. Otherwise it
 * throws a NullPointerException naming the missing id.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;
import it.calrafen.instore.home.cart.views.CartStepView;
import it.calrafen.lafeltrinelli.home.FProgress;

/**
 * Holds two app-specific view classes, FProgress and CartStepView, beside standard widgets; each
 * must be the exact class or a subclass of what its id points to.
 */
public final class FragmentCartContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FProgress animatedLoaderCart;

  @NonNull
  public final FrameLayout bottomPaymentFragmentContainer;

  @NonNull
  public final CartStepView cartStep;

  @NonNull
  public final FrameLayout flCartContainer;

  private FragmentCartContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FProgress animatedLoaderCart,
      @NonNull FrameLayout bottomPaymentFragmentContainer, @NonNull CartStepView cartStep,
      @NonNull FrameLayout flCartContainer) {
    this.rootView = rootView;
    this.animatedLoaderCart = animatedLoaderCart;
    this.bottomPaymentFragmentContainer = bottomPaymentFragmentContainer;
    this.cartStep = cartStep;
    this.flCartContainer = flCartContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cart_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Three of the ids are in snake_case while the fields are camelCase, so an error for
    // animatedLoaderCart shows the resource entry animated_loader_cart, not the field name.
    missingId: {
      id = R.id.animated_loader_cart;
      // The result is cast on assignment, so a view with this id that is not an FProgress throws
      // ClassCastException rather than breaking out.
      FProgress animatedLoaderCart = ViewBindings.findChildViewById(rootView, id);
      if (animatedLoaderCart == null) {
        break missingId;
      }

      id = R.id.bottom_payment_fragment_container;
      FrameLayout bottomPaymentFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaymentFragmentContainer == null) {
        break missingId;
      }

      id = R.id.cart_step;
      CartStepView cartStep = ViewBindings.findChildViewById(rootView, id);
      if (cartStep == null) {
        break missingId;
      }

      id = R.id.flCartContainer;
      FrameLayout flCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCartContainer == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentCartContainerBinding((ConstraintLayout) rootView, animatedLoaderCart,
          bottomPaymentFragmentContainer, cartStep, flCartContainer);
    }
    // Only a break reaches this line; e.g. if cart_step is absent after the loader and the payment
    // container were found, id holds R.id.cart_step and the message ends in id/cart_step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
