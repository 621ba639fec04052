/*
 * Shows a bottom sheet with a title, a message and, depending on an action key, a button that
 * opens a web page through an ACTION_VIEW intent. newInstance packs the three strings into the
 * fragment's arguments, and onViewCreated reads them back once the layout from onCreateView is
 * inflated. The companion's instance field is set when a dialog is constructed and reset to null
 * in onDestroy.
 */
package it.calrafen.ui.components

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import it.calrafen.R

class ButtonInfoBottomSheetDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * Assigned in init for each new dialog and set to null in onDestroy, so it is non-null
         * only between those two points.
         */
        var instance: ButtonInfoBottomSheetDialog? = null

        /**
         * Null strings are stored as null; onViewCreated then skips them, so the layout's own text
         * or visibility stays.
         */
        fun newInstance(title: String?, message: String?, actionCase: String?): ButtonInfoBottomSheetDialog {
            val fragment = ButtonInfoBottomSheetDialog()
            val args = Bundle()
            args.putString("title", title)
            args.putString("message", message)
            args.putString("actionCase", actionCase)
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
        return inflater.inflate(R.layout.view_bottomsheet_button_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titleText = view.findViewById<TextView>(R.id.titleText)
        arguments?.getString("title")?.let { titleText.text = it }

        val messageText = view.findViewById<TextView>(R.id.messageText)
        arguments?.getString("message")?.let { messageText.text = it }

        // With a null actionCase the button keeps its layout visibility; only a non-null value
        // other than assistenza hides it.
        arguments?.getString("actionCase")?.let {
            val actionButton = view.findViewById<Button>(R.id.actionButton)
            if (it == "assistenza"){
                actionButton.text = "Contatta l'assistenza"
                actionButton.setOnClickListener {
                    // ACTION_VIEW with a web URI lets the system choose an app to show the page;
                    // startActivity needs the fragment attached to its host.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/assistenza")))
                }
            }else{
                actionButton.visibility = View.GONE
            }
        }

        val closeButton = view.findViewById<ImageView>(R.id.closeButton)
        closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }
}
