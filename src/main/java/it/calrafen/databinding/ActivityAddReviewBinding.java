/*
 * Binds the views of the activity_add_review layout to typed fields: twelve views made up of text
 * views, image views, three edit texts and a rating bar. inflate inflates the layout and hands its
 * root to bind. bind looks the ids up one after another and builds the binding only when all
 * twelve are found; otherwise it throws, naming the first missing id.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ActivityAddReviewBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts whatever view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addReviewTitle;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView bgBlur;

  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final TextView insertButton;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final TextView tooltip;

  @NonNull
  public final EditText usernameEditText;

  private ActivityAddReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView addReviewTitle, @NonNull ImageView backButton, @NonNull ImageView bgBlur, @NonNull TextView bookAuthor, @NonNull TextView bookTitle, @NonNull EditText contentEditText, @NonNull TextView insertButton, @NonNull ImageView productImage, @NonNull RatingBar ratingBar, @NonNull EditText titleEditText, @NonNull TextView tooltip, @NonNull EditText usernameEditText) {
    this.rootView = rootView;
    this.addReviewTitle = addReviewTitle;
    this.backButton = backButton;
    this.bgBlur = bgBlur;
    this.bookAuthor = bookAuthor;
    this.bookTitle = bookTitle;
    this.contentEditText = contentEditText;
    this.insertButton = insertButton;
    this.productImage = productImage;
    this.ratingBar = ratingBar;
    this.titleEditText = titleEditText;
    this.tooltip = tooltip;
    this.usernameEditText = usernameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater, so parent only supplies layout params;
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_add_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddReviewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Labelled block: each break skips the constructor and falls through to the exception after
    // the block.
    missingId: {
      id = R.id.addReviewTitle;
      // Lookups run in declaration order, and the first null stops the rest.
      TextView addReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (addReviewTitle == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bgBlur;
      ImageView bgBlur = ViewBindings.findChildViewById(rootView, id);
      if (bgBlur == null) {
        break missingId;
      }

      id = R.id.bookAuthor;
      TextView bookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthor == null) {
        break missingId;
      }

      id = R.id.bookTitle;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.contentEditText;
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.insertButton;
      TextView insertButton = ViewBindings.findChildViewById(rootView, id);
      if (insertButton == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.titleEditText;
      EditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.tooltip;
      TextView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.usernameEditText;
      EditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast fails if the root is not a
      // LinearLayout.
      return new ActivityAddReviewBinding((LinearLayout) rootView, addReviewTitle, backButton, bgBlur, bookAuthor, bookTitle, contentEditText, insertButton, productImage, ratingBar, titleEditText, tooltip, usernameEditText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
