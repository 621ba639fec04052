/*
 * Binds the fragment_payment_mode_list layout: two add buttons, two constraint groups, two
 * guidelines, a title and subtitle, a RecyclerView and an image. The inflate overloads inflate the
 * layout and delegate to bind, which looks up every required child under the given root and throws
 * on the first one it cannot find. The resulting object only stores references; it keeps no state
 * of its own beyond them. Any code that shows or hides the groups or fills the list works through
 * these public fields after binding succeeds.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentPaymentModeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddPaymentoMode;

  @NonNull
  public final Button btnAddPaymentoModeBottom;

  /**
   * A ConstraintLayout Group, so setting its visibility changes every view it references at once;
   * groupWalletList below works the same way.
   */
  @NonNull
  public final Group groupEmptyWallet;

  @NonNull
  public final Group groupWalletList;

  /**
   * Guidelines are layout anchors that are not drawn; they are bound like the other views, so
   * removing one from the layout breaks bind.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final TextView lblPaymentModeSubtitle;

  @NonNull
  public final TextView lblPaymentModeTitle;

  @NonNull
  public final RecyclerView rvWallet;

  @NonNull
  public final ImageView trademark;

  private FragmentPaymentModeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddPaymentoMode, @NonNull Button btnAddPaymentoModeBottom,
      @NonNull Group groupEmptyWallet, @NonNull Group groupWalletList, @NonNull Guideline guide,
      @NonNull Guideline guideCenter, @NonNull TextView lblPaymentModeSubtitle,
      @NonNull TextView lblPaymentModeTitle, @NonNull RecyclerView rvWallet,
      @NonNull ImageView trademark) {
    this.rootView = rootView;
    this.btnAddPaymentoMode = btnAddPaymentoMode;
    this.btnAddPaymentoModeBottom = btnAddPaymentoModeBottom;
    this.groupEmptyWallet = groupEmptyWallet;
    this.groupWalletList = groupWalletList;
    this.guide = guide;
    this.guideCenter = guideCenter;
    this.lblPaymentModeSubtitle = lblPaymentModeSubtitle;
    this.lblPaymentModeTitle = lblPaymentModeTitle;
    this.rvWallet = rvWallet;
    this.trademark = trademark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentModeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params, so the caller must attach it to a
    // container before it is laid out.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards gives the same tree as attaching
    // directly, but keeps the returned root equal to the inflated layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_payment_mode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentModeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip straight to the error path with id set; the
    // return inside is the only way out of the block on success.
    missingId: {
      Button btnAddPaymentoMode = ViewBindings.findChildViewById(rootView, R.id.btnAddPaymentoMode);
      if (btnAddPaymentoMode == null) {
        id = R.id.btnAddPaymentoMode;
        break missingId;
      }

      Button btnAddPaymentoModeBottom = ViewBindings.findChildViewById(rootView, R.id.btnAddPaymentoModeBottom);
      if (btnAddPaymentoModeBottom == null) {
        id = R.id.btnAddPaymentoModeBottom;
        break missingId;
      }

      // Groups and Guidelines are Views, so the same lookup finds them; a wrong declared type in
      // the layout would fail at the assignment, not at the null check.
      Group groupEmptyWallet = ViewBindings.findChildViewById(rootView, R.id.groupEmptyWallet);
      if (groupEmptyWallet == null) {
        id = R.id.groupEmptyWallet;
        break missingId;
      }

      Group groupWalletList = ViewBindings.findChildViewById(rootView, R.id.groupWalletList);
      if (groupWalletList == null) {
        id = R.id.groupWalletList;
        break missingId;
      }

      Guideline guide = ViewBindings.findChildViewById(rootView, R.id.guide);
      if (guide == null) {
        id = R.id.guide;
        break missingId;
      }

      Guideline guideCenter = ViewBindings.findChildViewById(rootView, R.id.guideCenter);
      if (guideCenter == null) {
        id = R.id.guideCenter;
        break missingId;
      }

      TextView lblPaymentModeSubtitle = ViewBindings.findChildViewById(rootView, R.id.lblPaymentModeSubtitle);
      if (lblPaymentModeSubtitle == null) {
        id = R.id.lblPaymentModeSubtitle;
        break missingId;
      }

      TextView lblPaymentModeTitle = ViewBindings.findChildViewById(rootView, R.id.lblPaymentModeTitle);
      if (lblPaymentModeTitle == null) {
        id = R.id.lblPaymentModeTitle;
        break missingId;
      }

      RecyclerView rvWallet = ViewBindings.findChildViewById(rootView, R.id.rvWallet);
      if (rvWallet == null) {
        id = R.id.rvWallet;
        break missingId;
      }

      ImageView trademark = ViewBindings.findChildViewById(rootView, R.id.trademark);
      if (trademark == null) {
        id = R.id.trademark;
        break missingId;
      }

      // Every one of the ten lookups must have succeeded to get here; the root is cast to
      // ConstraintLayout, which throws ClassCastException if the layout root has another type.
      return new FragmentPaymentModeListBinding((ConstraintLayout) rootView, btnAddPaymentoMode,
          btnAddPaymentoModeBottom, groupEmptyWallet, groupWalletList, guide, guideCenter,
          lblPaymentModeSubtitle, lblPaymentModeTitle, rvWallet, trademark);
    }
    // For example, if rvWallet is missing while all earlier views exist, id is R.id.rvWallet and
    // that id's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
