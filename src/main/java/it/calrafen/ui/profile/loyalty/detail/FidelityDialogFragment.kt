/*
 * Shows a card number as text and as a barcode in a dialog, with a button that opens
 * LoyaltyActivity. The number is stored in the fragment's arguments Bundle, so a fragment
 * re-created through the no-arg constructor still has it. onCreateDialog inflates the view once
 * into mDialogView and builds an AlertDialog around it. onCreateView later hands back that same
 * view. The barcode is drawn in a posted task because it needs the view's measured width.
 */
package it.calrafen.ui.profile.loyalty.detail

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import it.calrafen.R
import it.calrafen.ui.profile.loyalty.LoyaltyActivity
import it.calrafen.utils.UIHelper

class FidelityDialogFragment() : DialogFragment() {
    /**
     * Goes through the number setter, so the value ends up in arguments.
     */
    constructor(number: String) : this() {
        this.number = number
    }
    private var mDialogView: View? = null
    /**
     * Each set replaces the whole arguments Bundle with a new one holding only this key. Get
     * returns null when there are no arguments.
     */
    var number: String?
        get() = arguments?.getString("number")
        set(value) { arguments = Bundle().apply { putString("number", value) } }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Gives the dialog window a rounded background drawable.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_round)
        return mDialogView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog: Dialog
        activity?.let {
            val builder: AlertDialog.Builder = AlertDialog.Builder(it)
            val inflater: LayoutInflater = requireActivity().layoutInflater
            mDialogView = inflater.inflate(R.layout.fragment_fidelity_dialog, null)

            // The !! assertions throw if the layout lacks any of these ids.
            val barcodeImageView = mDialogView?.findViewById<ImageView>(R.id.barcodeImage)!!
            val cardNumberTextView = mDialogView?.findViewById<TextView>(R.id.cardNumber)!!
            val cardDetailButton = mDialogView?.findViewById<Button>(R.id.cardDetailButton)!!

            // The barcode is drawn once the dialog view has been measured
            mDialogView?.post {
                // A null or empty number skips drawing, which leaves the image blank.
                if (!number.isNullOrEmpty()) {
                    val safeNumber = number ?: ""
                    val textColor = ContextCompat.getColor(requireContext(), R.color.black)
                    val backgroundColor = ContextCompat.getColor(requireContext(), R.color.white)
                    // Uses the dialog view's full measured width. The height is a fixed 50dp
                    // converted to pixels.
                    val width = mDialogView!!.measuredWidth
                    val height = UIHelper.convertDpToPixel(50f, requireContext()).toInt()

                    val bitmap = UIHelper.createBarcodeBitmap(
                        safeNumber,
                        textColor,
                        backgroundColor,
                        width,
                        height
                    )

                    barcodeImageView.setImageBitmap(bitmap)
                }
            }

            // When number is null, Kotlin's toString yields the literal text "null".
            cardNumberTextView.text = number.toString()

            cardDetailButton.setOnClickListener {
                // The dialog is dismissed before LoyaltyActivity starts.
                this@FidelityDialogFragment.dialog?.dismiss()
                startActivity(
                    Intent(
                        requireContext(),
                        LoyaltyActivity::class.java
                    )
                )
                (requireContext() as Activity).overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.nothing
                )
            }
            builder.setView(mDialogView)
            dialog = builder.create()
        } ?: run {
            // Reached when the fragment is not attached to an activity.
            throw IllegalStateException("Activity cannot be null")
        }
        return dialog
    }
}
