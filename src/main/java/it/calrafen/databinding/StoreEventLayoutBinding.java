/*
 * Binds one store_event_layout tree to fields for its title, date, time, cancelled notice, divider
 * and three images, one of them named as a details button. bind walks eight ids in a fixed order
 * and throws a NullPointerException naming the first missing one. Only when all eight are found
 * does it build the object. Both inflate overloads end in bind, so they fail the same way.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class StoreEventLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView storeEventCancelledTextview;

  @NonNull
  public final TextView storeEventDateText;

  /**
   * Declared as an ImageView, so Button-specific API is not available through this field.
   */
  @NonNull
  public final ImageView storeEventDetailsButton;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View storeEventDivider;

  @NonNull
  public final ImageView storeEventImage;

  @NonNull
  public final ImageView storeEventTimeIcon;

  @NonNull
  public final TextView storeEventTimeText;

  @NonNull
  public final TextView storeEventTitle;

  /**
   * Receives views that bind has already checked are non-null, and only copies the references.
   */
  private StoreEventLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView storeEventCancelledTextview, @NonNull TextView storeEventDateText,
      @NonNull ImageView storeEventDetailsButton, @NonNull View storeEventDivider,
      @NonNull ImageView storeEventImage, @NonNull ImageView storeEventTimeIcon,
      @NonNull TextView storeEventTimeText, @NonNull TextView storeEventTitle) {
    this.rootView = rootView;
    this.storeEventCancelledTextview = storeEventCancelledTextview;
    this.storeEventDateText = storeEventDateText;
    this.storeEventDetailsButton = storeEventDetailsButton;
    this.storeEventDivider = storeEventDivider;
    this.storeEventImage = storeEventImage;
    this.storeEventTimeIcon = storeEventTimeIcon;
    this.storeEventTimeText = storeEventTimeText;
    this.storeEventTitle = storeEventTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. That way inflate returns the layout
    // root itself, and bind gets the right view.
    View root = inflater.inflate(R.layout.store_event_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreEventLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed check jump straight to the error path, and id keeps the
    // last value assigned. For example, if store_event_time_icon is missing, the first five
    // lookups pass and the message names store_event_time_icon.
    missingId: {
      id = R.id.store_event_cancelled_textview;
      TextView storeEventCancelledTextview = ViewBindings.findChildViewById(rootView, id);
      if (storeEventCancelledTextview == null) {
        break missingId;
      }

      id = R.id.store_event_date_text;
      TextView storeEventDateText = ViewBindings.findChildViewById(rootView, id);
      if (storeEventDateText == null) {
        break missingId;
      }

      id = R.id.store_event_details_button;
      ImageView storeEventDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (storeEventDetailsButton == null) {
        break missingId;
      }

      id = R.id.store_event_divider;
      View storeEventDivider = ViewBindings.findChildViewById(rootView, id);
      if (storeEventDivider == null) {
        break missingId;
      }

      id = R.id.store_event_image;
      ImageView storeEventImage = ViewBindings.findChildViewById(rootView, id);
      if (storeEventImage == null) {
        break missingId;
      }

      id = R.id.store_event_time_icon;
      ImageView storeEventTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeEventTimeIcon == null) {
        break missingId;
      }

      id = R.id.store_event_time_text;
      TextView storeEventTimeText = ViewBindings.findChildViewById(rootView, id);
      if (storeEventTimeText == null) {
        break missingId;
      }

      id = R.id.store_event_title;
      TextView storeEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeEventTitle == null) {
        break missingId;
      }

      return new StoreEventLayoutBinding((ConstraintLayout) rootView, storeEventCancelledTextview,
          storeEventDateText, storeEventDetailsButton, storeEventDivider, storeEventImage,
          storeEventTimeIcon, storeEventTimeText, storeEventTitle);
    }
    // The id is turned into its resource name so the exception names a layout id rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
