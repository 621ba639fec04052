/*
 * Binds the fragment_wishes layout, a LinearLayout root holding an add button and a RecyclerView,
 * to typed fields. inflate creates the root and passes it to bind, which looks up the two children
 * by ID and throws with the name of the first one missing.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentWishesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final LinearLayout wishlistLayout;

  private FragmentWishesBinding(@NonNull LinearLayout rootView, @NonNull Button addButton,
      @NonNull RecyclerView cardList, @NonNull LinearLayout wishlistLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.cardList = cardList;
    this.wishlistLayout = wishlistLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view is left to the attachToParent
    // check, so bind sees the same root whether or not it was attached, and true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_wishes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.cardList;
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      // wishlistLayout is the root itself, so it is taken by casting rather than looked up; it and
      // getRoot() return the same view, and the cast throws ClassCastException if the root is not
      // a LinearLayout.
      LinearLayout wishlistLayout = (LinearLayout) rootView;

      return new FragmentWishesBinding((LinearLayout) rootView, addButton, cardList,
          wishlistLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
