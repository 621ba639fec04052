/*
 * Holds typed references to the views of the activity_checkout layout so callers don't repeat id
 * lookups. A binding comes either from inflate, which builds the layout and then hands its root to
 * bind, or from bind alone on a view tree that already exists. bind finds every required view by
 * id and wraps the two included sub-layouts in their own binding classes. It fails fast with a
 * NullPointerException naming the first id it could not find. Once built, every field is final and
 * points into the same view tree, whose root getRoot returns.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import it.calrafen.R;

/**
 * Typed references for activity_checkout, shared by the checkout steps and the old delivery chooser
 * (viewPager, tabs). checkoutBottomsheet and stepIndicator are included layouts, bound through their
 * own bindings.
 */
public final class ActivityCheckoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts whatever view it receives to LinearLayout, so a layout
   * with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * The binding of an included layout rather than a plain view; its own fields reach the views
   * inside the include, and stepIndicator works the same way.
   */
  @NonNull
  public final CheckoutBottomsheetBinding checkoutBottomsheet;

  @NonNull
  public final FrameLayout checkoutContent;

  @NonNull
  public final LinearLayout checkoutLayout;

  @NonNull
  public final View checkoutLayoutContent;

  @NonNull
  public final TextView checkoutTitle;

  @NonNull
  public final ViewCheckoutStepindicatorBinding stepIndicator;

  @NonNull
  public final LinearLayout summaryCheckoutBg;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCheckoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull CheckoutBottomsheetBinding checkoutBottomsheet, @NonNull FrameLayout checkoutContent, @NonNull LinearLayout checkoutLayout, @NonNull View checkoutLayoutContent, @NonNull TextView checkoutTitle, @NonNull ViewCheckoutStepindicatorBinding stepIndicator, @NonNull LinearLayout summaryCheckoutBg, @NonNull TabLayout tabs, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.checkoutBottomsheet = checkoutBottomsheet;
    this.checkoutContent = checkoutContent;
    this.checkoutLayout = checkoutLayout;
    this.checkoutLayoutContent = checkoutLayoutContent;
    this.checkoutTitle = checkoutTitle;
    this.stepIndicator = stepIndicator;
    this.summaryCheckoutBg = summaryCheckoutBg;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root;
    // attaching is done by hand below, so a true attachToParent with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; when a lookup fails, the break leaves it at that id so the
    // message names exactly the missing view.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.checkoutBottomsheet;
      View checkoutBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (checkoutBottomsheet == null) {
        break missingId;
      }
      // The include's root was found, so its binding is built now; that call can throw in turn if
      // a view inside the include is missing.
      CheckoutBottomsheetBinding binding_checkoutBottomsheet = CheckoutBottomsheetBinding.bind(checkoutBottomsheet);

      id = R.id.checkoutContent;
      FrameLayout checkoutContent = ViewBindings.findChildViewById(rootView, id);
      if (checkoutContent == null) {
        break missingId;
      }

      id = R.id.checkoutLayout;
      LinearLayout checkoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkoutLayout == null) {
        break missingId;
      }

      id = R.id.checkoutLayoutContent;
      View checkoutLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (checkoutLayoutContent == null) {
        break missingId;
      }

      id = R.id.checkoutTitle;
      TextView checkoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTitle == null) {
        break missingId;
      }

      id = R.id.stepIndicator;
      View stepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator == null) {
        break missingId;
      }
      ViewCheckoutStepindicatorBinding binding_stepIndicator = ViewCheckoutStepindicatorBinding.bind(stepIndicator);

      id = R.id.summaryCheckoutBg;
      LinearLayout summaryCheckoutBg = ViewBindings.findChildViewById(rootView, id);
      if (summaryCheckoutBg == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the two included views are passed as their
      // bindings, not as raw views.
      return new ActivityCheckoutBinding((LinearLayout) rootView, backButton, binding_checkoutBottomsheet, checkoutContent, checkoutLayout, checkoutLayoutContent, checkoutTitle, binding_stepIndicator, summaryCheckoutBg, tabs, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/tabs, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
