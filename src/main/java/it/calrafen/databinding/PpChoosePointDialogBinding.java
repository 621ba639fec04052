/*
 * Binds the pp_choose_point_dialog layout: two EditText fields, a ProgressBar, a save Button and
 * two text views, plus the LinearLayout root. inflate creates the tree and hands it to bind. bind
 * looks up the six children in order and throws a NullPointerException naming the first absent id.
 * The root appears twice, privately as rootView and publicly as choosePpRootLayout, and both name
 * the same object.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class PpChoosePointDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, since bind fills it by casting the root rather than searching for
   * it.
   */
  @NonNull
  public final LinearLayout choosePpRootLayout;

  @NonNull
  public final TextView closeDialogPpChoose;

  @NonNull
  public final EditText nameSurnamePpChoose;

  @NonNull
  public final EditText phoneNumberPpChoose;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button savePpChoose;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this; rootView and choosePpRootLayout receive the same view.
   */
  private PpChoosePointDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout choosePpRootLayout, @NonNull TextView closeDialogPpChoose,
      @NonNull EditText nameSurnamePpChoose, @NonNull EditText phoneNumberPpChoose,
      @NonNull ProgressBar progress, @NonNull Button savePpChoose, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.choosePpRootLayout = choosePpRootLayout;
    this.closeDialogPpChoose = closeDialogPpChoose;
    this.nameSurnamePpChoose = nameSurnamePpChoose;
    this.phoneNumberPpChoose = phoneNumberPpChoose;
    this.progress = progress;
    this.savePpChoose = savePpChoose;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpChoosePointDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: container layout params are not applied and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpChoosePointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.pp_choose_point_dialog, parent, false);
    // A true attachToParent with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpChoosePointDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from rootView itself rather than looked up, so it can never be the missing view; if
      // the root is not a LinearLayout this cast throws ClassCastException before any child is
      // searched.
      LinearLayout choosePpRootLayout = (LinearLayout) rootView;

      // From here on id is set before each search, so a break reports the first of the six child
      // ids that was not found, with close_dialog_pp_choose checked first.
      id = R.id.close_dialog_pp_choose;
      TextView closeDialogPpChoose = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogPpChoose == null) {
        break missingId;
      }

      id = R.id.name_surname_pp_choose;
      EditText nameSurnamePpChoose = ViewBindings.findChildViewById(rootView, id);
      if (nameSurnamePpChoose == null) {
        break missingId;
      }

      id = R.id.phone_number_pp_choose;
      EditText phoneNumberPpChoose = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberPpChoose == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.save_pp_choose;
      Button savePpChoose = ViewBindings.findChildViewById(rootView, id);
      if (savePpChoose == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast again here; after the cast above succeeded this one cannot fail, and the
      // first two arguments are the same instance.
      return new PpChoosePointDialogBinding((LinearLayout) rootView, choosePpRootLayout,
          closeDialogPpChoose, nameSurnamePpChoose, phoneNumberPpChoose, progress, savePpChoose,
          titleText);
    }
    // Reached only through a break; getResourceName gives the readable name of the id left by the
    // failed lookup for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
