/*
 * Binds the in-store welcome screen: twenty required children under a constraint root. They are a
 * back button, four action buttons, three dot images, two guidelines, a nested constraint
 * container, further images and welcome texts. inflate attaches according to the caller's flag and
 * hands the root to bind. bind resolves the ids one by one and either builds the binding or
 * throws, naming the first missing id. Every field is final, so a binding always points at the
 * view tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentInstoreWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageView blueDot1;

  @NonNull
  public final ImageView blueDot2;

  @NonNull
  public final ImageView blueDot3;

  @NonNull
  public final Button btnFind;

  /**
   * Guidelines only position other views and are not drawn, yet this one is still required:
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline btnGuid;

  @NonNull
  public final Button btnReceipts;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final Button btnWallet;

  /**
   * A nested ConstraintLayout found among the descendants. It is distinct from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Also a required Guideline, checked like any visible child.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgWelcome;

  @NonNull
  public final ImageView instoreLogo;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView lblWelcome;

  @NonNull
  public final TextView scanTitle;

  @NonNull
  public final TextView tvWelcomeMessage;

  @NonNull
  public final TextView tvWelcomeMessage1;

  @NonNull
  public final TextView tvWelcomeMessage2;

  /**
   * Takes twenty-one parameters in field order, and only bind calls it. Adding a view therefore
   * means changing the fields, this signature and the call in bind together.
   */
  private FragmentInstoreWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton back, @NonNull ImageView blueDot1, @NonNull ImageView blueDot2,
      @NonNull ImageView blueDot3, @NonNull Button btnFind, @NonNull Guideline btnGuid,
      @NonNull Button btnReceipts, @NonNull Button btnScan, @NonNull Button btnWallet,
      @NonNull ConstraintLayout container, @NonNull Guideline guide, @NonNull ImageView imageView3,
      @NonNull ImageView imgWelcome, @NonNull ImageView instoreLogo, @NonNull ImageView ivImage,
      @NonNull TextView lblWelcome, @NonNull TextView scanTitle,
      @NonNull TextView tvWelcomeMessage, @NonNull TextView tvWelcomeMessage1,
      @NonNull TextView tvWelcomeMessage2) {
    this.rootView = rootView;
    this.back = back;
    this.blueDot1 = blueDot1;
    this.blueDot2 = blueDot2;
    this.blueDot3 = blueDot3;
    this.btnFind = btnFind;
    this.btnGuid = btnGuid;
    this.btnReceipts = btnReceipts;
    this.btnScan = btnScan;
    this.btnWallet = btnWallet;
    this.container = container;
    this.guide = guide;
    this.imageView3 = imageView3;
    this.imgWelcome = imgWelcome;
    this.instoreLogo = instoreLogo;
    this.ivImage = ivImage;
    this.lblWelcome = lblWelcome;
    this.scanTitle = scanTitle;
    this.tvWelcomeMessage = tvWelcomeMessage;
    this.tvWelcomeMessage1 = tvWelcomeMessage1;
    this.tvWelcomeMessage2 = tvWelcomeMessage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstoreWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstoreWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from returning the parent instead of the layout root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_instore_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstoreWelcomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in the same order the constructor takes its arguments. A break at any step
      // skips every later lookup, so only the first absent id is ever reported.
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blueDot1;
      ImageView blueDot1 = ViewBindings.findChildViewById(rootView, id);
      if (blueDot1 == null) {
        break missingId;
      }

      id = R.id.blueDot2;
      ImageView blueDot2 = ViewBindings.findChildViewById(rootView, id);
      if (blueDot2 == null) {
        break missingId;
      }

      id = R.id.blueDot3;
      ImageView blueDot3 = ViewBindings.findChildViewById(rootView, id);
      if (blueDot3 == null) {
        break missingId;
      }

      id = R.id.btnFind;
      Button btnFind = ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.btnGuid;
      Guideline btnGuid = ViewBindings.findChildViewById(rootView, id);
      if (btnGuid == null) {
        break missingId;
      }

      id = R.id.btnReceipts;
      Button btnReceipts = ViewBindings.findChildViewById(rootView, id);
      if (btnReceipts == null) {
        break missingId;
      }

      id = R.id.btnScan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnWallet;
      Button btnWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnWallet == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The resource is img_welcome while the field is imgWelcome, and error messages use the
      // resource form.
      id = R.id.img_welcome;
      ImageView imgWelcome = ViewBindings.findChildViewById(rootView, id);
      if (imgWelcome == null) {
        break missingId;
      }

      id = R.id.instoreLogo;
      ImageView instoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (instoreLogo == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lblWelcome;
      TextView lblWelcome = ViewBindings.findChildViewById(rootView, id);
      if (lblWelcome == null) {
        break missingId;
      }

      id = R.id.scanTitle;
      TextView scanTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanTitle == null) {
        break missingId;
      }

      id = R.id.tvWelcomeMessage;
      TextView tvWelcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeMessage == null) {
        break missingId;
      }

      id = R.id.tvWelcomeMessage1;
      TextView tvWelcomeMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeMessage1 == null) {
        break missingId;
      }

      id = R.id.tvWelcomeMessage2;
      TextView tvWelcomeMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeMessage2 == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null. The cast of rootView throws
      // ClassCastException if that view is not a ConstraintLayout.
      return new FragmentInstoreWelcomeBinding((ConstraintLayout) rootView, back, blueDot1, blueDot2,
          blueDot3, btnFind, btnGuid, btnReceipts, btnScan, btnWallet, container, guide,
          imageView3, imgWelcome, instoreLogo, ivImage, lblWelcome, scanTitle, tvWelcomeMessage,
          tvWelcomeMessage1, tvWelcomeMessage2);
    }
    // Example: if every view through btnScan is found but btnWallet is missing, id is
    // R.id.btnWallet at this point and the message ends in id/btnWallet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
