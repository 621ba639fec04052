/*
 * Builds and at once shows AlertDialogs for errors, information, two-button questions and custom
 * views, each through a companion method that needs no instance. Every method creates the dialog
 * from a builder with a style resource, adds buttons with setButton on the created dialog, calls
 * show, and returns that same shown dialog so the caller can dismiss it later. Missing or empty
 * button labels fall back to string resources. Where the caller passes Kotlin functions, they are
 * wrapped into click listeners.
 */
package it.callafen.common

import it.calrafen.R
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogHelper {

    companion object {
        /**
         * Shows a fixed warning title and generic error message with one OK button. When click is
         * null the button only closes the dialog. The builder default leaves the dialog
         * cancelable, so back press also closes it without calling click.
         */
        fun showGenericError(context: Context, click: DialogInterface.OnClickListener?): AlertDialog? {
            val alertDialog = AlertDialog.Builder(context, R.style.CustomAlertDialog)
                .setTitle(context.getString(R.string.warning))
                .setMessage(context.getString(R.string.generic_err))
                .create()

            alertDialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                context.getString(R.string.alert_ok_btn),
                click
            )
            alertDialog.show()
            return alertDialog
        }

        fun showInfoDialog(
            context: Context,
            title: String?,
            msg: String?,
            titleClick: String?,
            click: DialogInterface.OnClickListener?
        ): AlertDialog? {
            // TextUtils.isEmpty covers both null and zero-length labels, so a titleClick of null
            // or "" gives the OK string resource, while a label such as "Retry" is used as given.
            val message = if (TextUtils.isEmpty(titleClick)) context.getString(R.string.alert_ok_btn) else titleClick
            // setCancelable(false) makes back press and outside touches do nothing, so the
            // positive button is the only way the user can close this dialog.
            val alertDialog = AlertDialog.Builder(context, R.style.CustomAlertDialog)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .create()
            alertDialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                message,
                click
            )
            alertDialog.show()
            return alertDialog
        }

        fun showQuestionAlert(
            context: Context,
            title: String?,
            msg: String?,
            positiveTitle: String?,
            negativeTitle: String?,
            positiveCLick: DialogInterface.OnClickListener?,
            listener: DialogInterface.OnClickListener?
        ): AlertDialog? {
            // Empty labels fall back independently: the positive one to the OK resource and the
            // negative one to R.string.cancel, which is a different resource from the
            // alert_cancel_btn used by the five-argument overload.
            val positive = if (TextUtils.isEmpty(positiveTitle)) context.getString(R.string.alert_ok_btn) else positiveTitle
            val negative = if (TextUtils.isEmpty(negativeTitle)) context.getString(R.string.cancel) else negativeTitle
            val alertDialog = AlertDialog.Builder(context, R.style.CustomAlertDialog)
                .setTitle(title)
                .setMessage(msg)
                .create()

            // Either button closes the dialog once clicked, whether or not a listener is given, so
            // a null listener gives a plain close button.
            alertDialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                positive,
                positiveCLick
            )
            alertDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                negative,
                listener
            )
            alertDialog.show()
            return alertDialog
        }

        /**
         * Same steps as the seven-argument showQuestionAlert, except that it applies
         * R.style.InStoreCustomAlertDialog, so label or button changes must be made in both
         * methods.
         */
        fun inStoreShowQuestionAlert(
            context: Context,
            title: String?,
            msg: String?,
            positiveTitle: String?,
            negativeTitle: String?,
            positiveCLick: DialogInterface.OnClickListener?,
            listener: DialogInterface.OnClickListener?
        ): AlertDialog? {
            val positive = if (TextUtils.isEmpty(positiveTitle)) context.getString(R.string.alert_ok_btn) else positiveTitle
            val negative = if (TextUtils.isEmpty(negativeTitle)) context.getString(R.string.cancel) else negativeTitle
            val alertDialog = AlertDialog.Builder(context, R.style.InStoreCustomAlertDialog)
                .setTitle(title)
                .setMessage(msg)
                .create()

            alertDialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                positive,
                positiveCLick
            )
            alertDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                negative,
                listener
            )
            alertDialog.show()
            return alertDialog
        }

        /**
         * Overload with fixed labels that the caller cannot override: OK comes from alert_ok_btn
         * and cancel from alert_cancel_btn. Kotlin picks between the two showQuestionAlert
         * overloads by their argument count.
         */
        fun showQuestionAlert(
            context: Context,
            title: String?,
            msg: String?,
            positiveCLick: DialogInterface.OnClickListener?,
            listener: DialogInterface.OnClickListener?
        ): AlertDialog? {
            val alertDialog = AlertDialog.Builder(context, R.style.CustomAlertDialog)
                .setTitle(title)
                .setMessage(msg)
                .create()
            val positive = context.getString(R.string.alert_ok_btn)
            val negative = context.getString(R.string.alert_cancel_btn)
            alertDialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                positive,
                positiveCLick
            )
            alertDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                negative,
                listener
            )
            alertDialog.show()
            return alertDialog
        }

        /**
         * The two functions are wrapped in listeners that ignore the dialog and which arguments. A
         * null negativeFunction still leaves a negative button, which only closes the dialog.
         * isCancelable defaults to false, so back press and outside touches do nothing unless the
         * caller opts in.
         */
        fun showCustomViewAlert(context: Context, title: String, msg: String?, view: View?, positiveText: Int, negativeText: Int, positiveFunction: () -> Unit, negativeFunction: (() -> Unit)?,isCancelable : Boolean = false): AlertDialog {
            val alertDialog = AlertDialog.Builder(context, R.style.CustomAlertDialog)
                .setTitle(title)
                .setMessage(msg)
                .create()
            val positiveClick = DialogInterface.OnClickListener { dialog, which -> positiveFunction() }
            val negativeClick = DialogInterface.OnClickListener { dialog, which -> negativeFunction?.invoke()}
            // A positiveText of 0 selects R.string.dialog_close, and any other value must be a
            // string resource id. negativeText has no such fallback and goes straight to
            // getString, so it must always be a valid string resource.
            val positiveTitle = context.getString(if (positiveText == 0) R.string.dialog_close else positiveText)
            alertDialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                positiveTitle,
                positiveClick
            )
            alertDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                context.getString(negativeText),
                negativeClick
            )
            // setView must come before show, because AlertDialog builds its content when it is
            // first shown. The view appears below the title and message.
            alertDialog.setView(view)
            alertDialog.setCancelable(isCancelable)
            alertDialog.show()
            return alertDialog
        }

        /**
         * Single-button variant of showCustomViewAlert that takes an Activity as its context. A
         * positiveText of 0 again maps to R.string.dialog_close.
         */
        fun showCustomViewInfo(context: Activity, title: String, msg: String?, view: View?, positiveText: Int, positiveFunction: () -> Unit): AlertDialog {
            val alertDialog = AlertDialog.Builder(context, R.style.CustomAlertDialog)
                .setTitle(title)
                .setMessage(msg)
                .create()
            // positiveFunction runs on click, and then the dialog closes itself.
            val positiveClick = DialogInterface.OnClickListener { dialog, which -> positiveFunction() }
            val positiveTitle = context.getString(if (positiveText == 0) R.string.dialog_close else positiveText)
            alertDialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                positiveTitle,
                positiveClick
            )
            // Besides the positive button, this dialog closes by back press, by touching outside,
            // or by dismissing the returned instance.
            alertDialog.setView(view)
            alertDialog.show()
            return alertDialog
        }
    }
}
