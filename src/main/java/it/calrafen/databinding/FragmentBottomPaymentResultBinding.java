/*
 * Binds the fragment_bottom_payment_result layout, whose root is a CardView, to two Buttons, a
 * Guideline and a Group. inflate creates the tree, optionally adds it to a parent, and delegates
 * to bind. bind resolves the four views in declaration order and either returns a fully populated
 * binding or throws a NullPointerException naming the first view it could not find.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentBottomPaymentResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btEnd;

  @NonNull
  public final Button btnReceipt;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final Group subtotalGroup;

  private FragmentBottomPaymentResultBinding(@NonNull CardView rootView, @NonNull Button btEnd,
      @NonNull Button btnReceipt, @NonNull Guideline guide, @NonNull Group subtotalGroup) {
    this.rootView = rootView;
    this.btEnd = btEnd;
    this.btnReceipt = btnReceipt;
    this.guide = guide;
    this.subtotalGroup = subtotalGroup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that this method, not the inflater, decides whether to add the
    // root, based on attachToParent.
    View root = inflater.inflate(R.layout.fragment_bottom_payment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomPaymentResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The order is btEnd, btnReceipt, guide, subtotalGroup; if both buttons are missing, only
    // btEnd appears in the error.
    missingId: {
      id = R.id.btEnd;
      // Each lookup is cast on assignment, so a view found under this id that is not a Button
      // throws ClassCastException.
      Button btEnd = ViewBindings.findChildViewById(rootView, id);
      if (btEnd == null) {
        break missingId;
      }

      id = R.id.btnReceipt;
      Button btnReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnReceipt == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.subtotalGroup;
      Group subtotalGroup = ViewBindings.findChildViewById(rootView, id);
      if (subtotalGroup == null) {
        break missingId;
      }

      // The root is cast to CardView, so this layout's top element must be a CardView or its
      // subclass.
      return new FragmentBottomPaymentResultBinding((CardView) rootView, btEnd, btnReceipt, guide,
          subtotalGroup);
    }
    // The name comes from the id that caused the break, in the form package:id/entry, for example
    // ending in id/subtotalGroup when only the group is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
