/*
 * Binds the add_to_cart_success_dialog layout, whose ConstraintLayout root must contain nine
 * views: two Buttons, an image view, five TextViews and a plain View. The inflate overloads build
 * the layout and pass its root to bind. bind looks up each child by id in a fixed order and builds
 * the binding only when all nine are present. Otherwise it throws, naming the first missing id.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class AddToCartSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnScan;

  /**
   * Found by id as a TextView, so the layout can use any TextView subclass for it.
   */
  @NonNull
  public final TextView homeButton;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView lblAddSuccess;

  /**
   * Typed as a plain View, so any view type with id separator satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvThanks;

  @NonNull
  public final TextView tvTitle;

  private AddToCartSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClose, @NonNull Button btnScan, @NonNull TextView homeButton,
      @NonNull AppCompatImageView ivClose, @NonNull TextView lblAddSuccess,
      @NonNull View separator, @NonNull TextView tvAuthor, @NonNull TextView tvThanks,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnScan = btnScan;
    this.homeButton = homeButton;
    this.ivClose = ivClose;
    this.lblAddSuccess = lblAddSuccess;
    this.separator = separator;
    this.tvAuthor = tvAuthor;
    this.tvThanks = tvThanks;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToCartSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToCartSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater. A true value
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.add_to_cart_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToCartSuccessDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is btn_close, btn_scan, homeButton, iv_close, lblAddSuccess, separator,
    // tv_author, tvThanks, tv_title. For example, if both tv_author and tv_title are absent, the
    // break happens at tv_author, and only that name appears in the message.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.homeButton;
      TextView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lblAddSuccess;
      TextView lblAddSuccess = ViewBindings.findChildViewById(rootView, id);
      if (lblAddSuccess == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvThanks;
      TextView tvThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvThanks == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after all nine lookups, so missing children are always reported before
      // a wrong root type.
      return new AddToCartSuccessDialogBinding((ConstraintLayout) rootView, btnClose, btnScan,
          homeButton, ivClose, lblAddSuccess, separator, tvAuthor, tvThanks, tvTitle);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into a readable name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
