/*
 * Shows a dialog where the user types a voucher code, checks it against the current order through
 * ActionCheckRequiredData, and hands an accepted code back through DialogCallback. newInstance
 * puts the type in the arguments bundle, and onCreate reads it back before onCreateDialog uses it
 * to pick the title. The send button calls checkRequiredData. On success the voucher goes to the
 * callback method matching the type and the dialog closes. On failure the progress bar is hidden,
 * an analytics error is sent and a snackbar appears on the host activity.
 */
package it.calrafen.ui.checkout.payment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.material.snackbar.Snackbar

import it.calrafen.R
import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.calrafen.base.network.workflows.ActionCheckRequiredData
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.checkout.CheckoutActivity
import it.calrafen.ui.checkout.CheckoutViewModel
import it.calrafen.utils.AnalyticsHelper
import it.calrafen.utils.Constant
import it.calrafen.utils.UIHelper
import it.mxm345.core.ContextException

class PaymentCodeDialogFragment() : DialogFragment() {

    companion object {
        private const val ARG_TYPE = "type"
        /**
         * Only the type travels in the arguments bundle; modelView and callback are assigned
         * straight onto this instance.
         */
        fun newInstance(type: Int, modelView: CheckoutViewModel, callback: DialogCallback): PaymentCodeDialogFragment {
            val fragment = PaymentCodeDialogFragment()
            val arguments = Bundle()
            arguments.putInt(ARG_TYPE, type)
            fragment.arguments = arguments
            fragment.modelView = modelView
            fragment.callback = callback

            return fragment
        }
    }

    private var modelView: CheckoutViewModel? = null
    /**
     * Stays 0 when no arguments are set. Any value other than Constant.PAYMENT_MODES_APP18 is
     * treated as the other voucher kind, both for the title and for the success callback.
     */
    private var type: Int = 0
    private var callback: DialogCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            type = it.getInt(ARG_TYPE)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Building the dialog needs a host activity; without one this throws IllegalStateException
        // instead of returning a dialog.
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater;
            val view = inflater.inflate(R.layout.insert_payment_code, null)

            val codeTitleText = view.findViewById<TextView>(R.id.codeTitleText)
            codeTitleText.text = if(type == Constant.PAYMENT_MODES_APP18) getString(R.string.app18) else getString(R.string.carta_docente)


            val dismissButton = view.findViewById<ImageView>(R.id.app18CloseButton)
            dismissButton.setOnClickListener {
                dismiss()
            }

            val sendButton = view.findViewById<Button>(R.id.app18ConfirmButton)
            val editTextCode = view.findViewById<EditText>(R.id.insertCodeEditText)

            sendButton.setOnClickListener {
                // A blank field is ignored, so no request is sent and the dialog stays open.
                if(editTextCode.text.toString().count() > 0){
                    UIHelper.hideSoftKeyBoard(requireContext(), editTextCode)
                    // The type field is also passed as the payment method id, so one number picks
                    // both the title and the method sent with the request.
                    checkRequiredData(editTextCode.text.toString(), type, view)
                }
            }

            builder.setView(view)
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    /**
     * The progress bar is shown before the request starts and is hidden again in both onSuccess
     * and onFailure.
     */
    private fun checkRequiredData(voucher: String, paymentMethodId: Int, view: View) {

        val codeProgress = view.findViewById<ProgressBar>(R.id.codeProgress)
        codeProgress.visibility = View.VISIBLE

        // The order id is read from the static CheckoutActivity.instance view model, and it
        // becomes null if either is null. contextClient() is forced non-null with !!, so a null
        // client throws NullPointerException here.
        val checkVoucherAction = object : ActionCheckRequiredData(
            C345Manager.get().contextClient()!!,
            MediatorLiveData<Boolean>(),
            DefaultErrorHandler(MutableLiveData<String>()),
            CheckoutActivity.instance?.viewModel?.orderId,
            voucher,
            paymentMethodId
        ) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(t: GeneralResponse?) {
                super.onSuccess(t)
                codeProgress.visibility = View.GONE

                // The dialog's own type picks the callback rather than the paymentMethodId
                // argument; the two are equal because the only caller passes type.
                if(this@PaymentCodeDialogFragment.type == Constant.PAYMENT_MODES_APP18) {
                    this@PaymentCodeDialogFragment.callback?.set18AppCode(voucher)
                } else {
                    this@PaymentCodeDialogFragment.callback?.setCartaDocenteCode(voucher)
                }
                // Dismissal happens only after a successful check, so after a failure the user can
                // edit the code and send again.
                dismiss()
            }

            override fun onFailure(e: ContextException?) {
                super.onFailure(e)
                codeProgress.visibility = View.GONE

                // A missing description is both reported and shown as an empty string.
                AnalyticsHelper.sendCustomError(AnalyticsHelper.ERROR_SERVICE, e?.description ?: "")

                // The snackbar attaches to the activity's content view, not the dialog. It is
                // shown only while the fragment is still added, because requireActivity() throws
                // once the fragment is detached.
                if(activity != null && isAdded) {
                    var root = requireActivity().findViewById<View>(android.R.id.content);
                    Snackbar.make(root, e?.description ?: "", Snackbar.LENGTH_LONG).show()
                }
            }
        }

        checkVoucherAction.run()
    }

    interface DialogCallback {
        fun set18AppCode(code: String)
        fun setCartaDocenteCode(code: String)

    }
}
