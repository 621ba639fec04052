/*
 * Gives typed access to the four children of the R.layout.view_search_card layout, whose root is a
 * ConstraintLayout. The inflate overloads create the view tree and call bind on its root. bind
 * looks up each child by ID in a fixed order and stops at the first one it cannot find, throwing
 * an exception that names that ID. When all four are present, it returns a binding whose final
 * fields always refer to that one tree.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import it.calrafen.R;

public final class ViewSearchCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline, held so callers can move the layout anchor in code; it is a view
   * but draws nothing.
   */
  @NonNull
  public final Guideline searchCardGuideline;

  @NonNull
  public final ImageView searchCardImageview;

  /**
   * A Material Components card; the lookup casts to MaterialCardView, so a plain CardView under
   * this ID would fail with ClassCastException.
   */
  @NonNull
  public final MaterialCardView searchCardMaterialCardview;

  @NonNull
  public final TextView searchCardNameTextview;

  private ViewSearchCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline searchCardGuideline, @NonNull ImageView searchCardImageview,
      @NonNull MaterialCardView searchCardMaterialCardview,
      @NonNull TextView searchCardNameTextview) {
    this.rootView = rootView;
    this.searchCardGuideline = searchCardGuideline;
    this.searchCardImageview = searchCardImageview;
    this.searchCardMaterialCardview = searchCardMaterialCardview;
    this.searchCardNameTextview = searchCardNameTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, since true would make inflate return parent
    // instead of the card root that bind expects; addView below performs the attach.
    View root = inflater.inflate(R.layout.view_search_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The guideline is checked first, so if several children are missing, its ID is reported
      // before the others.
      id = R.id.search_card_guideline;
      Guideline searchCardGuideline = ViewBindings.findChildViewById(rootView, id);
      if (searchCardGuideline == null) {
        break missingId;
      }

      id = R.id.search_card_imageview;
      ImageView searchCardImageview = ViewBindings.findChildViewById(rootView, id);
      if (searchCardImageview == null) {
        break missingId;
      }

      id = R.id.search_card_material_cardview;
      MaterialCardView searchCardMaterialCardview = ViewBindings.findChildViewById(rootView, id);
      if (searchCardMaterialCardview == null) {
        break missingId;
      }

      id = R.id.search_card_name_textview;
      TextView searchCardNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (searchCardNameTextview == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed.
      return new ViewSearchCardBinding((ConstraintLayout) rootView, searchCardGuideline,
          searchCardImageview, searchCardMaterialCardview, searchCardNameTextview);
    }
    // The id left from the failed lookup becomes its resource name, e.g. the
    // search_card_name_textview name when only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
