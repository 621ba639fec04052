/*
 * Shows the screen for an email that already matches a customer record, and lets the user finish
 * registration either with a password or through a social login. newInstance writes the arguments
 * and onCreate reads them back into fields. onViewCreated then builds the interface from the
 * social flag, wires the clickable legal links and the navigation buttons, and starts observing
 * the shared RegistrationViewModel. Both registration paths send the consent flags stored in
 * customerData to the view model, and do nothing when those flags are absent. A true
 * registrationSuccess then moves on to WelcomeFragment or LastStepFragment, chosen by the view
 * model's own socialLogin value.
 */
package it.calrafen.ui.login.registration.cases

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.material.textfield.TextInputLayout
import it.calrafen.R
import it.calrafen.base.network.responses.CheckMailCustomersData
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.login.registration.RegistrationActivity
import it.calrafen.ui.login.registration.RegistrationViewModel
import it.calrafen.utils.UIHelper

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them; a key
 * changed in only one place would leave the matching field at its default.
 */
private const val SOCIAL_PARAM = "social"
private const val EMAIL_PARAM = "email"
private const val ACCESS_TOKEN_PARAM = "accessToken"
private const val SOCIAL_TYPE_PARAM = "socialType"
private const val OPT_IN_STATUS = "optInStatus"
private const val CUSTOMER_DATA_PARAM = "customerData"

/**
 * A simple [Fragment] subclass.
 * Use the [FoundAccountFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class FoundAccountFragment : BaseFragment() {

    // Fields to hold the data passed from the arguments
    private var social: Boolean = false
    /**
     * A string argument stored as null by newInstance also ends up here as an empty string, so
     * later code never sees null in these fields.
     */
    private var mEmail: String = ""
    private var accessToken: String = ""
    private var socialType: String = ""
    private var optInStatus: String = ""
    /**
     * Source of the consent flags, names and external customer id used by both registration paths;
     * while it is null the register button does nothing.
     */
    private var customerData: CheckMailCustomersData? = null

    /**
     * Scoped to the host activity, so this fragment shares registration state and the
     * registrationSuccess result with other fragments of that activity.
     */
    private val viewModel  : RegistrationViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its default, so the screen shows an empty email and
        // takes the email/password path.
        arguments?.let {
            social = it.getBoolean(SOCIAL_PARAM)
            mEmail = it.getString(EMAIL_PARAM) ?: ""
            accessToken = it.getString(ACCESS_TOKEN_PARAM) ?: ""
            socialType = it.getString(SOCIAL_TYPE_PARAM) ?: ""
            optInStatus = it.getString(OPT_IN_STATUS) ?: ""
            // The cast is to a nullable type, so a missing customerData entry yields null instead
            // of throwing.
            customerData = it.getSerializable(CUSTOMER_DATA_PARAM) as CheckMailCustomersData?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_already_registered, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Base class setup runs first, then the views are filled, then listeners and the observer
        // are attached.
        init(viewModel)
        initInterface()
        setListeners()
    }

    private fun initInterface() {
        view?.let { view ->
            val emailAddressLabel = view.findViewById<TextView>(R.id.emailAddressLabel)
            emailAddressLabel.text = mEmail

            // social picks which fields are visible and which click handler the register button
            // gets; each setup method installs its own listener.
            if (social) {
                setupSocialUI(view)
            } else {
                setupEmailPasswordUI(view)
            }

            // Configura il termsAndConditionsButton per reindirizzare al URL esterno usando messageAction
            setupTermsAndConditionsButton()
        }
    }

    private fun setListeners() {
        view?.let { view ->
            val infoEu = view.findViewById<TextView>(R.id.info_eu)

            // The three link phrases below must appear in this text exactly, typographic
            // apostrophes included, or makeTextClickable leaves them as plain text.
            val fullText = "Con la presente registrazione dichiaro di aver letto ed accettato le Condizioni d’Uso del sito, le Condizioni Generali di Vendita e l’Informativa Privacy fornita ai sensi degli artt. 13 e 14 del Regolamento Europeo (UE) 679/2016."
            val spannableString = SpannableString(fullText)

            // Rende cliccabili i riferimenti ai documenti legali
            val linksToMake = listOf(
                Pair("Condizioni d’Uso del sito", "https://www.bookstore.example/assets/2025/01/20250130122600-2025-01-28-termini-d-uso-v13-.pdf"),
                Pair("Condizioni Generali di Vendita", "https://www.bookstore.example/assets/2024/07/20240722121735-2024-07-22-cgv-v25-agg-sl-.pdf"),
                Pair("Informativa Privacy", "https://www.bookstore.example/about/informativa-privacy")
            )

            // Each phrase gets its own pair of spans on the shared spannable before the text is
            // assigned to the view.
            for ((text, url) in linksToMake) {
                makeTextClickable(spannableString, text, url)
            }

            infoEu.text = spannableString
            // Without LinkMovementMethod the ClickableSpans would be drawn but would never receive
            // taps.
            infoEu.movementMethod = LinkMovementMethod.getInstance()

            // Pulsante Indietro
            val backButton = view.findViewById<ImageView>(R.id.backButton)
            backButton.setOnClickListener {
                handleBackButton()
            }

            val editEmailButton = view.findViewById<TextView>(R.id.editEmailButton)
            editEmailButton.setOnClickListener {
                // Pops only the top entry of the parent back stack, unlike handleBackButton, which
                // clears the whole stack.
                parentFragmentManager.popBackStack()
            }
        }

        // This observer sits outside the view?.let and is bound to viewLifecycleOwner, so it is
        // removed with the view. It reacts only to true. The branch follows viewModel.socialLogin,
        // not this fragment's social argument.
        viewModel.registrationSuccess.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                // WelcomeFragment receives the email, while LastStepFragment takes no arguments.
                if (viewModel.socialLogin) {
                    UIHelper.addFragment(
                        parentFragmentManager,
                        WelcomeFragment.newInstance(mEmail),
                        null,
                        replace = true,
                        addToBackStack = true,
                        addAnimation = true
                    )
                } else {
                    UIHelper.addFragment(
                        parentFragmentManager,
                        LastStepFragment.newInstance(),
                        null,
                        replace = true,
                        addToBackStack = true,
                        addAnimation = true
                    )
                }
            }
        }
    }

    /**
     * Marks only the first occurrence of text; when indexOf returns -1 the spannable is left
     * untouched. Example: a 25-character phrase found at index 70 gets spans from 70 to 95, end
     * exclusive.
     */
    private fun makeTextClickable(spannable: SpannableString, text: String, url: String) {
        spannable.indexOf(text).takeIf { it != -1 }?.let { startIndex ->
            val endIndex = startIndex + text.length

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val intent =
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(url)
                            )
                        // The URL is parsed on each tap, and the intent goes to whatever activity
                        // handles ACTION_VIEW for it.
                        startActivity(intent)
                    }
                },
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Colore per il testo cliccabile
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.info_gray
                    )
                ),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * The messageAction view serves as the terms button; the safe call skips wiring when the view
     * is not found.
     */
    private fun setupTermsAndConditionsButton() {
        val termsAndConditionsButton = view?.findViewById<TextView>(R.id.messageAction)
        termsAndConditionsButton?.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.bookstore.example/regolamento-carta-effe")
            )
            startActivity(intent)
        }
    }

    /**
     * Social registration needs no password, so the password field and its character hint are
     * hidden.
     */
    private fun setupSocialUI(view: View) {
        val passwordTextInputLayout = view.findViewById<TextInputLayout>(R.id.passwordTextInputLayout)
        passwordTextInputLayout.visibility = View.GONE
        val specialCharacter = view.findViewById<TextView>(R.id.passwordCharacters)
        specialCharacter.visibility = View.GONE


        val registerButton = view.findViewById<Button>(R.id.registerButton)
        registerButton.setOnClickListener {
            // If the customer record or its consent dictionary is null the tap does nothing; a
            // single missing flag inside the dictionary counts as false.
            val dictionary = customerData?.customerPrivacyConsents?.privacyConsentsFlagsDictionary
            dictionary?.let {
                val isSoftSpam = it.softspam ?: false
                val isPrivacy = it.privacy ?: false
                val isNews = it.news ?: false
                val isPartner = it.partner ?: false

                // consensoGeneraleFlag is always sent as true; names fall back to empty strings,
                // and externalCustomerId may be null.
                viewModel.socialSignIn(
                    socialType = socialType,
                    accessToken = accessToken,
                    email = mEmail,
                    softSpamFlag = isSoftSpam,
                    privacyFlag = isPrivacy,
                    newsletterFlag = isNews,
                    partnerFlag = isPartner,
                    consensoGeneraleFlag = true,
                    firstName = customerData?.firstName ?: "",
                    lastName = customerData?.lastName ?: "",
                    externalCustomerId = customerData?.externalCustomerId,
                    optInStatus = optInStatus
                )
            }
        }
    }

    /**
     * Shows the password views again, because the same layout is used in social mode with them
     * hidden.
     */
    private fun setupEmailPasswordUI(view: View) {
        val passwordTextInputLayout = view.findViewById<TextInputLayout>(R.id.passwordTextInputLayout)
        passwordTextInputLayout.visibility = View.VISIBLE
        val specialCharacter = view.findViewById<TextView>(R.id.passwordCharacters)
        specialCharacter.visibility = View.VISIBLE

        val registerButton = view.findViewById<Button>(R.id.registerButton)
        registerButton.setOnClickListener {
            // The password is read when the button is tapped, not when the listener is set.
            val passwordInput = view.findViewById<TextView>(R.id.passwordInput)
            val password = passwordInput.text.toString()

            // Controlla la password e procedi con la registrazione
            if (checkPassword(password)) {
                val dictionary = customerData?.customerPrivacyConsents?.privacyConsentsFlagsDictionary
                dictionary?.let {
                    val isSoftSpam = it.softspam ?: false
                    val isPrivacy = it.privacy ?: false
                    val isNews = it.news ?: false
                    val isPartner = it.partner ?: false

                    // The same text is passed as password and password2, and the positional null
                    // fills the parameter between the flags and the names.
                    viewModel.registration(
                        email = mEmail,
                        password = password,
                        password2 = password,
                        softSpamFlag = isSoftSpam,
                        privacyFlag = isPrivacy,
                        newsletterFlag = isNews,
                        partnerFlag = isPartner,
                        consensoGeneraleFlag = true,
                        null,
                        firstName = customerData?.firstName ?: "",
                        lastName = customerData?.lastName ?:"",
                        externalCustomerId = customerData?.externalCustomerId,
                        optInStatus = optInStatus
                    )
                }
            }
        }
    }

    /**
     * Only the length is checked, so any six characters pass, spaces included.
     */
    private fun checkPassword(password: String): Boolean {
        // Logica di validazione della password
        return password.length >= 6
    }

    /**
     * Inside RegistrationActivity the whole activity closes; in any other host a null name with
     * POP_BACK_STACK_INCLUSIVE pops every entry of the parent back stack.
     */
    private fun handleBackButton() {
        if (activity is RegistrationActivity) {
            activity?.finish()
        } else {
            parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param social Boolean indicating if the login is social.
         * @param email The user's email.
         * @param accessToken The access token for social login (optional).
         * @param socialType The type of social login (optional).
         * @return A new instance of fragment FoundAccountFragment.
         */
        @JvmStatic
        fun newInstance(
            social: Boolean,
            email: String,
            accessToken: String? = null,
            socialType: String? = null,
            optInStatus: String? = null,
            customerData: CheckMailCustomersData? = null
        ): FoundAccountFragment {
            // The arguments go in a Bundle so the fragment can be recreated with them, which is
            // why customerData must be Serializable.
            val fragment = FoundAccountFragment()
            val args = Bundle().apply {
                putBoolean(SOCIAL_PARAM, social)
                putString(EMAIL_PARAM, email)
                putString(ACCESS_TOKEN_PARAM, accessToken)
                putString(SOCIAL_TYPE_PARAM, socialType)
                putString(OPT_IN_STATUS, optInStatus)
                putSerializable(CUSTOMER_DATA_PARAM, customerData)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
