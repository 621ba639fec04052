/*
 * Shows a title-less custom alert with either a single Ok button or a Confirm/Cancel pair, and
 * passes every choice to a DialogListener. show() builds the fragment, puts title, description and
 * mode into both fields and the arguments bundle, and shows it. onCreate reloads the fields from
 * the arguments, and onCreateView inflates the layout and binds it through buildLayout. onCancel
 * maps a close without a button to the matching callback. The listener lives only in a field and
 * is not written to the arguments.
 */
package it.mxm345.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import it.mxm345.R;
import it.mxm345.ui.widgets.CTXButton;

public class AlertDialog01 extends DialogFragment {

    /**
     * Containers for the two modes; buildLayout shows exactly one of them, chosen by isOneButton.
     */
    RelativeLayout oneButtonLayout;
    LinearLayout twoButtonsLayout;

    TextView dialogTitle;
    TextView dialogDescription;
    Button btOk;
    CTXButton btConfirm;
    CTXButton btCancel;
    /**
     * True selects the single Ok button and false selects Confirm and Cancel; it also decides
     * which callback onCancel fires.
     */
    private boolean isOneButton;
    private DialogListener mListener;
    private String title;
    private String description;

    /**
     * The listener should be non-null. It cannot be kept when the dialog is recreated, and the
     * buttons and dismissal then report nothing. The fields are set before show() since
     * onCreateView reads them.
     */
    public static AlertDialog01 show(FragmentManager fragmentManager, DialogListener dialogListener, String title, String description, boolean isOneButton) {
        AlertDialog01 alertDialog01 = new AlertDialog01();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putBoolean("isOneButton", isOneButton);
        alertDialog01.setArguments(args);
        alertDialog01.title = title;
        alertDialog01.description = description;
        alertDialog01.isOneButton = isOneButton;
        alertDialog01.mListener = dialogListener;
        // Shown under an empty tag, so callers keep the returned reference if they need to dismiss
        // it.
        alertDialog01.show(fragmentManager, "");
        return alertDialog01;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments survive fragment recreation while plain fields don't, so the values are read
        // back here; on a first show they just repeat what show() set.
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            description = args.getString("description");
            isOneButton = args.getBoolean("isOneButton");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_dialogs_alert_custom, container, false);

        // Must run before the setText calls below, since it assigns the view fields they use.
        buildLayout(view);

        dialogTitle.setText(title);
        dialogDescription.setText(description);

        // None of the three buttons dismisses the dialog; the listener receives this instance and
        // closes it itself. The hidden mode's buttons are GONE, so only the visible mode's
        // callbacks can fire.
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onDialogOkPressed(AlertDialog01.this);
            }
        });

        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onDialogConfirmPressed(AlertDialog01.this);
            }
        });

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onDialogCancelPressed(AlertDialog01.this);
            }
        });

        return view;
    }

    private void buildLayout(View base) {
        dialogTitle = (TextView) base.findViewById(R.id.dialog_title);
        dialogDescription = (TextView) base.findViewById(R.id.dialog_description);
        oneButtonLayout = (RelativeLayout) base.findViewById(R.id.one_button);
        twoButtonsLayout = (LinearLayout) base.findViewById(R.id.two_button);
        // The Ok button is a CTXButton too, held in a plain Button field.
        btOk = (CTXButton) base.findViewById(R.id.dialog_bt_ok);
        btConfirm = (CTXButton) base.findViewById(R.id.dialog_bt_confirm);
        btCancel = (CTXButton) base.findViewById(R.id.dialog_bt_cancel);

        if (isOneButton) {
            oneButtonLayout.setVisibility(View.VISIBLE);
            twoButtonsLayout.setVisibility(View.GONE);
        } else {
            oneButtonLayout.setVisibility(View.GONE);
            twoButtonsLayout.setVisibility(View.VISIBLE);
            // Only two-button mode restyles its buttons: both become transparent, Confirm gets
            // setDinMedium and Cancel gets setDinLight.
            btConfirm.setTransparent();
            btConfirm.setDinMedium();
            btCancel.setTransparent();
            btCancel.setDinLight();
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a bare Dialog with no title bar; the layout set here is the same one onCreateView
        // inflates.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.ui_dialogs_alert_custom);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Set once the dialog exists, so its window uses the DialogAnimation style.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A dialog closed without a button (back press, touch outside) reports as one: Ok in
        // one-button mode, Cancel otherwise. A dismissal from a button callback reports nothing
        // more.
        super.onCancel(dialog);
        if (mListener == null)
            return;
        if (isOneButton)
            mListener.onDialogOkPressed(AlertDialog01.this);
        else
            mListener.onDialogCancelPressed(AlertDialog01.this);
    }

    /**
     * Each callback receives the dialog itself. Ok comes from one-button mode, Confirm and Cancel
     * from two-button mode, and onCancel reuses Ok or Cancel.
     */
    public interface DialogListener {
        void onDialogConfirmPressed(AlertDialog01 dialog);
        void onDialogCancelPressed(AlertDialog01 dialog);
        void onDialogOkPressed(AlertDialog01 dialog);
    }
}
