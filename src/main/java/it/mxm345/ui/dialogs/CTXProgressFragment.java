/*
 * Shows a transparent, title-less progress dialog under one fixed tag, so dismissDialog can find
 * it through the FragmentManager without a reference. startTimingLoading shows it and schedules
 * its dismissal after a delay, 3000 ms by default. onDismiss reports every close to an optional
 * DismissListener set through setDismissListener.
 */
package it.mxm345.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import it.mxm345.R;

public class CTXProgressFragment extends DialogFragment {
    /**
     * Fixed tag shared by every show and lookup below.
     */
    private static final String TAG = "CTXProgressFragment";
    private static long DEFAULT_DURATION = 3000;
    private static CTXProgressFragment current;
    private DismissListener dismissListener;

    public static CTXProgressFragment startLoading(FragmentManager fragmentManager, boolean cancelable) {
        CTXProgressFragment fragment = new CTXProgressFragment();
        fragment.setCancelable(cancelable);
        // Failures from show(), such as showing after state has been saved, are logged, and the
        // unshown fragment is still returned.
        try {
            fragment.show(fragmentManager, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    public static CTXProgressFragment startLoading(FragmentManager fragmentManager, View parent) {
        CTXProgressFragment fragment = new CTXProgressFragment();
        // Unlike the variant above, exceptions from show() reach the caller here.
        fragment.show(fragmentManager, TAG);
        return fragment;
    }

    public static void dismissDialog() {
    }

    public static boolean dismissDialog(FragmentManager fragmentManager, View parent) {
        try {
            // Returns true only when a fragment with the tag was found and dismiss() didn't throw.
            // It returns false if none is shown, or if the lookup or the cast fails.
            CTXProgressFragment fragment = (CTXProgressFragment) fragmentManager.findFragmentByTag(TAG);
            if (fragment != null) {
                fragment.dismiss();
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public static void startTimingLoading(FragmentManager fragmentManager) {
        startTimingLoading(fragmentManager, DEFAULT_DURATION);
    }

    public static void startTimingLoading(final FragmentManager fragmentManager, long duration) {
        startLoading(fragmentManager, null);
        // The interval equals the duration, so the timer acts only as a one-shot delay. With the
        // default, onFinish fires about 3000 ms after start and dismisses whichever tagged
        // fragment is shown at that moment.
        new CountDownTimer(duration, duration) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                try {
                    // Dismisses by tag rather than the fragment just shown, and returns false
                    // quietly if it is already gone.
                    dismissDialog(fragmentManager, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ctx_progress, container, false);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_ctx_progress);

        // Transparent window background so only the progress layout is drawn, with no dialog frame
        // behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base class handles the close, for every dismissal, whether by tag, by
        // timer or by user cancel.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
