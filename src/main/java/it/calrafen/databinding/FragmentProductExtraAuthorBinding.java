/*
 * Gives typed access to the three labels of the fragment_product_extra_author layout:
 * lblAuthorLife, lblAuthorName and lblBiography. inflate builds the tree detached, attaches it by
 * hand when asked, then calls bind, which resolves each id in field order. The first id not found
 * ends the labelled block and is reported in a NullPointerException, so a binding is never built
 * with a missing view.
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

public final class FragmentProductExtraAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblAuthorLife;

  @NonNull
  public final TextView lblAuthorName;

  @NonNull
  public final TextView lblBiography;

  private FragmentProductExtraAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lblAuthorLife, @NonNull TextView lblAuthorName,
      @NonNull TextView lblBiography) {
    this.rootView = rootView;
    this.lblAuthorLife = lblAuthorLife;
    this.lblAuthorName = lblAuthorName;
    this.lblBiography = lblBiography;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductExtraAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductExtraAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null the inflater still uses it for the root's layout parameters. Attach
    // stays false here, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_product_extra_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductExtraAuthorBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.lblAuthorLife;
      TextView lblAuthorLife = ViewBindings.findChildViewById(rootView, id);
      if (lblAuthorLife == null) {
        break missingId;
      }

      id = R.id.lblAuthorName;
      TextView lblAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (lblAuthorName == null) {
        break missingId;
      }

      id = R.id.lblBiography;
      TextView lblBiography = ViewBindings.findChildViewById(rootView, id);
      if (lblBiography == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed; casting a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new FragmentProductExtraAuthorBinding((ConstraintLayout) rootView, lblAuthorLife,
          lblAuthorName, lblBiography);
    }
    // id holds the lookup that failed. For example, when lblAuthorLife exists but lblAuthorName
    // does not, lblAuthorName is named and lblBiography is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
