/*
 * Shows a dialog that collects a name and phone number for the pickup point whose code is held in
 * the fragment arguments, and saves them through the activity-scoped PickupPointsViewModel.
 * Pressing save swaps the button for a progress bar and calls savePickupPoint. The dialog observes
 * addSuccess. On true it passes the returned address to a checkout activity instance, if one
 * exists, and finishes the host activity. On false it brings the button back.
 */
package it.calrafen.ui.profile.addresses.pickuppoints.list

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import it.calrafen.R
import it.calrafen.ui.checkout.CheckoutActivity
import it.calrafen.ui.checkout.delivery.DeliveryCheckoutActivity
import it.calrafen.ui.profile.addresses.addaddress.AddAddressActivity
import it.calrafen.ui.profile.addresses.pickuppoints.PickupPointsViewModel
import it.calrafen.utils.UIHelper

class PickupPointChooseDialog(): DialogFragment() {
    /**
     * The code goes into arguments rather than a field, so it is still there when the system
     * recreates the fragment through the no-argument constructor.
     */
    constructor(code: String) : this() {
        arguments = Bundle().apply { putString("code", code) }
    }
    /**
     * Throws if the dialog was built without a "code" argument.
     */
    val code: String get() = requireArguments().getString("code")!!
    /**
     * Scoped to the host activity, so this dialog and the activity's other fragments share one
     * model and its LiveData.
     */
    private val ppModelView: PickupPointsViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached to an activity.
        return activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater;

            val dialogView = inflater.inflate(R.layout.pp_choose_point_dialog, null)
            val nameAndSurname: EditText = dialogView.findViewById(R.id.name_surname_pp_choose)
            val phone: EditText = dialogView.findViewById(R.id.phone_number_pp_choose)
            val close: TextView = dialogView.findViewById(R.id.close_dialog_pp_choose)
            val saveButton: Button = dialogView.findViewById(R.id.save_pp_choose)
            val progressBar: ProgressBar = dialogView.findViewById(R.id.progress)

            close.setOnClickListener{
                dismiss()
            }
            // The observer is tied to this fragment's lifecycle. LiveData gives a newly active
            // observer its latest value, so a result already held in addSuccess is delivered when
            // the dialog starts.
            ppModelView.addSuccess.observe(this, Observer {
                if (it) {

                    ppModelView.deliveryAddressAdded?.let {
                        // DeliveryCheckoutActivity takes priority, and the address is marked
                        // TYPE_DELIVERY before it is handed over. Otherwise CheckoutActivity gets
                        // it, if an instance exists.
                        if (DeliveryCheckoutActivity.instance != null) {
                            it.type = AddAddressActivity.TYPE_DELIVERY
                            DeliveryCheckoutActivity.instance?.setSelectedAddress(it)
                        } else {
                            CheckoutActivity.instance?.setAddress(it)
                        }
                    }
                    // Finishes the host activity, not just the dialog, even when no address came
                    // back.
                    requireActivity().finish()
                } else {
                    saveButton.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                }
            })
            // Saves only when both fields are non-empty, so whitespace counts as input. Otherwise
            // the click does nothing.
            saveButton.setOnClickListener { button ->
                if (!nameAndSurname.text.isNullOrEmpty() && !phone.text.isNullOrEmpty()) {
                    saveButton.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                    UIHelper.hideSoftKeyBoard(requireContext(), button)
                    // No business account email is sent, so that argument stays at its null
                    // default.
                    ppModelView.savePickupPoint(name = nameAndSurname.text.toString(), phone = phone.text.toString(), pointCode = code)
                }
            }
            builder.setView(dialogView)
            // Create the AlertDialog
            builder.create()
        } ?: throw IllegalStateException("No activity found")
    }
}
