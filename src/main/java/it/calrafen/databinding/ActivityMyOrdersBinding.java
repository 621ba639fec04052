package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import it.calrafen.R;

/**
 * A view binding for the {@link R.layout#activity_my_orders} layout.
 *
 */
@SuppressWarnings("unused")
public final class ActivityMyOrdersBinding implements ViewBinding {
    /**
     * Same object as main. getRoot() returns this field.
     */
    private final ConstraintLayout rootView;
    /**
     * The view with the ID {@code backButton}.
     */
    public final ImageView backButton;
    /**
     * The view with the ID {@code divider}.
     */
    public final View divider;
    /**
     * The view with the ID {@code explanationTextView}.
     */
    public final TextView explanationTextView;
    /**
     * The view with the ID {@code filterButton}.
     */
    public final ImageButton filterButton;
    /**
     * The view with the ID {@code header}.
     */
    public final ConstraintLayout header;
    /**
     * The root view of the layout.
     */
    public final ConstraintLayout main;
    /**
     * The view with the ID {@code ordersFCV}.
     */
    public final FragmentContainerView ordersFCV;
    /**
     * The view with the ID {@code ordersTabLayout}.
     */
    public final TabLayout ordersTabLayout;
    /**
     * The view with the ID {@code ordersTabsConstraintLayout}.
     */
    public final ConstraintLayout ordersTabsConstraintLayout;
    /**
     * The view with the ID {@code outerTabsConstLayout}.
     */
    public final ConstraintLayout outerTabsConstLayout;
    /**
     * The view with the ID {@code sortButton}.
     */
    public final ImageButton sortButton;
    /**
     * The view with the ID {@code titleText}.
     */
    public final TextView titleText;

    /**
     * Has no null checks of its own. Only bind() calls it, after confirming that every view was
     * found.
     */
    private ActivityMyOrdersBinding(ConstraintLayout rootView, ImageView backButton, View divider,
                                    TextView explanationTextView, ImageButton filterButton, ConstraintLayout header,
                                    ConstraintLayout main, FragmentContainerView ordersFCV, TabLayout ordersTabLayout,
                                    ConstraintLayout ordersTabsConstraintLayout, ConstraintLayout outerTabsConstLayout,
                                    ImageButton sortButton, TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.divider = divider;
        this.explanationTextView = explanationTextView;
        this.filterButton = filterButton;
        this.header = header;
        this.main = main;
        this.ordersFCV = ordersFCV;
        this.ordersTabLayout = ordersTabLayout;
        this.ordersTabsConstraintLayout = ordersTabsConstraintLayout;
        this.outerTabsConstLayout = outerTabsConstLayout;
        this.sortButton = sortButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@link R.layout#activity_my_orders} view hierarchy, optionally attaching it to
     * {@code parent}. To programmatically inflate the layout, use {@code inflate(getLayoutInflater())}.
     *
     * @param inflater       the layout inflater to use to inflate the view hierarchy
     * @param parent         the parent used for layout parameters and, if requested, attachment
     * @param attachToParent whether to add the inflated view hierarchy as a child of {@code parent}
     * @return the newly inflated view binding
     * @see #inflate(LayoutInflater)
     */
    @NonNull
    public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The inflater never attaches, and parent serves only for layout params. Attachment is
        // done by addView below, so bind() gets the same root in both cases.
        View root = inflater.inflate(R.layout.activity_my_orders, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates the {@link R.layout#activity_my_orders} view hierarchy.
     *
     * @param inflater the layout inflater to use to inflate the new view hierarchy
     * @return the newly inflated binding
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the view binding to an existing view hierarchy.
     *
     * @param view the root view of the hierarchy to bind
     * @return the newly created binding
     * @throws NullPointerException if a required view was not found in the hierarchy
     */
    @NonNull
    public static ActivityMyOrdersBinding bind(@NonNull View view) {
        // Always holds the last ID tried. The code after the block reads it to name the view that
        // was not found.
        int id;
        // break is the only way out that reaches the exception. Finding every view returns from
        // inside the block.
        missingId:
        {
            id = R.id.backButton;
            // findChildViewById looks only below view, never at view itself. A view with this ID
            // but another type throws ClassCastException, not the missing-view error.
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.divider;
            // Typed as a plain View, so any kind of view carrying this ID satisfies the lookup.
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.explanationTextView;
            TextView explanationTextView = ViewBindings.findChildViewById(view, id);
            if (explanationTextView == null) {
                break missingId;
            }

            id = R.id.filterButton;
            ImageButton filterButton = ViewBindings.findChildViewById(view, id);
            if (filterButton == null) {
                break missingId;
            }

            id = R.id.header;
            ConstraintLayout header = ViewBindings.findChildViewById(view, id);
            if (header == null) {
                break missingId;
            }

            // The root cannot be found by a child lookup, so it is cast directly. A root that is
            // not a ConstraintLayout throws ClassCastException.
            ConstraintLayout main = (ConstraintLayout) view;

            id = R.id.ordersFCV;
            FragmentContainerView ordersFCV = ViewBindings.findChildViewById(view, id);
            if (ordersFCV == null) {
                break missingId;
            }

            id = R.id.ordersTabLayout;
            TabLayout ordersTabLayout = ViewBindings.findChildViewById(view, id);
            if (ordersTabLayout == null) {
                break missingId;
            }

            id = R.id.ordersTabsConstraintLayout;
            ConstraintLayout ordersTabsConstraintLayout = ViewBindings.findChildViewById(view, id);
            if (ordersTabsConstraintLayout == null) {
                break missingId;
            }

            id = R.id.outerTabsConstLayout;
            ConstraintLayout outerTabsConstLayout = ViewBindings.findChildViewById(view, id);
            if (outerTabsConstLayout == null) {
                break missingId;
            }

            id = R.id.sortButton;
            ImageButton sortButton = ViewBindings.findChildViewById(view, id);
            if (sortButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            // view is passed both as the root and as main, so the two fields refer to one object.
            return new ActivityMyOrdersBinding((ConstraintLayout) view, backButton, divider, explanationTextView,
                    filterButton, header, main, ordersFCV, ordersTabLayout, ordersTabsConstraintLayout,
                    outerTabsConstLayout, sortButton, titleText);
        }
        // Turns the integer ID into a name such as "it.calrafen:id/sortButton" for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
