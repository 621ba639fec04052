/*
 * Shows a confirmation screen for the email passed in the arguments: the email is appended in bold
 * to the label's layout text, and the application preferences are marked as authenticated once the
 * view exists. The back and start-shopping buttons both leave through the same route, finishing
 * RegistrationActivity or clearing the parent back stack.
 */
package it.calrafen.ui.login.registration.cases

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.ui.login.registration.RegistrationActivity

private const val EMAIL_PARAM = "email"

class WelcomeFragment : Fragment() {
    private var email: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            email = it.getString(EMAIL_PARAM)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInterface()
        setListeners()
        // Runs on every view creation, including a return from the back stack; if app or
        // userPreferences is null the safe calls skip the update.
        LaCalrafenApplication.app?.userPreferences?.setAuth(true)
    }

    private fun initInterface(){
        view?.let {
            val emailLabel = it.findViewById<TextView>(R.id.emailAddressLabel)
            emailLabel.text = SpannableStringBuilder().apply {
                // Reads the text inflated from the layout, so the label becomes that text, a
                // space, then the bold email.
                append("${emailLabel.text} ")
                append(
                    email,
                    StyleSpan(android.graphics.Typeface.BOLD),
                    SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    private fun setListeners(){
        // Both lookups are nullable, so a missing view or id leaves that listener unset without
        // throwing.
        val backButton: ImageView? = view?.findViewById(R.id.backButton)
        backButton?.setOnClickListener {
            handleBackButton()
        }


        val startShoppingButton: Button? = view?.findViewById(R.id.startShoppingButton)
        // Starting to shop uses the same exit as the back button.
        startShoppingButton?.setOnClickListener {
            handleBackButton()
        }
    }

    private fun handleBackButton(){
        // Inside RegistrationActivity the activity finishes; otherwise the null-name inclusive pop
        // empties the parent manager's back stack.
        if (activity is RegistrationActivity) {
            activity?.finish()
        }else {
            parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(email: String) =
            WelcomeFragment().apply {
                arguments = Bundle().apply {
                    putString(EMAIL_PARAM, email)
                }
            }
    }

}
