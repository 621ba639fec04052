/*
 * Gives typed access to the pickup points screen: a back button, a search field, a TabLayout from
 * the Material components library, two image buttons and a FrameLayout container. inflate loads
 * activity_pickup_points and passes the root to bind. bind finds the six children in declaration
 * order and builds the binding only when all are present. A missing child stops binding with a
 * NullPointerException carrying that view's resource name.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ActivityPickupPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView userPositionButton;

  @NonNull
  public final ImageView viewModeButton;

  /**
   * Looked up by the snake-case id fragment_container_pp, unlike the camel-case ids of the other
   * views, so this field's name and its id differ.
   */
  @NonNull
  public final FrameLayout fragmentContainerPp;

  private ActivityPickupPointsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull EditText searchEditText, @NonNull TabLayout tabLayout, @NonNull ImageView userPositionButton, @NonNull ImageView viewModeButton, @NonNull FrameLayout fragmentContainerPp) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchEditText = searchEditText;
    this.tabLayout = tabLayout;
    this.userPositionButton = userPositionButton;
    this.viewModeButton = viewModeButton;
    this.fragmentContainerPp = fragmentContainerPp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view is inflated standalone, with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickupPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pickup_points, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupPointsBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the failure path after the block can name it.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The layout must declare a TabLayout or a subclass for this id, otherwise the assignment
      // fails with ClassCastException.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.userPositionButton;
      ImageView userPositionButton = ViewBindings.findChildViewById(rootView, id);
      if (userPositionButton == null) {
        break missingId;
      }

      id = R.id.viewModeButton;
      ImageView viewModeButton = ViewBindings.findChildViewById(rootView, id);
      if (viewModeButton == null) {
        break missingId;
      }

      id = R.id.fragment_container_pp;
      FrameLayout fragmentContainerPp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerPp == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast requires a LinearLayout at the
      // top of the layout.
      return new ActivityPickupPointsBinding((LinearLayout) rootView, backButton, searchEditText, tabLayout, userPositionButton, viewModeButton, fragmentContainerPp);
    }
    // For a layout missing only viewModeButton, id still holds R.id.viewModeButton here and the
    // message ends with id/viewModeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
