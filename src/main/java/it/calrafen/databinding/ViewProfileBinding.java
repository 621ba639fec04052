/*
 * Binds a profile screen whose LinearLayout root holds four sections, each wrapped by its own
 * binding class rather than exposed as a raw view. bind first casts the root. Then, for evidence,
 * card, my profile and order in turn, it finds the section's view by id and passes it straight to
 * that section's bind. The first section id that comes back null ends the lookups with a
 * NullPointerException naming it. The inflate overloads inflate the layout and reach the same
 * bind.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout profileLayout;

  /**
   * A section's views are reached through this nested binding, for example
   * viewEvidence.ordersButton.
   */
  @NonNull
  public final ViewProfileEvidenceBinding viewEvidence;

  @NonNull
  public final ViewProfileMycardBinding viewMyCard;

  @NonNull
  public final ViewProfileMyprofileBinding viewMyProfile;

  @NonNull
  public final ViewProfileOrderBinding viewProfileOrder;

  private ViewProfileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout profileLayout,
      @NonNull ViewProfileEvidenceBinding viewEvidence,
      @NonNull ViewProfileMycardBinding viewMyCard,
      @NonNull ViewProfileMyprofileBinding viewMyProfile,
      @NonNull ViewProfileOrderBinding viewProfileOrder) {
    this.rootView = rootView;
    this.profileLayout = profileLayout;
    this.viewEvidence = viewEvidence;
    this.viewMyCard = viewMyCard;
    this.viewMyProfile = viewMyProfile;
    this.viewProfileOrder = viewProfileOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false. Attaching happens by hand afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Unlike the lookups below, this cast comes first, so a root that is not a LinearLayout
      // fails with ClassCastException before any section is checked. profileLayout and getRoot()
      // then return the same object.
      LinearLayout profileLayout = (LinearLayout) rootView;

      id = R.id.viewEvidence;
      View viewEvidence = ViewBindings.findChildViewById(rootView, id);
      if (viewEvidence == null) {
        break missingId;
      }
      // Each nested bind runs right after its own lookup. If ViewProfileEvidenceBinding.bind
      // throws for a missing cardButton, the later sections are never looked up.
      ViewProfileEvidenceBinding binding_viewEvidence = ViewProfileEvidenceBinding.bind(viewEvidence);

      id = R.id.viewMyCard;
      View viewMyCard = ViewBindings.findChildViewById(rootView, id);
      if (viewMyCard == null) {
        break missingId;
      }
      ViewProfileMycardBinding binding_viewMyCard = ViewProfileMycardBinding.bind(viewMyCard);

      id = R.id.viewMyProfile;
      View viewMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewMyProfile == null) {
        break missingId;
      }
      ViewProfileMyprofileBinding binding_viewMyProfile = ViewProfileMyprofileBinding.bind(viewMyProfile);

      id = R.id.viewProfileOrder;
      View viewProfileOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileOrder == null) {
        break missingId;
      }
      ViewProfileOrderBinding binding_viewProfileOrder = ViewProfileOrderBinding.bind(viewProfileOrder);

      return new ViewProfileBinding((LinearLayout) rootView, profileLayout, binding_viewEvidence,
          binding_viewMyCard, binding_viewMyProfile, binding_viewProfileOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
