/*
 * Shows a single indeterminate progress dialog for the app, tracked in one static field so that
 * callers can show and dismiss it without keeping a reference. Calling showDialog dismisses any
 * dialog still held before creating a new one. The message travels in the fragment arguments, and
 * onCreateDialog reads it back from there.
 */
package it.calrafen.instore.common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import it.calrafen.R;

public class ProgressFragment extends DialogFragment {

    /**
     * The one fragment currently shown; showDialog replaces it and dismissDialog clears it.
     */
    private static ProgressFragment instance;

    /**
     * Dismisses the previous fragment first, ignoring any failure such as an already-detached
     * dialog, so at most one progress dialog stays referenced.
     */
    private static ProgressFragment getInstance() {
        if (instance != null) {
            try {
                instance.dismiss();
            } catch (Exception exc) {
                // Nothing to do
            }
            instance = null;
        }

        instance = new ProgressFragment();
        return instance;
    }

    public static ProgressFragment showDialog(FragmentManager fm, String message) {
        ProgressFragment self = getInstance();
        Bundle b = new Bundle();
        b.putString("message", message);
        self.setArguments(b);
        self.show(fm, "progress");
        return self;
    }

    /**
     * Returns true only when a held dialog was dismissed; returns false when none is held or when
     * dismiss throws.
     */
    public static boolean dismissDialog(FragmentManager fm) {
        try {
            if (instance != null) {
                instance.dismiss();
                instance = null;
                return true;
            }
        } catch (Exception exc) {
            // Nothing to do
        }
        return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity a = getActivity();
        ProgressDialog d = new ProgressDialog(a);
        d.setIndeterminateDrawable(a.getResources().getDrawable(R.drawable.loader_animation));
        d.setIndeterminate(true);
        d.setCancelable(false);
        // The dialog flag alone does not stop the fragment being cancelled, so the fragment itself
        // is also made non-cancellable, blocking back-press dismissal.
        setCancelable(false);
        d.setMessage(getArguments().getString("message"));
        return d;
    }
}
