/*
 * Binds the fragment_product_detail layout, which combines five included layouts with its own
 * buttons, a scroll view, a recommendations list and a separator. bind walks the required ids in a
 * fixed order. Each included view is wrapped at once by its own binding class, so the result nests
 * those bindings as fields instead of raw views. The first failure stops the walk, whether it is a
 * missing id here or one inside a nested layout. On success the constructor stores all references,
 * and getRoot returns the outer ConstraintLayout.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentProductDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included body layout; its views are reached through this object's
   * fields, not through rootView lookups.
   */
  @NonNull
  public final FragmentProductDetailBodyBinding body;

  @NonNull
  public final AppCompatTextView btnAddToCart;

  /**
   * A separate ConstraintLayout found by id, distinct from the private root even though both have
   * the same type.
   */
  @NonNull
  public final ConstraintLayout btnContainer;

  @NonNull
  public final AppCompatTextView btnScansiona;

  @NonNull
  public final FragmentProductExtraDetailBinding detailsLayout;

  @NonNull
  public final ScrollView productScrollView;

  @NonNull
  public final FragmentProductReviewsBinding reviewsLayout;

  @NonNull
  public final RecyclerView rvReccomended;

  @NonNull
  public final View separatorDetails;

  @NonNull
  public final FragmentProductDetailTopBinding top;

  @NonNull
  public final FragmentProductVideosBinding videosLayout;

  private FragmentProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentProductDetailBodyBinding body, @NonNull AppCompatTextView btnAddToCart,
      @NonNull ConstraintLayout btnContainer, @NonNull AppCompatTextView btnScansiona,
      @NonNull FragmentProductExtraDetailBinding detailsLayout,
      @NonNull ScrollView productScrollView,
      @NonNull FragmentProductReviewsBinding reviewsLayout,
      @NonNull RecyclerView rvReccomended, @NonNull View separatorDetails,
      @NonNull FragmentProductDetailTopBinding top,
      @NonNull FragmentProductVideosBinding videosLayout) {
    this.rootView = rootView;
    this.body = body;
    this.btnAddToCart = btnAddToCart;
    this.btnContainer = btnContainer;
    this.btnScansiona = btnScansiona;
    this.detailsLayout = detailsLayout;
    this.productScrollView = productScrollView;
    this.reviewsLayout = reviewsLayout;
    this.rvReccomended = rvReccomended;
    this.separatorDetails = separatorDetails;
    this.top = top;
    this.videosLayout = videosLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order: body, btnAddToCart, btnContainer, btnScansiona, detailsLayout,
    // productScrollView, reviewsLayout, rvReccomended, separatorDetails, top, videosLayout; the
    // first missing one sets id and exits the block.
    missingId: {
      View body = ViewBindings.findChildViewById(rootView, R.id.body);
      if (body == null) {
        id = R.id.body;
        break missingId;
      }
      // Binding the included layout here means a view missing inside body fails in that nested
      // bind before btnAddToCart is even looked up.
      FragmentProductDetailBodyBinding binding_body = FragmentProductDetailBodyBinding.bind(body);

      AppCompatTextView btnAddToCart = ViewBindings.findChildViewById(rootView, R.id.btnAddToCart);
      if (btnAddToCart == null) {
        id = R.id.btnAddToCart;
        break missingId;
      }

      ConstraintLayout btnContainer = ViewBindings.findChildViewById(rootView, R.id.btnContainer);
      if (btnContainer == null) {
        id = R.id.btnContainer;
        break missingId;
      }

      AppCompatTextView btnScansiona = ViewBindings.findChildViewById(rootView, R.id.btnScansiona);
      if (btnScansiona == null) {
        id = R.id.btnScansiona;
        break missingId;
      }

      View detailsLayout = ViewBindings.findChildViewById(rootView, R.id.detailsLayout);
      if (detailsLayout == null) {
        id = R.id.detailsLayout;
        break missingId;
      }
      // Same pattern as body: if detailsLayout exists but its own children do not, the exception
      // comes from the nested bind rather than from this method's error path.
      FragmentProductExtraDetailBinding binding_detailsLayout = FragmentProductExtraDetailBinding.bind(detailsLayout);

      ScrollView productScrollView = ViewBindings.findChildViewById(rootView, R.id.productScrollView);
      if (productScrollView == null) {
        id = R.id.productScrollView;
        break missingId;
      }

      View reviewsLayout = ViewBindings.findChildViewById(rootView, R.id.reviewsLayout);
      if (reviewsLayout == null) {
        id = R.id.reviewsLayout;
        break missingId;
      }
      // reviewsLayout is bound before rvReccomended is checked, so an error in the reviews layout
      // hides a missing rvReccomended.
      FragmentProductReviewsBinding binding_reviewsLayout = FragmentProductReviewsBinding.bind(reviewsLayout);

      RecyclerView rvReccomended = ViewBindings.findChildViewById(rootView, R.id.rvReccomended);
      if (rvReccomended == null) {
        id = R.id.rvReccomended;
        break missingId;
      }

      View separatorDetails = ViewBindings.findChildViewById(rootView, R.id.separatorDetails);
      if (separatorDetails == null) {
        id = R.id.separatorDetails;
        break missingId;
      }

      View top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        id = R.id.top;
        break missingId;
      }
      // top is found late in the order, so every earlier view and nested layout must already be
      // valid for a problem in top to be reported.
      FragmentProductDetailTopBinding binding_top = FragmentProductDetailTopBinding.bind(top);

      View videosLayout = ViewBindings.findChildViewById(rootView, R.id.videosLayout);
      if (videosLayout == null) {
        id = R.id.videosLayout;
        break missingId;
      }
      FragmentProductVideosBinding binding_videosLayout = FragmentProductVideosBinding.bind(videosLayout);

      // Reached only after all eleven lookups and the five nested binds succeed; the root cast
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentProductDetailBinding((ConstraintLayout) rootView, binding_body,
          btnAddToCart, btnContainer, btnScansiona, binding_detailsLayout, productScrollView,
          binding_reviewsLayout, rvReccomended, separatorDetails, binding_top,
          binding_videosLayout);
    }
    // For example, if separatorDetails is missing, id holds R.id.separatorDetails and its resource
    // name is appended to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
