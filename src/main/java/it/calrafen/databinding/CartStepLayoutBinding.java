/*
 * Gives typed access to the cart_step_layout layout: four step labels and four matching
 * description texts in a ConstraintLayout. inflate builds the tree and passes its root to bind,
 * which checks each of the eight text views in a fixed order and throws on the first one missing.
 * A binding that is returned therefore always has every field set, ready for callers to fill in
 * the step texts.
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

public final class CartStepLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCartStep1;

  @NonNull
  public final TextView tvCartStep2;

  @NonNull
  public final TextView tvCartStep3;

  @NonNull
  public final TextView tvCartStep4;

  @NonNull
  public final TextView tvDescStep1;

  @NonNull
  public final TextView tvDescStep2;

  @NonNull
  public final TextView tvDescStep3;

  @NonNull
  public final TextView tvDescStep4;

  /**
   * All eight view parameters are TextView, so a reordered argument list would still compile and
   * silently swap labels; bind must keep this order.
   */
  private CartStepLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCartStep1,
      @NonNull TextView tvCartStep2, @NonNull TextView tvCartStep3, @NonNull TextView tvCartStep4,
      @NonNull TextView tvDescStep1, @NonNull TextView tvDescStep2, @NonNull TextView tvDescStep3,
      @NonNull TextView tvDescStep4) {
    this.rootView = rootView;
    this.tvCartStep1 = tvCartStep1;
    this.tvCartStep2 = tvCartStep2;
    this.tvCartStep3 = tvCartStep3;
    this.tvCartStep4 = tvCartStep4;
    this.tvDescStep1 = tvDescStep1;
    this.tvDescStep2 = tvDescStep2;
    this.tvDescStep3 = tvDescStep3;
    this.tvDescStep4 = tvDescStep4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done below, and attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.cart_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartStepLayoutBinding bind(@NonNull View rootView) {
    int id;
    // All step labels are checked before any description, so a layout lacking both tv_cart_step3
    // and tv_desc_step1 reports tv_cart_step3, since id held that value when the break happened.
    missingId: {
      id = R.id.tv_cart_step1;
      TextView tvCartStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCartStep1 == null) {
        break missingId;
      }

      id = R.id.tv_cart_step2;
      TextView tvCartStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCartStep2 == null) {
        break missingId;
      }

      id = R.id.tv_cart_step3;
      TextView tvCartStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCartStep3 == null) {
        break missingId;
      }

      id = R.id.tv_cart_step4;
      TextView tvCartStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCartStep4 == null) {
        break missingId;
      }

      id = R.id.tv_desc_step1;
      TextView tvDescStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescStep1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_step2;
      TextView tvDescStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescStep2 == null) {
        break missingId;
      }

      id = R.id.tv_desc_step3;
      TextView tvDescStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescStep3 == null) {
        break missingId;
      }

      id = R.id.tv_desc_step4;
      TextView tvDescStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescStep4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CartStepLayoutBinding((ConstraintLayout) rootView, tvCartStep1, tvCartStep2,
          tvCartStep3, tvCartStep4, tvDescStep1, tvDescStep2, tvDescStep3, tvDescStep4);
    }
    // getResourceName converts the int id saved at the break into its readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
