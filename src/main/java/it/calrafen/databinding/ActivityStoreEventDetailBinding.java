/*
 * Collects eight required views of activity_store_event_detail, among them the event image with
 * its blurred background, the cancelled notice, the tabs, and the share and take-me-there buttons.
 * Inflation and binding follow one path: inflate builds the tree without attaching it, optionally
 * adds it to the parent, and hands the root to bind. bind checks the ids one by one and constructs
 * the binding only after every lookup succeeds, so no partly filled instance can exist.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ActivityStoreEventDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * A LinearLayout found under the root by id, distinct from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView eventCancelledTextView;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final ImageView eventImageBlurredBg;

  @NonNull
  public final TabLayout eventTabsLayout;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final Button takeMeThereButton;

  private ActivityStoreEventDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull LinearLayout buttonLayout, @NonNull TextView eventCancelledTextView, @NonNull ImageView eventImage, @NonNull ImageView eventImageBlurredBg, @NonNull TabLayout eventTabsLayout, @NonNull ImageView shareButton, @NonNull Button takeMeThereButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonLayout = buttonLayout;
    this.eventCancelledTextView = eventCancelledTextView;
    this.eventImage = eventImage;
    this.eventImageBlurredBg = eventImageBlurredBg;
    this.eventTabsLayout = eventTabsLayout;
    this.shareButton = shareButton;
    this.takeMeThereButton = takeMeThereButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, a combination that needs no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_event_detail, parent, false);
    // addView runs only when attaching was asked for; the inflater itself never attaches because
    // false is passed to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreEventDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and the first miss decides the message: with eventImage
    // and shareButton both absent, id equals R.id.eventImage at the break and that name is
    // reported.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.eventCancelledTextView;
      TextView eventCancelledTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventCancelledTextView == null) {
        break missingId;
      }

      id = R.id.eventImage;
      ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.eventImageBlurredBg;
      ImageView eventImageBlurredBg = ViewBindings.findChildViewById(rootView, id);
      if (eventImageBlurredBg == null) {
        break missingId;
      }

      id = R.id.eventTabsLayout;
      TabLayout eventTabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventTabsLayout == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.takeMeThereButton;
      Button takeMeThereButton = ViewBindings.findChildViewById(rootView, id);
      if (takeMeThereButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the eight children were already
      // confirmed non-null.
      return new ActivityStoreEventDetailBinding((LinearLayout) rootView, backButton, buttonLayout, eventCancelledTextView, eventImage, eventImageBlurredBg, eventTabsLayout, shareButton, takeMeThereButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so code
    // handling a missing view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
