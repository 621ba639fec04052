/*
 * Wraps the four clickable rows of a profile assistance layout so callers get them as typed
 * fields. Both inflate overloads end in bind. bind resolves assistanceButton, faqButton,
 * flyerButton and legalNoticesButton by id, in that order. It stops at the first one that is
 * absent and throws NullPointerException carrying that id's resource name. When all four exist, it
 * builds an immutable holder whose getRoot returns the LinearLayout root.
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

public final class ViewProfileAssistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout assistanceButton;

  @NonNull
  public final LinearLayout faqButton;

  @NonNull
  public final LinearLayout flyerButton;

  @NonNull
  public final LinearLayout legalNoticesButton;

  private ViewProfileAssistanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout assistanceButton, @NonNull LinearLayout faqButton,
      @NonNull LinearLayout flyerButton, @NonNull LinearLayout legalNoticesButton) {
    this.rootView = rootView;
    this.assistanceButton = assistanceButton;
    this.faqButton = faqButton;
    this.flyerButton = flyerButton;
    this.legalNoticesButton = legalNoticesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so parent only supplies layout params. Attaching is done
    // by hand below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.view_profile_assistance, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileAssistanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that came back
    // null. With faqButton and flyerButton both missing, the message names faqButton.
    missingId: {
      id = R.id.assistanceButton;
      LinearLayout assistanceButton = ViewBindings.findChildViewById(rootView, id);
      if (assistanceButton == null) {
        break missingId;
      }

      id = R.id.faqButton;
      LinearLayout faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.flyerButton;
      LinearLayout flyerButton = ViewBindings.findChildViewById(rootView, id);
      if (flyerButton == null) {
        break missingId;
      }

      id = R.id.legalNoticesButton;
      LinearLayout legalNoticesButton = ViewBindings.findChildViewById(rootView, id);
      if (legalNoticesButton == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, so a missing row is reported
      // before a non-LinearLayout root can fail with ClassCastException.
      return new ViewProfileAssistanceBinding((LinearLayout) rootView, assistanceButton, faqButton,
          flyerButton, legalNoticesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
