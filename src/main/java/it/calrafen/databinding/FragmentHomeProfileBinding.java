/*
 * Gives typed access to the required views of the home profile layout, whose root is a
 * LinearLayout. inflate builds the tree from R.layout.fragment_home_profile and passes its root to
 * bind, which looks up thirteen ids in a fixed order. Seven results are stored as views. For the
 * other six, the found view is handed to the bind method of another binding class, and that nested
 * binding object is stored instead. A failed lookup or a throwing nested bind aborts the whole
 * call, so a returned binding has every field set.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/**
 * No field refers to the root itself; it is reached only through getRoot.
 */
public final class FragmentHomeProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersion;

  /**
   * A nested binding, not a view: bind builds it from the view found under R.id.assistanceView,
   * and the included views are reached through it.
   */
  @NonNull
  public final ViewProfileAssistanceBinding assistanceView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ViewHomeHeaderBinding headerOld;

  @NonNull
  public final ImageView headerRightButton;

  @NonNull
  public final RelativeLayout loginContainer;

  /**
   * Holds only the container view; this binding keeps no reference to any fragment placed inside
   * it.
   */
  @NonNull
  public final FragmentContainerView loginFragamenteContainer;

  @NonNull
  public final ViewProfileBinding profileContainer;

  @NonNull
  public final ViewProfileHeaderCollapseBinding profileHeaderCollapse;

  @NonNull
  public final ViewProfileHeaderExtendedBinding profileHeaderExtended;

  @NonNull
  public final ScrollView profileScroll;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final UnverifiedEmailAlertLayoutBinding unverifiedEmailLayoutHomeprofile;

  private FragmentHomeProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersion,
      @NonNull ViewProfileAssistanceBinding assistanceView, @NonNull ConstraintLayout header,
      @NonNull ViewHomeHeaderBinding headerOld, @NonNull ImageView headerRightButton,
      @NonNull RelativeLayout loginContainer,
      @NonNull FragmentContainerView loginFragamenteContainer,
      @NonNull ViewProfileBinding profileContainer,
      @NonNull ViewProfileHeaderCollapseBinding profileHeaderCollapse,
      @NonNull ViewProfileHeaderExtendedBinding profileHeaderExtended,
      @NonNull ScrollView profileScroll, @NonNull TextView titleText,
      @NonNull UnverifiedEmailAlertLayoutBinding unverifiedEmailLayoutHomeprofile) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.assistanceView = assistanceView;
    this.header = header;
    this.headerOld = headerOld;
    this.headerRightButton = headerRightButton;
    this.loginContainer = loginContainer;
    this.loginFragamenteContainer = loginFragamenteContainer;
    this.profileContainer = profileContainer;
    this.profileHeaderCollapse = profileHeaderCollapse;
    this.profileHeaderExtended = profileHeaderExtended;
    this.profileScroll = profileScroll;
    this.titleText = titleText;
    this.unverifiedEmailLayoutHomeprofile = unverifiedEmailLayoutHomeprofile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's root and not
    // parent, which bind requires; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_home_profile, parent, false);
    // Manual attach: a null parent with attachToParent true fails on addView, and a later failure
    // in bind leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, cast when the object is built, and must contain all thirteen
   * ids; a missing one throws NullPointerException naming the first absent id in lookup order.
   */
  @NonNull
  public static FragmentHomeProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appVersion;
      // Searches below the root and returns null on no match; id already holds R.id.appVersion for
      // the error path.
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.assistanceView;
      // Included layouts are found as plain View, since their own bind method supplies the typed
      // children.
      View assistanceView = ViewBindings.findChildViewById(rootView, id);
      if (assistanceView == null) {
        break missingId;
      }
      // Built as soon as its view is found, before the next lookup, so an exception from
      // ViewProfileAssistanceBinding.bind propagates unchanged and no later ids are checked.
      ViewProfileAssistanceBinding binding_assistanceView = ViewProfileAssistanceBinding.bind(assistanceView);

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The resource name is header_old while the field is headerOld; the error message uses the
      // resource name.
      id = R.id.header_old;
      View headerOld = ViewBindings.findChildViewById(rootView, id);
      if (headerOld == null) {
        break missingId;
      }
      ViewHomeHeaderBinding binding_headerOld = ViewHomeHeaderBinding.bind(headerOld);

      id = R.id.headerRightButton;
      ImageView headerRightButton = ViewBindings.findChildViewById(rootView, id);
      if (headerRightButton == null) {
        break missingId;
      }

      id = R.id.loginContainer;
      RelativeLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.loginFragamenteContainer;
      FragmentContainerView loginFragamenteContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginFragamenteContainer == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      View profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }
      ViewProfileBinding binding_profileContainer = ViewProfileBinding.bind(profileContainer);

      id = R.id.profileHeaderCollapse;
      View profileHeaderCollapse = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderCollapse == null) {
        break missingId;
      }
      ViewProfileHeaderCollapseBinding binding_profileHeaderCollapse = ViewProfileHeaderCollapseBinding.bind(profileHeaderCollapse);

      id = R.id.profileHeaderExtended;
      View profileHeaderExtended = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderExtended == null) {
        break missingId;
      }
      ViewProfileHeaderExtendedBinding binding_profileHeaderExtended = ViewProfileHeaderExtendedBinding.bind(profileHeaderExtended);

      id = R.id.profileScroll;
      ScrollView profileScroll = ViewBindings.findChildViewById(rootView, id);
      if (profileScroll == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.unverified_email_layout_homeprofile;
      View unverifiedEmailLayoutHomeprofile = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedEmailLayoutHomeprofile == null) {
        break missingId;
      }
      UnverifiedEmailAlertLayoutBinding binding_unverifiedEmailLayoutHomeprofile = UnverifiedEmailAlertLayoutBinding.bind(unverifiedEmailLayoutHomeprofile);

      // Every argument is non-null here; the six nested bindings are passed in place of the views
      // they were built from.
      return new FragmentHomeProfileBinding((LinearLayout) rootView, appVersion,
          binding_assistanceView, header, binding_headerOld, headerRightButton, loginContainer,
          loginFragamenteContainer, binding_profileContainer, binding_profileHeaderCollapse,
          binding_profileHeaderExtended, profileScroll, titleText,
          binding_unverifiedEmailLayoutHomeprofile);
    }
    // getResourceName gives the readable name, for example it.calrafen:id/header_old when that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
