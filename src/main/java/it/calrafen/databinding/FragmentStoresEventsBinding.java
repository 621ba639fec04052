/*
 * Wraps the fragment_stores_events layout, whose root is a FrameLayout and whose children are not
 * referenced, so binding only checks and casts the root.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.calrafen.R;

/** View binding for the fragment_stores_events layout. */
public final class FragmentStoresEventsBinding implements ViewBinding {
	/** The root view. */
	private final FrameLayout rootView;

	private FragmentStoresEventsBinding(@NonNull final FrameLayout rootView) {
		this.rootView = rootView;
	}

	@NonNull
	@Override
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentStoresEventsBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentStoresEventsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
		// The layout is inflated detached and then added by hand, so a null parent with
		// attachToParent true fails at addView.
		final var root = inflater.inflate(R.layout.fragment_stores_events, parent, false);
		if (attachToParent) parent.addView(root);
		return bind(root);
	}

	@NonNull
	public static FragmentStoresEventsBinding bind(@NonNull final View rootView) {
		// A null root would pass the cast unnoticed, so it is rejected here. A root that is not a
		// FrameLayout fails at the cast instead.
		if (rootView == null) throw new NullPointerException("rootView");
		return new FragmentStoresEventsBinding((FrameLayout) rootView);
	}
}
