/*
 * Gives typed access to a compact profile header under a LinearLayout root: a loyalty text, the
 * loyalty info container, a user image and a user name text. bind resolves those four ids in that
 * order and throws NullPointerException with the resource name of the first one missing. Otherwise
 * it stores the views in final fields. It reads the same ids as ViewProfileHeaderExtendedBinding
 * apart from helloUserNameText.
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

public final class ViewProfileHeaderCollapseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loyaltText;

  @NonNull
  public final LinearLayout loyaltyInfoView;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userNameText;

  private ViewProfileHeaderCollapseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loyaltText, @NonNull LinearLayout loyaltyInfoView,
      @NonNull ImageView userImage, @NonNull TextView userNameText) {
    this.rootView = rootView;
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
  public static ViewProfileHeaderCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileHeaderCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false. The root is added to parent by hand only when
    // attachToParent is true, so a null parent is allowed only with false.
    View root = inflater.inflate(R.layout.view_profile_header_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileHeaderCollapseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ids are tried in declaration order and id always holds the one being tried, so the exit
    // below sees the first missing id. For example, it names loyaltyInfoView when both it and
    // userImage are absent.
    missingId: {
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
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The root cast runs after the lookups, so a missing child is reported before a root of the
      // wrong class fails with ClassCastException.
      return new ViewProfileHeaderCollapseBinding((LinearLayout) rootView, loyaltText,
          loyaltyInfoView, userImage, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
