/*
 * Shows a dismissible bottom sheet with an error title and message. newInstance stores both
 * strings in the fragment's arguments, onCreateView inflates the layout, and onViewCreated copies
 * each non-null string into its text view. The companion's instance field is set when a dialog is
 * constructed and reset to null in onDestroy.
 */
package it.calrafen.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import it.calrafen.R

class ErrorBottomSheetDialog : BottomSheetDialogFragment() {
    companion object {
        /**
         * Assigned in init for each new dialog and set to null in onDestroy, so it is non-null
         * only between those two points.
         */
        var instance: ErrorBottomSheetDialog? = null

        /**
         * A null title or message is kept as null, and the layout's default text is then left in
         * place.
         */
        fun newInstance(title: String?, message: String?): ErrorBottomSheetDialog {
            val fragment = ErrorBottomSheetDialog()
            val args = Bundle()
            args.putString("title", title)
            args.putString("message", message)
            fragment.arguments = args
            return fragment
        }
    }

    init {
        instance = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.view_error_bottomsheet_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inizializza le viste
        val titleText = view.findViewById<TextView>(R.id.titleText)
        arguments?.getString("title")?.let { titleText.text = it }

        val messageText = view.findViewById<TextView>(R.id.messageText)
        arguments?.getString("message")?.let { messageText.text = it }

        val closeButton = view.findViewById<ImageView>(R.id.closeButton)
        closeButton.setOnClickListener {
            dismiss()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared reference so it no longer points at this destroyed fragment.
        instance = null
    }
}
