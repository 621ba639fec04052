/*
 * Gives typed access to the views of view_homeblock_item. inflate creates the tree and hands its
 * root to bind. bind finds ten required descendants by id in field order and stops at the first
 * absent one with a NullPointerException that names it. The views are a list, a tab strip inside a
 * LinearLayout, order icons, number and status inside a card, a title and a view-all text. The
 * root is exposed only through getRoot, and bind casts it to ConstraintLayout when constructing
 * the binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import it.calrafen.R;

public final class ViewHomeblockItemBinding implements ViewBinding {
  /**
   * Layout root, reachable only through getRoot; no public field aliases it in this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored exactly as found; this class sets no adapter, layout manager or items on it.
   */
  @NonNull
  public final RecyclerView elementsList;

  /**
   * Held under a camel-case name, while its resource id is written with underscores as
   * home_rankings_tablayout.
   */
  @NonNull
  public final TabLayout homeRankingsTablayout;

  @NonNull
  public final ImageView orderArrowIcon;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderStatus;

  /**
   * Required like every other field, so a layout variant without this card makes bind throw, even
   * if a caller never touches the order views.
   */
  @NonNull
  public final CardView orderWidget;

  @NonNull
  public final LinearLayout tablLinearLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView viewAllButton;

  private ViewHomeblockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView elementsList, @NonNull TabLayout homeRankingsTablayout,
      @NonNull ImageView orderArrowIcon, @NonNull ImageView orderIcon,
      @NonNull TextView orderNumber, @NonNull TextView orderStatus, @NonNull CardView orderWidget,
      @NonNull LinearLayout tablLinearLayout, @NonNull TextView titleText,
      @NonNull TextView viewAllButton) {
    this.rootView = rootView;
    this.elementsList = elementsList;
    this.homeRankingsTablayout = homeRankingsTablayout;
    this.orderArrowIcon = orderArrowIcon;
    this.orderIcon = orderIcon;
    this.orderNumber = orderNumber;
    this.orderStatus = orderStatus;
    this.orderWidget = orderWidget;
    this.tablLinearLayout = tablLinearLayout;
    this.titleText = titleText;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeblockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeblockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root instead of parent. The manual addView then
    // attaches it only on request, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_homeblock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeblockItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so the value left at a break is the first missing
    // view's id. Example: if orderIcon is absent, orderNumber and the views after it are never
    // searched.
    missingId: {
      id = R.id.elementsList;
      RecyclerView elementsList = ViewBindings.findChildViewById(rootView, id);
      if (elementsList == null) {
        break missingId;
      }

      // The underscore id home_rankings_tablayout maps to the field homeRankingsTablayout;
      // renaming the id in the layout changes this constant.
      id = R.id.home_rankings_tablayout;
      TabLayout homeRankingsTablayout = ViewBindings.findChildViewById(rootView, id);
      if (homeRankingsTablayout == null) {
        break missingId;
      }

      id = R.id.orderArrowIcon;
      ImageView orderArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderArrowIcon == null) {
        break missingId;
      }

      id = R.id.orderIcon;
      ImageView orderIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderIcon == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.orderWidget;
      CardView orderWidget = ViewBindings.findChildViewById(rootView, id);
      if (orderWidget == null) {
        break missingId;
      }

      id = R.id.tablLinearLayout;
      LinearLayout tablLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (tablLinearLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewAllButton;
      TextView viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all ten lookups succeed; a different root
      // type then fails with ClassCastException rather than the missing-view message.
      return new ViewHomeblockItemBinding((ConstraintLayout) rootView, elementsList,
          homeRankingsTablayout, orderArrowIcon, orderIcon, orderNumber, orderStatus, orderWidget,
          tablLinearLayout, titleText, viewAllButton);
    }
    // Reached only when a lookup broke out. The numeric id becomes a readable package:id/entry
    // name, such as it.calrafen:id/orderIcon, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
