/*
 * Binds the bookseller-review layout, a LinearLayout root with title, author, store and abstract
 * texts, a back ImageView and a NestedScrollView, to typed fields. inflate creates the tree and
 * calls bind, which finds each view by id and either builds the binding with all of them or
 * throws, naming the first one missing.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentBooksellerReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abstractText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final NestedScrollView scrollReview;

  @NonNull
  public final TextView storeText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views as bind found them; nothing is validated here.
   */
  private FragmentBooksellerReviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView abstractText, @NonNull TextView authorText, @NonNull ImageView backButton,
      @NonNull NestedScrollView scrollReview, @NonNull TextView storeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.abstractText = abstractText;
    this.authorText = authorText;
    this.backButton = backButton;
    this.scrollReview = scrollReview;
    this.storeText = storeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBooksellerReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBooksellerReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its LayoutParams, but the inflater never attaches the root; attaching happens
    // only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bookseller_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBooksellerReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error below can name it.
    int id;
    missingId: {
      // The order here is abstractText, authorText, backButton, scrollReview, storeText,
      // titleText; if both backButton and titleText are absent, the error names backButton.
      id = R.id.abstractText;
      TextView abstractText = ViewBindings.findChildViewById(rootView, id);
      if (abstractText == null) {
        break missingId;
      }

      id = R.id.authorText;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.scrollReview;
      NestedScrollView scrollReview = ViewBindings.findChildViewById(rootView, id);
      if (scrollReview == null) {
        break missingId;
      }

      id = R.id.storeText;
      TextView storeText = ViewBindings.findChildViewById(rootView, id);
      if (storeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another class passes every lookup
      // and then fails with ClassCastException.
      return new FragmentBooksellerReviewBinding((LinearLayout) rootView, abstractText, authorText,
          backButton, scrollReview, storeText, titleText);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
