/*
 * Gives typed access to the larger profile header. It adds a greeting text, helloUserNameText, to
 * the loyalty text, loyalty info container, user image and user name text also read by
 * ViewProfileHeaderCollapseBinding. bind looks up the five ids in that order and builds the holder
 * only when every one is found; otherwise it throws NullPointerException naming the first missing
 * id. Both inflate overloads inflate the layout and then call bind on its root.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewProfileHeaderExtendedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView helloUserNameText;

  @NonNull
  public final TextView loyaltText;

  @NonNull
  public final LinearLayout loyaltyInfoView;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userNameText;

  private ViewProfileHeaderExtendedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView helloUserNameText, @NonNull TextView loyaltText,
      @NonNull LinearLayout loyaltyInfoView, @NonNull ImageView userImage,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.helloUserNameText = helloUserNameText;
    this.loyaltText = loyaltText;
    this.loyaltyInfoView = loyaltyInfoView;
    this.userImage = userImage;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileHeaderExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileHeaderExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, which only borrows parent for layout params.
    // attachToParent is honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_profile_header_extended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileHeaderExtendedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The greeting is looked up first, so a layout missing it fails on helloUserNameText even
      // when later views are also absent.
      id = R.id.helloUserNameText;
      TextView helloUserNameText = ViewBindings.findChildViewById(rootView, id);
      if (helloUserNameText == null) {
        break missingId;
      }

      id = R.id.loyaltText;
      TextView loyaltText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltText == null) {
        break missingId;
      }

      id = R.id.loyaltyInfoView;
      LinearLayout loyaltyInfoView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyInfoView == null) {
        break missingId;
      }

      id = R.id.userImage;
      // Assigning to ImageView checks the found view's class. A view with this id of another type
      // throws ClassCastException instead of breaking out.
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // rootView is cast only here, after all five lookups have succeeded.
      return new ViewProfileHeaderExtendedBinding((LinearLayout) rootView, helloUserNameText,
          loyaltText, loyaltyInfoView, userImage, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
