/*
 * Binds a product row inside an order, backed by a ConstraintLayout root with text, image,
 * checkbox and guideline children, all required. Both inflate overloads create the tree from
 * view_order_product and pass its root to bind. bind resolves the eleven children in a fixed
 * order; the first absent one stops the sequence and raises a NullPointerException whose message
 * carries that child's resource name. A successful bind returns a binding whose fields are final,
 * so they keep pointing at the views found at bind time.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewOrderProductBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ImageView bgBlur;

  /**
   * Declared as CheckBox, so the view with this id must be a CheckBox or a subclass. Any other
   * type fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final CheckBox deleteCheckbox;

  @NonNull
  public final ImageView deleteProductButton;

  /**
   * A Guideline is a ConstraintLayout helper that positions other children. It is still required
   * here, so removing it from the layout breaks bind.
   */
  @NonNull
  public final Guideline guidelineDivision;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final TextView premiumPointsText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView productStatusText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView titleText;

  /**
   * Private; the only caller is bind, after every child has been found.
   */
  private ViewOrderProductBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authorText,
      @NonNull ImageView bgBlur, @NonNull CheckBox deleteCheckbox,
      @NonNull ImageView deleteProductButton, @NonNull Guideline guidelineDivision,
      @NonNull ImageView photoImageView, @NonNull TextView premiumPointsText,
      @NonNull TextView priceText, @NonNull TextView productStatusText,
      @NonNull TextView quantityText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.bgBlur = bgBlur;
    this.deleteCheckbox = deleteCheckbox;
    this.deleteProductButton = deleteProductButton;
    this.guidelineDivision = guidelineDivision;
    this.photoImageView = photoImageView;
    this.premiumPointsText = premiumPointsText;
    this.priceText = priceText;
    this.productStatusText = productStatusText;
    this.quantityText = quantityText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root. The parent, when given,
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.view_order_product, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the view that was missing.
      // With authorText present and bgBlur absent, the message names bgBlur and the nine later ids
      // are not checked.
      id = R.id.authorText;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.bgBlur;
      ImageView bgBlur = ViewBindings.findChildViewById(rootView, id);
      if (bgBlur == null) {
        break missingId;
      }

      id = R.id.deleteCheckbox;
      CheckBox deleteCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (deleteCheckbox == null) {
        break missingId;
      }

      id = R.id.deleteProductButton;
      ImageView deleteProductButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteProductButton == null) {
        break missingId;
      }

      id = R.id.guidelineDivision;
      // Looked up like any other child, so a Guideline id missing from the layout triggers the
      // same exception as a missing text view.
      Guideline guidelineDivision = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDivision == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.premiumPointsText;
      TextView premiumPointsText = ViewBindings.findChildViewById(rootView, id);
      if (premiumPointsText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.productStatusText;
      TextView productStatusText = ViewBindings.findChildViewById(rootView, id);
      if (productStatusText == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ViewOrderProductBinding((ConstraintLayout) rootView, authorText, bgBlur,
          deleteCheckbox, deleteProductButton, guidelineDivision, photoImageView, premiumPointsText,
          priceText, productStatusText, quantityText, titleText);
    }
    // getResourceName turns the int into package:type/entry so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
