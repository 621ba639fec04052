/*
 * Binds the fragment_reviews layout into one object that cannot change. Its LinearLayout root
 * holds an empty-list text, a title, an unavailable-consents text, the reviews RecyclerView and an
 * included alert layout. The inflate methods create the view tree and pass it to bind. bind
 * resolves the four direct views and the included layout's view, then wraps that view in
 * UnverifiedEmailAlertLayoutBinding. It throws a NullPointerException naming the first ID it
 * cannot find.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listEmpty;

  @NonNull
  public final TextView myConsentsTitle;

  @NonNull
  public final RecyclerView reviewsList;

  @NonNull
  public final TextView unavailableConsents;

  /**
   * The included layout is exposed as its own binding, not as a plain View, so its inner views are
   * reached through this field.
   */
  @NonNull
  public final UnverifiedEmailAlertLayoutBinding unverifiedEmailLayoutReviewsprofile;

  private FragmentReviewsBinding(@NonNull LinearLayout rootView, @NonNull TextView listEmpty,
      @NonNull TextView myConsentsTitle, @NonNull RecyclerView reviewsList,
      @NonNull TextView unavailableConsents,
      @NonNull UnverifiedEmailAlertLayoutBinding unverifiedEmailLayoutReviewsprofile) {
    this.rootView = rootView;
    this.listEmpty = listEmpty;
    this.myConsentsTitle = myConsentsTitle;
    this.reviewsList = reviewsList;
    this.unavailableConsents = unavailableConsents;
    this.unverifiedEmailLayoutReviewsprofile = unverifiedEmailLayoutReviewsprofile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params and attaching by hand keeps root equal to the layout's
    // own top view, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    // When this is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.listEmpty;
      TextView listEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

      // These IDs mix camelCase and snake_case, while the field names are all camelCase. The ID to
      // match in the layout is the one on the R.id line, not the field name.
      id = R.id.my_consents_title;
      TextView myConsentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (myConsentsTitle == null) {
        break missingId;
      }

      id = R.id.reviewsList;
      RecyclerView reviewsList = ViewBindings.findChildViewById(rootView, id);
      if (reviewsList == null) {
        break missingId;
      }

      id = R.id.unavailable_consents;
      TextView unavailableConsents = ViewBindings.findChildViewById(rootView, id);
      if (unavailableConsents == null) {
        break missingId;
      }

      id = R.id.unverified_email_layout_reviewsprofile;
      View unverifiedEmailLayoutReviewsprofile = ViewBindings.findChildViewById(rootView, id);
      if (unverifiedEmailLayoutReviewsprofile == null) {
        break missingId;
      }
      // Only the presence of the included view is checked by this method. Any exception the nested
      // bind throws propagates unchanged and does not get this method's missing-view message.
      UnverifiedEmailAlertLayoutBinding binding_unverifiedEmailLayoutReviewsprofile = UnverifiedEmailAlertLayoutBinding.bind(unverifiedEmailLayoutReviewsprofile);

      // The root is cast, not looked up, so a layout whose top view is not a LinearLayout fails
      // here with ClassCastException.
      return new FragmentReviewsBinding((LinearLayout) rootView, listEmpty, myConsentsTitle,
          reviewsList, unavailableConsents, binding_unverifiedEmailLayoutReviewsprofile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
