/*
 * Binds the views of the fragment_stores layout to typed fields, so callers can reach them without
 * repeated lookups. The inflate methods build the view tree from the layout resource and pass its
 * root to bind. bind can also be called directly on a view that is already inflated. It finds each
 * required child by id, wraps the nested info view in its own InMapStoreInfoBinding, and returns a
 * binding that holds them all. If any child is missing, binding stops with an exception naming
 * that id, so a finished binding never holds a null view.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

/** View binding for the fragment_stores layout. */
public final class FragmentStoresBinding implements ViewBinding {
	/** The root view. */
	private final LinearLayout rootView;

	/** The back button. */
	public final ImageView backButton;
	/** The view which contains the Maps widget. */
	public final RelativeLayout googleMapsLayout;
	/** The store info shown inside the map. */
	public final InMapStoreInfoBinding info;
	/** The list button. */
	public final ImageView listButton;
	/** The search divider. */
	public final View searchDivider;
	/** The store search bar. */
	public final EditText searchEditText;
	/** The store list. */
	public final RecyclerView storeList;
	/** The view which contains the store list. */
	public final ConstraintLayout storeListLayout;
	/** The title of the page. */
	public final TextView titleText;
	/** The button which centers the map onto the user's position. */
	public final ImageButton userPositionButton;
	/** The map layout. */
	public final ConstraintLayout mapLayout;
	/** The header layout. */
	public final ConstraintLayout header;

	/**
	 * This is only reached from bind, after every child has been found, so each argument is
	 * non-null. The parameter order differs from the order the fields are declared in, so
	 * arguments must be passed in this positional order, as bind does.
	 */
	private FragmentStoresBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView backButton, @NonNull final RelativeLayout googleMapsLayout, @NonNull final ConstraintLayout header, @NonNull final InMapStoreInfoBinding info, @NonNull final ImageView listButton, @NonNull final ConstraintLayout mapLayout, @NonNull final View searchDivider, @NonNull final EditText searchEditText, @NonNull final RecyclerView storeList, @NonNull final ConstraintLayout storeListLayout, @NonNull final TextView titleText, @NonNull final ImageButton userPositionButton) {
		this.rootView = rootView;
		this.backButton = backButton;
		this.googleMapsLayout = googleMapsLayout;
		this.header = header;
		this.info = info;
		this.listButton = listButton;
		this.mapLayout = mapLayout;
		this.searchDivider = searchDivider;
		this.searchEditText = searchEditText;
		this.storeList = storeList;
		this.storeListLayout = storeListLayout;
		this.titleText = titleText;
		this.userPositionButton = userPositionButton;
	}

	/**
	 * Returns the outermost view of the layout, which is the same object bind was given.
	 */
	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent, so the root gets no layout parameters from a container and stays
	 * detached.
	 */
	@NonNull
	public static FragmentStoresBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentStoresBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
		// The layout is always inflated detached, so the parent only supplies layout parameters.
		// Attaching is done by hand on the next line, so the binding is built from the same root
		// either way.
		final var root = inflater.inflate(R.layout.fragment_stores, parent, false);
		// When attachToParent is true the parent must not be null, because addView is called on it
		// directly.
		if (attachToParent) parent.addView(root);
		return bind(root);
	}

	@NonNull
	public static FragmentStoresBinding bind(@NonNull final View rootView) {
		// The id of the view currently looked up, reported if it is missing.
		int id;
		// Each lookup sets id before it searches, so a break leaves id holding the view that was
		// not found. Code after this block runs only through such a break, because a successful
		// pass returns inside it.
		missingId: {
			final ImageView backButton;
			id = R.id.backButton;
			backButton = ViewBindings.findChildViewById(rootView, id);
			if (backButton == null) break missingId;

			final RelativeLayout googleMapsLayout;
			id = R.id.googleMapsLayout;
			googleMapsLayout = ViewBindings.findChildViewById(rootView, id);
			if (googleMapsLayout == null) break missingId;

			final ConstraintLayout header;
			id = R.id.header;
			header = ViewBindings.findChildViewById(rootView, id);
			if (header == null) break missingId;

			final View info;
			id = R.id.info;
			info = ViewBindings.findChildViewById(rootView, id);
			if (info == null) break missingId;
			// The nested view is bound with its own binding at once, so a child missing inside it
			// fails here, before the remaining lookups run.
			final var bindingInfo = InMapStoreInfoBinding.bind(info);

			final ImageView listButton;
			id = R.id.listButton;
			listButton = ViewBindings.findChildViewById(rootView, id);
			if (listButton == null) break missingId;

			final ConstraintLayout mapLayout;
			id = R.id.mapLayout;
			mapLayout = ViewBindings.findChildViewById(rootView, id);
			if (mapLayout == null) break missingId;

			final View searchDivider;
			id = R.id.searchDivider;
			searchDivider = ViewBindings.findChildViewById(rootView, id);
			if (searchDivider == null) break missingId;

			final EditText searchEditText;
			id = R.id.searchEditText;
			searchEditText = ViewBindings.findChildViewById(rootView, id);
			if (searchEditText == null) break missingId;

			final RecyclerView storeList;
			id = R.id.storeList;
			storeList = ViewBindings.findChildViewById(rootView, id);
			if (storeList == null) break missingId;

			final ConstraintLayout storeListLayout;
			id = R.id.storeListLayout;
			storeListLayout = ViewBindings.findChildViewById(rootView, id);
			if (storeListLayout == null) break missingId;

			final TextView titleText;
			id = R.id.titleText;
			titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) break missingId;

			final ImageButton userPositionButton;
			id = R.id.userPositionButton;
			userPositionButton = ViewBindings.findChildViewById(rootView, id);
			if (userPositionButton == null) break missingId;

			// The cast assumes the given root is a LinearLayout. Any other view type throws a
			// ClassCastException here instead of the missing-view error.
			return new FragmentStoresBinding((LinearLayout) rootView, backButton, googleMapsLayout, header, bindingInfo, listButton, mapLayout, searchDivider, searchEditText, storeList, storeListLayout, titleText, userPositionButton);
		}
		// getResourceName turns the numeric id into its full resource name, so a missing
		// searchEditText, for example, is reported by name rather than by number.
		final var missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
