/*
 * Binds the giftcard_pager_item layout to typed fields: an ImageView found by ID and the
 * ConstraintLayout root. bind throws NullPointerException with the ImageView's ID when it is
 * absent. The inflate methods only create the root, attach it if asked, and hand it to bind.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class GiftcardPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftcardImageview;

  @NonNull
  public final ConstraintLayout root;

  private GiftcardPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView giftcardImageview, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.giftcardImageview = giftcardImageview;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftcardPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftcardPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added to parent
    // on the next line, so parent must then be non-null.
    View root = inflater.inflate(R.layout.giftcard_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftcardPagerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.giftcardImageview;
      ImageView giftcardImageview = ViewBindings.findChildViewById(rootView, id);
      if (giftcardImageview == null) {
        break missingId;
      }

      // The root field is the root view cast to ConstraintLayout, so root and getRoot() return the
      // same object; the cast runs only after the image lookup succeeds.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new GiftcardPagerItemBinding((ConstraintLayout) rootView, giftcardImageview, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
