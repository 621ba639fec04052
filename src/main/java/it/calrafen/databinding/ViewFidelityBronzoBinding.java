/*
 * Wraps the bronzo layout, whose root is a LinearLayout, with typed references to its three
 * buttons and the expAllLayout container. The inflate methods create the view and hand it to bind.
 * bind resolves each child by id, in a fixed order, and throws on the first one absent.
 * bronzoLayout is the root itself, so it and getRoot refer to one object.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ViewFidelityBronzoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bronzoFAQButton;

  @NonNull
  public final LinearLayout bronzoLayout;

  @NonNull
  public final TextView bronzoRulesButton;

  @NonNull
  public final TextView bronzoShowAdvantageButton;

  @NonNull
  public final LinearLayout expAllLayout;

  private ViewFidelityBronzoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bronzoFAQButton, @NonNull LinearLayout bronzoLayout,
      @NonNull TextView bronzoRulesButton, @NonNull TextView bronzoShowAdvantageButton,
      @NonNull LinearLayout expAllLayout) {
    this.rootView = rootView;
    this.bronzoFAQButton = bronzoFAQButton;
    this.bronzoLayout = bronzoLayout;
    this.bronzoRulesButton = bronzoRulesButton;
    this.bronzoShowAdvantageButton = bronzoShowAdvantageButton;
    this.expAllLayout = expAllLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFidelityBronzoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFidelityBronzoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent by hand when asked, so the return value is
    // the new root. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.view_fidelity_bronzo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFidelityBronzoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // On success the block returns; falling out of it means id holds the first missing child.
    missingId: {
      id = R.id.bronzoFAQButton;
      TextView bronzoFAQButton = ViewBindings.findChildViewById(rootView, id);
      if (bronzoFAQButton == null) {
        break missingId;
      }

      // The cast happens after the FAQ button is found and before the other lookups. A root of the
      // wrong type therefore fails here with a ClassCastException.
      LinearLayout bronzoLayout = (LinearLayout) rootView;

      id = R.id.bronzoRulesButton;
      TextView bronzoRulesButton = ViewBindings.findChildViewById(rootView, id);
      if (bronzoRulesButton == null) {
        break missingId;
      }

      id = R.id.bronzoShowAdvantageButton;
      TextView bronzoShowAdvantageButton = ViewBindings.findChildViewById(rootView, id);
      if (bronzoShowAdvantageButton == null) {
        break missingId;
      }

      id = R.id.expAllLayout;
      LinearLayout expAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (expAllLayout == null) {
        break missingId;
      }

      return new ViewFidelityBronzoBinding((LinearLayout) rootView, bronzoFAQButton, bronzoLayout,
          bronzoRulesButton, bronzoShowAdvantageButton, expAllLayout);
    }
    // Resolves the failing id to its resource name and reports it in an unchecked exception that
    // also propagates out of inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
