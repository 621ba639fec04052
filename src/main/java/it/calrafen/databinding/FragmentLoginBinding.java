/*
 * Binds the inflated fragment_login layout to typed fields so callers reach each widget without
 * repeated id lookups. Both inflate overloads inflate the layout and pass the root to bind. bind
 * resolves every required child by id in a fixed order and hands them all to the private
 * constructor. The root must be a ConstraintLayout, and it is exposed both through getRoot and
 * through the loginFormBox-neighbouring loginLayout field, which hold the same object. The
 * loginFormBox child is wrapped in its own ViewLoginFormBinding, so its widgets are reached
 * through that nested object.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;

import it.calrafen.R;

/**
 * Holds one final reference per bound widget. Each is set once by the constructor that bind calls,
 * so a binding never changes after it is built.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind stores this same view in loginLayout as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageButton closeDeletedView;

  @NonNull
  public final TextView deletedText;

  @NonNull
  public final ConstraintLayout deletedView;

  @NonNull
  public final View deletedViewBg;

  @NonNull
  public final LoginButton facebookLoginButton;

  @NonNull
  public final ImageView fbButton;

  @NonNull
  public final ImageView calrafenLogo;

  @NonNull
  public final ImageView googleButton;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Nested binding built by ViewLoginFormBinding.bind on the child found under the loginFormBox
   * id. Its widgets are reached as fields of this object, not directly on this class.
   */
  @NonNull
  public final ViewLoginFormBinding loginFormBox;

  @NonNull
  public final RelativeLayout loginFormContainer;

  @NonNull
  public final TextView loginLabel;

  /**
   * Same object as rootView, not a separate child: bind casts the root instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final LinearLayout noAccountLayout;

  @NonNull
  public final ImageView paypalButton;

  @NonNull
  public final TextView registerButton;

  @NonNull
  public final TextView registerLabel;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, which passes each view only after its lookup has
   * succeeded. Many parameters share a type (TextView, ImageView, ConstraintLayout), so a swapped
   * argument order in bind would still compile and silently bind the wrong widgets.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageButton closeDeletedView, @NonNull TextView deletedText,
      @NonNull ConstraintLayout deletedView, @NonNull View deletedViewBg,
      @NonNull LoginButton facebookLoginButton, @NonNull ImageView fbButton,
      @NonNull ImageView calrafenLogo, @NonNull ImageView googleButton,
      @NonNull Guideline guidelineBottom, @NonNull ConstraintLayout header,
      @NonNull ViewLoginFormBinding loginFormBox, @NonNull RelativeLayout loginFormContainer,
      @NonNull TextView loginLabel, @NonNull ConstraintLayout loginLayout,
      @NonNull LinearLayout noAccountLayout, @NonNull ImageView paypalButton,
      @NonNull TextView registerButton, @NonNull TextView registerLabel,
      @NonNull TextView textView5, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeDeletedView = closeDeletedView;
    this.deletedText = deletedText;
    this.deletedView = deletedView;
    this.deletedViewBg = deletedViewBg;
    this.facebookLoginButton = facebookLoginButton;
    this.fbButton = fbButton;
    this.calrafenLogo = calrafenLogo;
    this.googleButton = googleButton;
    this.guidelineBottom = guidelineBottom;
    this.header = header;
    this.loginFormBox = loginFormBox;
    this.loginFormContainer = loginFormContainer;
    this.loginLabel = loginLabel;
    this.loginLayout = loginLayout;
    this.noAccountLayout = noAccountLayout;
    this.paypalButton = paypalButton;
    this.registerButton = registerButton;
    this.registerLabel = registerLabel;
    this.textView5 = textView5;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached.
   * The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and then calls addView itself. This way parent only
   * supplies layout params during inflation, and attaching happens after the view exists. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so in the attached case getRoot() is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout whose descendants carry every id looked up below.
   * If one is absent, a NullPointerException names the first id that was not found, and later ids
   * are not checked.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming exactly the
    // view that failed. The code after this block runs only on failure, because success returns
    // from inside it.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeDeletedView;
      ImageButton closeDeletedView = ViewBindings.findChildViewById(rootView, id);
      if (closeDeletedView == null) {
        break missingId;
      }

      id = R.id.deletedText;
      TextView deletedText = ViewBindings.findChildViewById(rootView, id);
      if (deletedText == null) {
        break missingId;
      }

      id = R.id.deletedView;
      ConstraintLayout deletedView = ViewBindings.findChildViewById(rootView, id);
      if (deletedView == null) {
        break missingId;
      }

      id = R.id.deletedViewBg;
      View deletedViewBg = ViewBindings.findChildViewById(rootView, id);
      if (deletedViewBg == null) {
        break missingId;
      }

      id = R.id.facebookLoginButton;
      LoginButton facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginButton == null) {
        break missingId;
      }

      id = R.id.fbButton;
      ImageView fbButton = ViewBindings.findChildViewById(rootView, id);
      if (fbButton == null) {
        break missingId;
      }

      id = R.id.calrafen_logo;
      ImageView calrafenLogo = ViewBindings.findChildViewById(rootView, id);
      if (calrafenLogo == null) {
        break missingId;
      }

      id = R.id.googleButton;
      ImageView googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Found as a plain View and then wrapped by ViewLoginFormBinding.bind, which receives this
      // child as its own root.
      id = R.id.loginFormBox;
      View loginFormBox = ViewBindings.findChildViewById(rootView, id);
      if (loginFormBox == null) {
        break missingId;
      }
      ViewLoginFormBinding binding_loginFormBox = ViewLoginFormBinding.bind(loginFormBox);

      id = R.id.loginFormContainer;
      RelativeLayout loginFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginFormContainer == null) {
        break missingId;
      }

      id = R.id.loginLabel;
      TextView loginLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginLabel == null) {
        break missingId;
      }

      // The root itself is not searched by id; it is cast directly. This step leaves id unchanged,
      // so a later failure still reports the right view. A ViewGroup root of another type passes
      // the earlier lookups and then throws ClassCastException here.
      ConstraintLayout loginLayout = (ConstraintLayout) rootView;

      id = R.id.noAccountLayout;
      LinearLayout noAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAccountLayout == null) {
        break missingId;
      }

      id = R.id.paypalButton;
      ImageView paypalButton = ViewBindings.findChildViewById(rootView, id);
      if (paypalButton == null) {
        break missingId;
      }

      id = R.id.registerButton;
      TextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.registerLabel;
      TextView registerLabel = ViewBindings.findChildViewById(rootView, id);
      if (registerLabel == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentLoginBinding((ConstraintLayout) rootView, closeButton, closeDeletedView,
          deletedText, deletedView, deletedViewBg, facebookLoginButton, fbButton, calrafenLogo,
          googleButton, guidelineBottom, header, binding_loginFormBox, loginFormContainer,
          loginLabel, loginLayout, noAccountLayout, paypalButton, registerButton, registerLabel,
          textView5, titleText);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a missing titleText yields "Missing required view with ID: " followed by a name
    // ending in ":id/titleText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
