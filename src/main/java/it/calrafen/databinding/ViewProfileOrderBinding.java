/*
 * Binds the view_profile_order layout, whose root is a CardView, to typed fields for four icons,
 * four texts, and an inner ConstraintLayout. The inflate methods create the tree and pass it to
 * bind. bind resolves each child by id and exposes the root twice, as rootView through getRoot and
 * as the public orderLayout field. Any child missing from the layout makes bind throw instead of
 * returning a partial binding.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * Every public field is final and non-null once construction finishes, because bind checks each
 * reference before calling the constructor.
 */
public final class ViewProfileOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView orderArrowIcon;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final ImageView orderIconOld;

  /**
   * The same object as the private rootView. Both are set from the single root passed to bind.
   */
  @NonNull
  public final CardView orderLayout;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final ConstraintLayout orderWidget;

  /**
   * Receives the root twice, as rootView and as orderLayout, and stores both references unchanged.
   */
  private ViewProfileOrderBinding(@NonNull CardView rootView, @NonNull ImageView arrow,
      @NonNull ImageView orderArrowIcon, @NonNull ImageView orderIcon,
      @NonNull ImageView orderIconOld, @NonNull CardView orderLayout,
      @NonNull TextView orderNumber, @NonNull TextView orderNumberText,
      @NonNull TextView orderStatus, @NonNull TextView orderStatusText,
      @NonNull ConstraintLayout orderWidget) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.orderArrowIcon = orderArrowIcon;
    this.orderIcon = orderIcon;
    this.orderIconOld = orderIconOld;
    this.orderLayout = orderLayout;
    this.orderNumber = orderNumber;
    this.orderNumberText = orderNumberText;
    this.orderStatus = orderStatus;
    this.orderStatusText = orderStatusText;
    this.orderWidget = orderWidget;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root, the same instance that orderLayout holds.
    return rootView;
  }

  @NonNull
  public static ViewProfileOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the CardView root gets no parent LayoutParams until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams here. Attaching happens only through the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_profile_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id on the first
    // child that could not be found.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.orderArrowIcon;
      ImageView orderArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderArrowIcon == null) {
        break missingId;
      }

      id = R.id.orderIcon;
      ImageView orderIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderIcon == null) {
        break missingId;
      }

      id = R.id.orderIconOld;
      ImageView orderIconOld = ViewBindings.findChildViewById(rootView, id);
      if (orderIconOld == null) {
        break missingId;
      }

      // The root is not looked up by id. It is taken by casting rootView, so this step cannot fail
      // for a missing view, but it throws ClassCastException if the root is not a CardView.
      CardView orderLayout = (CardView) rootView;

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderNumberText;
      TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.orderStatusText;
      TextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
        break missingId;
      }

      // Last lookup. If orderWidget alone is missing, the eight views found so far are discarded
      // and the message names orderWidget.
      id = R.id.orderWidget;
      ConstraintLayout orderWidget = ViewBindings.findChildViewById(rootView, id);
      if (orderWidget == null) {
        break missingId;
      }

      // The root is cast to CardView a second time here, for the private rootView field.
      return new ViewProfileOrderBinding((CardView) rootView, arrow, orderArrowIcon, orderIcon,
          orderIconOld, orderLayout, orderNumber, orderNumberText, orderStatus, orderStatusText,
          orderWidget);
    }
    // Resolves the recorded id to its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
