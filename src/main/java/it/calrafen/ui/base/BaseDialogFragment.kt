/*
 * Builds an alert dialog from one shared layout holding a title, a description and up to three
 * text buttons, all labels coming from constructor properties. Each button label decides whether
 * the button shows and, if shown, whether its click reaches the matching method of the callback
 * set through setOnCallback. Clicks never dismiss the dialog; the callback is left to do that, as
 * the logout flow does.
 */
package it.calrafen.ui.base

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import it.calrafen.R

/**
 * A null label hides its view, except the description, which keeps whatever text the layout gives
 * it.
 */
class BaseDialogFragment(
    private val title: String? = null,
    private val description: String? = null,
    private val positive: String? = null,
    private val negative: String? = null,
    private val third: String? = null,
) : DialogFragment() {

    interface BaseDialogCallback {
        fun positive()
        fun negative()
        fun third()
    }
    /**
     * While unset, button clicks are ignored, since every click goes through a safe call.
     */
    private var mListener: BaseDialogCallback? = null

    fun setOnCallback(mItemClickListener: BaseDialogCallback) {
        this.mListener = mItemClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, process restore), the dialog has lost its labels and
        // its listener, so it closes itself rather than show buttons that do nothing.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let { activity ->
            val mBuilder = AlertDialog.Builder(activity)
            // Inflated with no parent, so the root's own layout parameters are dropped and the
            // dialog frame sizes the view.
            val rootView = requireActivity().layoutInflater.inflate(R.layout.view_dialog_base, null)

            // Views
            val titleText: TextView = rootView.findViewById(R.id.titleText)
            // A blank title such as "   " counts as missing and collapses the title view.
            if (title != null && !title.isBlank() && title.length > 0) {
                titleText.text = title
            } else {
                titleText.visibility = View.GONE
            }

            val descriptionText: TextView = rootView.findViewById(R.id.descriptionText)
            if (description != null) {
                descriptionText.text = description
            }

            val positiveButton: TextView = rootView.findViewById(R.id.positiveButton)
            if (positive != null) {
                positiveButton.text = positive
                positiveButton.setOnClickListener {
                    mListener?.positive()
                }
            } else {
                positiveButton.visibility = View.GONE
            }

            val negativeButton: TextView = rootView.findViewById(R.id.negativeButton)
            if (negative != null) {
                val content = SpannableString(negative)
                // The underline spans the whole negative label, from index 0 to its length.
                content.setSpan(UnderlineSpan(), 0, negative.length, 0)
                negativeButton.text = content
                negativeButton.setOnClickListener {
                    mListener?.negative()
                }
            } else {
                negativeButton.visibility = View.GONE
            }

            val thirdButton: TextView = rootView.findViewById(R.id.thirdButton)
            if (third != null) {
                thirdButton.text = third
                thirdButton.setOnClickListener {
                    mListener?.third()
                }
            } else {
                thirdButton.visibility = View.GONE
            }

            // build
            mBuilder.setView(rootView).create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }
}
