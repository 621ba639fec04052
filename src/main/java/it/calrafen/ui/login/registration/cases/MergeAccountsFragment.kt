/*
 * Lets a user link an account by entering a password for a fixed email, then sends the email,
 * password, socialType and accessToken to the shared view model's mergeAccounts. newInstance
 * stores the three values in the arguments Bundle and onCreate reads them back into fields before
 * the view exists. The view shows the email read-only, enables the merge button by password length
 * and closes the screen on back or when registrationSuccess emits true.
 */
package it.calrafen.ui.login.registration.cases

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.material.textfield.TextInputEditText
import it.calrafen.R
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.login.forgotpassword.ForgotPasswordActivity
import it.calrafen.ui.login.registration.RegistrationActivity
import it.calrafen.ui.login.registration.RegistrationViewModel

/**
 * Keys shared by newInstance and onCreate; if they differ, the fields stay as empty strings.
 */
private const val EMAIL_PARAM = "email"
private const val SOCIAL_TYPE_PARAM = "socialType"
private const val ACCESS_TOKEN_PARAM = "accessToken"

class MergeAccountsFragment : BaseFragment() {

    private var email: String = ""
    private var socialType: String = ""
    private var accessToken: String = ""

    /**
     * activityViewModels returns the instance scoped to the hosting activity, so this fragment and
     * the activity observe the same registrationSuccess.
     */
    private val viewModel: RegistrationViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing Bundle or key leaves an empty string, so mergeAccounts never receives null.
        arguments?.let {
            email = it.getString(EMAIL_PARAM) ?: ""
            socialType = it.getString(SOCIAL_TYPE_PARAM) ?: ""
            accessToken = it.getString(ACCESS_TOKEN_PARAM) ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_merge_accounts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(viewModel)
        initInterface()
        setListeners()
    }

    private fun initInterface() {
        view?.run {
            findViewById<TextInputEditText>(R.id.emailInput).run {
                // Disabling the field means the email sent to mergeAccounts is always the one
                // passed to newInstance.
                isEnabled = false
                setText(email)
            }
        }
        // viewLifecycleOwner removes this observer when the view is destroyed; a true value closes
        // the screen the same way the back button does.
        viewModel.registrationSuccess.observe(viewLifecycleOwner) { success ->
            if (success)
                handleBackButton()
        }
    }

    private fun setListeners() {
        view?.run {
            val mergeButton = findViewById<Button>(R.id.mergeButton)
            val passwordInput = findViewById<TextInputEditText>(R.id.passwordInput)

            // The merge button is enabled only once the password has at least 6 characters
            passwordInput.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        s?.let {
                            // For example, "abc12" has length 5 and disables the button, and one
                            // more character enables it.
                            mergeButton.isEnabled = s.length >= 6
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })

            findViewById<ImageView>(R.id.backButton).setOnClickListener {
                handleBackButton()
            }

            mergeButton.setOnClickListener {
                // The password is read when the button is clicked, not stored in a field.
                viewModel.mergeAccounts(email, passwordInput.text.toString(), socialType, accessToken)
            }

            findViewById<TextView>(R.id.forgotButton).setOnClickListener {
                startActivity(ForgotPasswordActivity.newIntent(requireContext()))
            }
        }
    }

    private fun handleBackButton() {
        // Inside RegistrationActivity the whole activity closes; any other host pops its back
        // stack instead.
        if(activity is RegistrationActivity) {
            activity?.run {
                finish()
            }
        } else {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the parent manager's
            // back stack, not just this fragment.
            parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers use newInstance without going through Companion.
         */
        @JvmStatic
        fun newInstance(email: String, socialType: String, accessToken: String) =
            MergeAccountsFragment().apply {
                arguments = Bundle().apply {
                    putString(EMAIL_PARAM, email)
                    putString(SOCIAL_TYPE_PARAM, socialType)
                    putString(ACCESS_TOKEN_PARAM, accessToken)
                }
            }
    }
}
