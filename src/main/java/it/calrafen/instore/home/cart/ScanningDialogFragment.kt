/*
 * Shows a non-cancelable dialog where the user types a code or, when enabled, fills it from
 * ScannerActivity, then passes the text to a caller-supplied callback. The companion builds the
 * fragment and stores each non-null option in its arguments Bundle, and onViewCreated reads them
 * back, using string resources for missing texts and numeric input for a missing type. The
 * positive and negative callbacks are plain fields set through the setters, not Bundle entries, so
 * callers must set them on the instance they show. A scan result only rewrites the text field, so
 * the user still confirms with the positive button.
 */
package it.calrafen.instore.home.cart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import it.calrafen.R
import it.calrafen.instore.home.scanning.ScannerActivity

class ScanningDialogFragment : DialogFragment() {

    companion object {
        const val TITLE = "title"
        const val POSITIVE_TEXT = "positiveText"
        const val NEGATIVE_TEXT = "negativeText"
        const val INPUT_TYPE = "INPUT_TYPE"
        const val INPUT_LENGHT = "INPUT_LENGHT"
        const val SHOW_SCAN_BUTTON = "showScanButton"
        const val CODE = "code"
        const val REQUEST_CODE_SCANNING = 345
        const val TAG = "ScanningDialogFragment"

        /**
         * Shortcut overload that always asks for numeric input with length 0, which turns off
         * length gating, and sets no scan-button entry, so the barcode icon is not made visible.
         */
        fun getInstance(
            title: String? = null,
            positiveText: String? = null,
            negativeText: String? = null,
            code: String? = null
        ) = getInstance(
            title,
            positiveText,
            negativeText,
            InputType.TYPE_CLASS_NUMBER,
            0,
            code = code
        )

        /**
         * Options left null are not put in the Bundle, so onViewCreated finds the key missing and
         * uses its default: for example inputLenght = null reads back as 0, meaning no length
         * gating.
         */
        fun getInstance(
            title: String? = null,
            positiveText: String? = null,
            negativeText: String? = null,
            inputType: Int? = null,
            inputLenght: Int? = null,
            showScanButton: Boolean? = null,
            code: String? = null
        ) = ScanningDialogFragment().apply {
            arguments = Bundle().apply {
                title?.let { putString(TITLE, it) }
                positiveText?.let { putString(POSITIVE_TEXT, it) }
                negativeText?.let { putString(NEGATIVE_TEXT, it) }
                inputType?.let { putInt(INPUT_TYPE, it) }
                inputLenght?.let { putInt(INPUT_LENGHT, it) }
                showScanButton?.let { putBoolean(SHOW_SCAN_BUTTON, it) }
                code?.let { putString(CODE, it) }
            }
        }
    }

    /**
     * Receives the text of etCode at the moment the positive button is pressed; when unset, the
     * click only dismisses.
     */
    private var positiveClick: ((code: String) -> Unit)? = null
    fun setPositiveFunction(positiveClick: (code: String) -> Unit) {
        this.positiveClick = positiveClick
    }

    private var negativeClick: (() -> Unit)? = null
    fun setNegativeFunction(negativeClick: () -> Unit) {
        this.negativeClick = negativeClick
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.scanning_alert_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getBoolean returns false for a missing key, so the barcode icon is only made visible
        // when showScanButton was passed as true; otherwise the layout's own visibility stays.
        if (arguments?.getBoolean(SHOW_SCAN_BUTTON) == true)
            requireView().findViewById<AppCompatImageView>(R.id.ivBarcode).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvTitle).text =
            arguments?.getString(TITLE) ?: getString(R.string.qr_code)
        requireView().findViewById<Button>(R.id.btnPositive).text =
            arguments?.getString(POSITIVE_TEXT) ?: getString(R.string.procedi)
        requireView().findViewById<Button>(R.id.btnNegative).text =
            arguments?.getString(NEGATIVE_TEXT) ?: getString(R.string.alert_cancel_btn)
        requireView().findViewById<EditText>(R.id.etCode).setText(arguments?.getString(CODE))
        // A missing INPUT_TYPE falls back to TYPE_CLASS_NUMBER.
        requireView().findViewById<EditText>(R.id.etCode).inputType =
            arguments?.getInt(INPUT_TYPE, InputType.TYPE_CLASS_NUMBER)!!
        // Zero or a negative value skips all the gating below; a value such as 13 disables the
        // button and caps input at 13 characters.
        val inputLenght = arguments?.getInt(INPUT_LENGHT, 0) ?: 0
        if (inputLenght > 0) {
            // The button starts disabled and dimmed to 0.5 alpha; only the watcher below can
            // restore both, and it reacts only to text changes made after it is attached.
            requireView().findViewById<Button>(R.id.btnPositive).isEnabled = false
            requireView().findViewById<Button>(R.id.btnPositive).alpha = 0.5f

            // LengthFilter cuts off characters past inputLenght, so the text can reach the length
            // the watcher compares against but never exceed it.
            requireView().findViewById<EditText>(R.id.etCode).filters = arrayOf(
                InputFilter.LengthFilter(inputLenght)
            )

            // The positive button is enabled only once the code has the required length
            requireView().findViewById<EditText>(R.id.etCode)
                .addTextChangedListener(object : TextWatcher {
                    val valueLength = inputLenght

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        s?.let {
                            // Exact equality: with valueLength 13, a 12-character code keeps the
                            // button disabled at 0.5 alpha, while 13 characters enable it at full
                            // alpha.
                            requireView().findViewById<Button>(R.id.btnPositive).isEnabled =
                                s.length == valueLength
                            requireView().findViewById<Button>(R.id.btnPositive).alpha =
                                if (s.length == valueLength) 1f else 0.5f

                        } ?: return
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
        }

        requireView().findViewById<Button>(R.id.btnPositive).setOnClickListener {
            // The text is read at click time, so it includes a code written by onActivityResult.
            positiveClick?.invoke(requireView().findViewById<EditText>(R.id.etCode).text.toString())
            dismiss()
        }

        requireView().findViewById<Button>(R.id.btnNegative).setOnClickListener {
            negativeClick?.invoke()
            dismiss()
        }

        // The scanner's result returns to this fragment's onActivityResult, matched there by
        // REQUEST_CODE_SCANNING.
        requireView().findViewById<AppCompatImageView>(R.id.ivBarcode).setOnClickListener {
            val intent = Intent(requireActivity(), ScannerActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE_SCANNING)
        }

        // Back presses and outside touches do not dismiss the dialog, so it closes only through
        // its two buttons.
        this.isCancelable = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan or any other request code leaves the field unchanged.
        if (requestCode == REQUEST_CODE_SCANNING && resultCode == Activity.RESULT_OK) {
            val code = data?.getStringExtra("EXTRA_EANCODE")
            // setText triggers the length watcher when gating is on, so a scanned code of exactly
            // the required length enables the positive button.
            requireView().findViewById<EditText>(R.id.etCode).setText(code)
        }
    }
}
