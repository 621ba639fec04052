/*
 * Wraps the argento layout, whose root is a LinearLayout, and keeps typed references to its
 * buttons and the expAllLayout container. Both inflate methods funnel into bind. bind looks up
 * each child by id and stops at the first one that is missing, throwing an exception that names
 * it. The argentoLayout field is not looked up: it is the root view itself, so getRoot and
 * argentoLayout return the same object.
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

public final class ViewFidelityArgentoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView argentoFAQButton;

  @NonNull
  public final LinearLayout argentoLayout;

  @NonNull
  public final TextView argentoRulesButton;

  @NonNull
  public final TextView argentoShowAdvantageButton;

  @NonNull
  public final TextView bronzoShowGiftCardButton;

  @NonNull
  public final LinearLayout expAllLayout;

  private ViewFidelityArgentoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView argentoFAQButton, @NonNull LinearLayout argentoLayout,
      @NonNull TextView argentoRulesButton, @NonNull TextView argentoShowAdvantageButton,
      @NonNull TextView bronzoShowGiftCardButton, @NonNull LinearLayout expAllLayout) {
    this.rootView = rootView;
    this.argentoFAQButton = argentoFAQButton;
    this.argentoLayout = argentoLayout;
    this.argentoRulesButton = argentoRulesButton;
    this.argentoShowAdvantageButton = argentoShowAdvantageButton;
    this.bronzoShowGiftCardButton = bronzoShowGiftCardButton;
    this.expAllLayout = expAllLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFidelityArgentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFidelityArgentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams. Attaching happens below, and a true
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.view_fidelity_argento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFidelityArgentoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // id is set before each lookup, so after a break it holds the failing id that the code below
    // reports.
    missingId: {
      id = R.id.argentoFAQButton;
      TextView argentoFAQButton = ViewBindings.findChildViewById(rootView, id);
      if (argentoFAQButton == null) {
        break missingId;
      }

      // Taken from the root by a cast, because findChildViewById never matches the root itself.
      // The cast sits between lookups, so a root that is not a LinearLayout throws a
      // ClassCastException before the remaining ids are checked.
      LinearLayout argentoLayout = (LinearLayout) rootView;

      id = R.id.argentoRulesButton;
      TextView argentoRulesButton = ViewBindings.findChildViewById(rootView, id);
      if (argentoRulesButton == null) {
        break missingId;
      }

      id = R.id.argentoShowAdvantageButton;
      TextView argentoShowAdvantageButton = ViewBindings.findChildViewById(rootView, id);
      if (argentoShowAdvantageButton == null) {
        break missingId;
      }

      id = R.id.bronzoShowGiftCardButton;
      TextView bronzoShowGiftCardButton = ViewBindings.findChildViewById(rootView, id);
      if (bronzoShowGiftCardButton == null) {
        break missingId;
      }

      id = R.id.expAllLayout;
      LinearLayout expAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (expAllLayout == null) {
        break missingId;
      }

      return new ViewFidelityArgentoBinding((LinearLayout) rootView, argentoFAQButton, argentoLayout,
          argentoRulesButton, argentoShowAdvantageButton, bronzoShowGiftCardButton, expAllLayout);
    }
    // Runs only when a lookup broke out of the block. It turns the stored id into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
