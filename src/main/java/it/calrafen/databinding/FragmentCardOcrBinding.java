/*
 * Binds the card-OCR layout to typed fields: a ConstraintLayout root holding a camera PreviewView,
 * photo and confirm buttons, a close ImageButton, a full-size ImageView, two text views, two
 * guidelines and plain background views. inflate creates the tree from R.layout.fragment_card_ocr
 * and calls bind. bind looks up each view by id in order and builds the binding only when all are
 * found, otherwise it throws with the first missing id's name.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentCardOcrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class under this id passes; bind checks only that it
   * exists. The same holds for bgTop and doneBg.
   */
  @NonNull
  public final View bgBottom;

  @NonNull
  public final View bgTop;

  /**
   * Comes from androidx.camera; bind only requires that it exists, and nothing here starts a
   * camera stream on it.
   */
  @NonNull
  public final PreviewView cameraPreviewView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final View doneBg;

  @NonNull
  public final Button getPhotoButton;

  /**
   * lineBottom and lineTop are Guidelines, zero-size ConstraintLayout helpers, yet bind demands
   * them like any visible view.
   */
  @NonNull
  public final Guideline lineBottom;

  @NonNull
  public final Guideline lineTop;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView photoFull;

  @NonNull
  public final TextView title;

  /**
   * Takes the views in the order bind found them and keeps each one in a final field.
   */
  private FragmentCardOcrBinding(@NonNull ConstraintLayout rootView, @NonNull View bgBottom,
      @NonNull View bgTop, @NonNull PreviewView cameraPreviewView,
      @NonNull ImageButton closeButton, @NonNull Button confirmButton, @NonNull View doneBg,
      @NonNull Button getPhotoButton, @NonNull Guideline lineBottom, @NonNull Guideline lineTop,
      @NonNull TextView number, @NonNull ImageView photoFull, @NonNull TextView title) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.bgTop = bgTop;
    this.cameraPreviewView = cameraPreviewView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.doneBg = doneBg;
    this.getPhotoButton = getPhotoButton;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.number = number;
    this.photoFull = photoFull;
    this.title = title;
  }

  /**
   * ConstraintLayout here because bind casts the root to that class; unlike the booking and cart
   * bindings, no public field holds the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardOcrBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the XML root's layout params are not applied and the tree is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; attaching happens only through addView, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_card_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardOcrBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error below can name it.
    int id;
    missingId: {
      // If cameraPreviewView and title are both absent, id stays R.id.cameraPreviewView at the
      // break, so that view is the one named.
      id = R.id.bgBottom;
      // Searches below rootView for the id; a match of another class throws ClassCastException on
      // assignment instead of breaking out.
      View bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.bgTop;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.cameraPreviewView;
      PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.doneBg;
      View doneBg = ViewBindings.findChildViewById(rootView, id);
      if (doneBg == null) {
        break missingId;
      }

      id = R.id.getPhotoButton;
      Button getPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (getPhotoButton == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      Guideline lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTop;
      Guideline lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.photoFull;
      ImageView photoFull = ViewBindings.findChildViewById(rootView, id);
      if (photoFull == null) {
        break missingId;
      }

      // title is the last check, so passing it means every lookup above found its view.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentCardOcrBinding((ConstraintLayout) rootView, bgBottom, bgTop,
          cameraPreviewView, closeButton, confirmButton, doneBg, getPhotoButton, lineBottom, lineTop,
          number, photoFull, title);
    }
    // Reached only through a break; getResourceName turns the id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
