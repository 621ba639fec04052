/*
 * Binds the fragment_data_profile layout: a heading, three data TextViews and four separators
 * under a ConstraintLayout root. inflate builds the tree and hands the root to bind, which looks
 * up all eight children in declaration order. The first id not found ends binding with a
 * NullPointerException naming that resource, so a returned binding never has a null field.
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

public final class FragmentDataProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblYourData;

  /**
   * Typed as plain View, so any view class under this id passes, and only its absence can fail the
   * lookup.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final TextView tvBornday;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  private FragmentDataProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lblYourData, @NonNull View separator1, @NonNull View separator2,
      @NonNull View separator3, @NonNull View separator4, @NonNull TextView tvBornday,
      @NonNull TextView tvEmail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.lblYourData = lblYourData;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.tvBornday = tvBornday;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the root is attached below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_data_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in field order: lblYourData, the four separators, then tvBornday, tvEmail and
    // tvName.
    missingId: {
      id = R.id.lblYourData;
      TextView lblYourData = ViewBindings.findChildViewById(rootView, id);
      if (lblYourData == null) {
        break missingId;
      }

      id = R.id.separator1;
      // No cast narrows this result below View, so unlike the TextView lookups this step cannot
      // throw ClassCastException.
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.tvBornday;
      // This assignment casts to TextView, so a view with this id of another class throws
      // ClassCastException instead of breaking out.
      TextView tvBornday = ViewBindings.findChildViewById(rootView, id);
      if (tvBornday == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentDataProfileBinding((ConstraintLayout) rootView, lblYourData, separator1,
          separator2, separator3, separator4, tvBornday, tvEmail, tvName);
    }
    // For example, if only separator3 is missing, id holds R.id.separator3 when the block breaks,
    // and the message ends in id/separator3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
