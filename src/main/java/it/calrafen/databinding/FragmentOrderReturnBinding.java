/*
 * Binds the views of the fragment_order_return layout under a LinearLayout root: an ImageView, a
 * Button, three text-input pairs, a NestedScrollView, a RecyclerView and a title TextView. inflate
 * produces the view tree and calls bind. bind finds each child by id in a fixed order and builds
 * the binding, or throws naming the first absent view. returnOrderLayout is not looked up but is
 * the root itself, so it and getRoot() refer to one object.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.calrafen.R;

public final class FragmentOrderReturnBinding implements ViewBinding {
  /**
   * Same object as the returnOrderLayout field; both are set from the one view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button doReturnButton;

  /**
   * Three TextInputEditText and TextInputLayout pairs follow, fullnameIban, iban and reason, each
   * edit text paired with the layout of the same prefix.
   */
  @NonNull
  public final TextInputEditText fullnameIbanEditText;

  @NonNull
  public final TextInputLayout fullnameIbanInputLayout;

  @NonNull
  public final TextInputEditText ibanEditText;

  @NonNull
  public final TextInputLayout ibanInputLayout;

  /**
   * A NestedScrollView found by the orderDetailLayout id among the root's descendants.
   */
  @NonNull
  public final NestedScrollView orderDetailLayout;

  @NonNull
  public final TextInputEditText reasonEditText;

  @NonNull
  public final TextInputLayout reasonInputLayout;

  /**
   * Not a separate child: bind assigns the root view here, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout returnOrderLayout;

  @NonNull
  public final RecyclerView returnProductsList;

  @NonNull
  public final TextView returnTitleText;

  private FragmentOrderReturnBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull Button doReturnButton, @NonNull TextInputEditText fullnameIbanEditText,
      @NonNull TextInputLayout fullnameIbanInputLayout, @NonNull TextInputEditText ibanEditText,
      @NonNull TextInputLayout ibanInputLayout, @NonNull NestedScrollView orderDetailLayout,
      @NonNull TextInputEditText reasonEditText, @NonNull TextInputLayout reasonInputLayout,
      @NonNull LinearLayout returnOrderLayout, @NonNull RecyclerView returnProductsList,
      @NonNull TextView returnTitleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.doReturnButton = doReturnButton;
    this.fullnameIbanEditText = fullnameIbanEditText;
    this.fullnameIbanInputLayout = fullnameIbanInputLayout;
    this.ibanEditText = ibanEditText;
    this.ibanInputLayout = ibanInputLayout;
    this.orderDetailLayout = orderDetailLayout;
    this.reasonEditText = reasonEditText;
    this.reasonInputLayout = reasonInputLayout;
    this.returnOrderLayout = returnOrderLayout;
    this.returnProductsList = returnProductsList;
    this.returnTitleText = returnTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller adds getRoot() to a container if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's own root is returned; the optional attach
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_order_return, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderReturnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.doReturnButton;
      Button doReturnButton = ViewBindings.findChildViewById(rootView, id);
      if (doReturnButton == null) {
        break missingId;
      }

      id = R.id.fullnameIbanEditText;
      TextInputEditText fullnameIbanEditText = ViewBindings.findChildViewById(rootView, id);
      if (fullnameIbanEditText == null) {
        break missingId;
      }

      id = R.id.fullnameIbanInputLayout;
      TextInputLayout fullnameIbanInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullnameIbanInputLayout == null) {
        break missingId;
      }

      id = R.id.ibanEditText;
      TextInputEditText ibanEditText = ViewBindings.findChildViewById(rootView, id);
      if (ibanEditText == null) {
        break missingId;
      }

      id = R.id.ibanInputLayout;
      TextInputLayout ibanInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ibanInputLayout == null) {
        break missingId;
      }

      id = R.id.orderDetailLayout;
      NestedScrollView orderDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailLayout == null) {
        break missingId;
      }

      id = R.id.reasonEditText;
      TextInputEditText reasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (reasonEditText == null) {
        break missingId;
      }

      id = R.id.reasonInputLayout;
      TextInputLayout reasonInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonInputLayout == null) {
        break missingId;
      }

      // Taken by casting the root instead of an id search, so no null check or id is needed; a
      // root that is not a LinearLayout throws ClassCastException here, before returnProductsList
      // is looked up.
      LinearLayout returnOrderLayout = (LinearLayout) rootView;

      id = R.id.returnProductsList;
      // Lookups resume after the cast; id again tracks the current view, so a missing
      // returnProductsList is reported by its own id.
      RecyclerView returnProductsList = ViewBindings.findChildViewById(rootView, id);
      if (returnProductsList == null) {
        break missingId;
      }

      id = R.id.returnTitleText;
      TextView returnTitleText = ViewBindings.findChildViewById(rootView, id);
      if (returnTitleText == null) {
        break missingId;
      }

      // The same rootView is passed twice: once as the private root, and once, already cast at
      // returnOrderLayout, as the public field.
      return new FragmentOrderReturnBinding((LinearLayout) rootView, backButton, doReturnButton,
          fullnameIbanEditText, fullnameIbanInputLayout, ibanEditText, ibanInputLayout,
          orderDetailLayout, reasonEditText, reasonInputLayout, returnOrderLayout, returnProductsList,
          returnTitleText);
    }
    // For example "it.calrafen:id/ibanEditText" when that is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; any later ones in the order stay unchecked until
    // this one exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
