/*
 * Collects an email plus a privacy-consent tick and hands the typed email to callbacks set by the
 * caller. The caller sets the prefill text and callbacks through the setters before showing the
 * dialog; they are read in onViewCreated and in the button clicks. The positive button is enabled
 * only while enableButton finds a non-empty, pattern-valid email and a ticked checkbox, and it
 * re-checks on every text change and checkbox click. The dialog is not cancelable, so it closes
 * only through its two buttons.
 */
package it.calrafen.instore.home.cart

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import it.calrafen.R
import java.util.regex.Matcher
import java.util.regex.Pattern

class EmailInputDialogFragment : DialogFragment() {

    /**
     * Applied once in onViewCreated; setting it after the view exists has no effect.
     */
    private var text: String? = null
    private var positiveClick: ((String) -> Unit)? = null
    private var negativeClick: ((String) -> Unit)? = null

    fun setText(text: String) {
        this.text = text
    }
    fun setPositiveFunction(positiveClick: (String) -> Unit) {
        this.positiveClick = positiveClick
    }
    fun setNegativeFunction(negativeClick: (String) -> Unit) {
        this.negativeClick = negativeClick
    }

    private fun isValidEmail(target: CharSequence?): Boolean {
        return if (target == null || target.length <= 1) {
            false
        } else {
            val p: Pattern =
                Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + "\\@" + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\." + "[a-zA-Z0-9][a-zA-Z0-9\\-]{1,25}" + ")+")
            val m: Matcher = p.matcher(target)
            m.matches()
        }
    }

    /**
     * All three checks must hold; the colour and enabled state always change together, red with
     * enabled and gray with disabled.
     */
    private fun enableButton() {
        if (requireView().findViewById<EditText>(R.id.etEmail).text.toString() != ""
            && requireView().findViewById<CheckBox>(R.id.cbPrivacyDisclaimer).isChecked
            && isValidEmail(requireView().findViewById<EditText>(R.id.etEmail).text)
        ) {
            requireView().findViewById<Button>(R.id.btnPositive).setBackgroundColor(Color.RED)
            requireView().findViewById<Button>(R.id.btnPositive).isEnabled = true
        } else {
            requireView().findViewById<Button>(R.id.btnPositive).setBackgroundColor(Color.GRAY)
            requireView().findViewById<Button>(R.id.btnPositive).isEnabled = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.email_insert_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is added before the prefill, so setText also runs validation; the lines
        // after it still force the button disabled, so a prefilled email needs the checkbox click
        // to enable it.
        requireView().findViewById<EditText>(R.id.etEmail).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                   enableButton()
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        text?.let {
            requireView().findViewById<EditText>(R.id.etEmail).setText(it)
        }

        requireView().findViewById<Button>(R.id.btnPositive).isEnabled = false
        requireView().findViewById<Button>(R.id.btnPositive).setBackgroundColor(Color.GRAY)

        // Passes the current text and dismisses; empty text leaves the dialog open.
        requireView().findViewById<Button>(R.id.btnPositive).setOnClickListener {
            if(!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.etEmail).text.toString())) {
                positiveClick?.let { it(requireView().findViewById<EditText>(R.id.etEmail).text.toString()) }
                dismiss()
            }
        }
        // The negative callback runs only for non-empty text, but the dialog is dismissed either
        // way.
        requireView().findViewById<Button>(R.id.btnNegative).setOnClickListener {
            if(!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.etEmail).text.toString())) {
                negativeClick?.let { it(requireView().findViewById<EditText>(R.id.etEmail).text.toString()) }
            }
            dismiss()
        }
        setupPrivacyText()
        // Back press and outside touches cannot close the dialog.
        isCancelable = false
    }

    /**
     * Builds the consent sentence from two black plain pieces and two clickable pieces that open
     * documents with ACTION_VIEW. Each span's end index equals its piece's length (38, 30, 5, 19).
     * Changing a string means updating its index, because an end past the text length throws.
     */
    fun setupPrivacyText() {
        val builder = SpannableStringBuilder()

        val white = SpannableString("Dichiaro di aver letto e accettato le ")
        white.setSpan(ForegroundColorSpan(Color.BLACK), 0, 38, 0)

        val clickableSpan = SpannableString("Condizioni Generali di Vendita")
        clickableSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("https://www.shop.example/assets/condizioni-generali-di-vendita.pdf")
                startActivity(intent)
            }
        }, 0, 30, 0)

        val white2 = SpannableString(" e l'")
        white2.setSpan(ForegroundColorSpan(Color.BLACK), 0, 5, 0)

        val clickableSpan2 = SpannableString("Informativa Privacy")
        clickableSpan2.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("https://www.shop.example/assets/informativa-privacy.pdf")
                startActivity(intent)
            }
        }, 0, 19, 0)

        builder.append(white).append(clickableSpan).append(white2).append(clickableSpan2)
        requireView().findViewById<TextView>(R.id.tvPrivacyDisclaimer)
            .setText(builder, TextView.BufferType.SPANNABLE)

        // Without LinkMovementMethod the ClickableSpans receive no taps.
        requireView().findViewById<TextView>(R.id.tvPrivacyDisclaimer).movementMethod =
            LinkMovementMethod.getInstance()

        // Ticking or unticking the consent box re-runs the same check as typing.
        requireView().findViewById<CheckBox>(R.id.cbPrivacyDisclaimer).setOnClickListener {
            enableButton()
        }

    }

    companion object {
        /**
         * Also used by CartTotalPriceFragment as the tag when showing this dialog.
         */
        const val TAG = "EmailInputDialogFragment"

        fun getInstance(): EmailInputDialogFragment {
            return EmailInputDialogFragment()
        }
    }
}
