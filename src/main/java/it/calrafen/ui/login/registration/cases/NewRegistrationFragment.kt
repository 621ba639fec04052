/*
 * Collects name, surname, a password (unless social login is set) and three consent toggles for an
 * email received through the fragment arguments, validates them, and submits either a password
 * registration or a social sign-in through the activity-scoped RegistrationViewModel. newInstance
 * packs the parameters into the argument Bundle, onCreate unpacks them into fields with empty or
 * false defaults, and onViewCreated builds the screen and then wires the listeners. The legal
 * paragraph becomes a SpannableString whose link phrases are made clickable and recolored. Consent
 * values live in local variables captured by the checkbox listeners and are read only when the
 * register button is tapped.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import it.calrafen.R
import it.calrafen.databinding.FragmentNewRegistrationBinding
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.login.registration.RegistrationActivity
import it.calrafen.ui.login.registration.RegistrationViewModel

/**
 * Bundle keys shared by newInstance and onCreate; renaming one side alone makes onCreate fall back
 * to its default.
 */
private const val EMAIL_PARAM = "email"
private const val OPT_IN_STATUS_PARAM = "optinStatus"
private const val SOCIAL_TYPE_PARAM = "socialType"
private const val ACCESS_TOKEN_PARAM = "accessToken"
private const val SOCIAL_LOGIN_PARAM = "socialLogin"

class NewRegistrationFragment : BaseFragment() {
    private var _binding: FragmentNewRegistrationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it is used only from
     * view-lifetime callbacks and listeners on these views.
     */
    private val binding get() = _binding!!


    private var socialLoginParam: Boolean = false
    private var emailParam: String = ""
    private var optInParam: String = ""
    private var socialType: String = ""
    private var accessToken: String = ""
    /**
     * activityViewModels scopes the ViewModel to the host activity, so fragments of the same
     * activity share this instance.
     */
    private val viewModel : RegistrationViewModel by activityViewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getString gives null for a missing key and for the nulls newInstance stores when
            // socialType or accessToken are omitted, so the elvis turns them into empty strings.
            emailParam = it.getString(EMAIL_PARAM) ?: ""
            optInParam = it.getString(OPT_IN_STATUS_PARAM) ?: ""
            socialType = it.getString(SOCIAL_TYPE_PARAM) ?: ""
            accessToken = it.getString(ACCESS_TOKEN_PARAM) ?: ""
            // getBoolean returns false when the key is missing.
            socialLoginParam = it.getBoolean(SOCIAL_LOGIN_PARAM)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentNewRegistrationBinding.inflate(inflater,container,false);
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // stays on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init is inherited from BaseFragment and receives the shared view model before the UI is
        // built.
        init(viewModel)
        initInterface()
        setListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs initInterface again on each resume, so the first resume after onViewCreated builds
        // the spannable a second time.
        initInterface()
    }

    private fun initInterface() {
        binding.emailAddressLabel.setText("$emailParam")

        val infoEuWithLinks = binding.infoEu


        // Each link phrase in linksInfo must appear in this text verbatim, including the
        // typographic apostrophe, or that phrase stays plain.
        val spannableString = SpannableString("Con la presente registrazione dichiaro di aver letto ed accettato le Condizioni d’Uso del sito, le Condizioni Generali di Vendita e l’Informativa Privacy fornita ai sensi degli artt. 13 e 14 del Regolamento Europeo (UE) 679/2016.")

        val linksInfo = listOf(
            "Condizioni d’Uso del sito" to "https://www.bookstore.example/assets/terms-of-use.pdf",
            "Condizioni Generali di Vendita" to "https://www.bookstore.example/assets/conditions-of-sale.pdf",
            "Informativa Privacy" to "https://www.bookstore.example/about/privacy-policy"
        )
        for ((text, url) in linksInfo) {
            makeTextClickable(spannableString, text, url)
        }
        infoEuWithLinks.text = spannableString
        // LinkMovementMethod routes touches on the text to the ClickableSpans; without it the
        // spans render but never receive clicks.
        infoEuWithLinks.movementMethod = LinkMovementMethod.getInstance()

        // The social path submits an access token instead of a password, so the password views are
        // hidden; checkForm skips the password checks under the same flag.
        if (socialLoginParam){
            hidePasswordViews()
        }

        setupTermsAndConditionsButton()
    }

    private fun setListeners() {
        // These start false and change only when a checkbox's checked state changes; the listeners
        // write them and the register click reads them.
        var marketingGeneralConsent = false
        var privacyGeneralConsent = false
        var personalizationConsent = false
        binding.registrationConsentsLayout.marketingGeneralConsent.setOnCheckedChangeListener { _, isChecked ->
            marketingGeneralConsent = isChecked
        }
        binding.registrationConsentsLayout.privacyGeneralConsent.setOnCheckedChangeListener { _, isChecked ->
            privacyGeneralConsent = isChecked
        }
        binding.registrationConsentsLayout.personalizationGeneralConsent.setOnCheckedChangeListener { _, isChecked ->
            personalizationConsent = isChecked
        }

        // Nothing is submitted unless checkForm passes; socialLoginParam then chooses between
        // registration and socialSignIn.
        binding.registerButton.setOnClickListener {
            if (checkForm()) {
                if (!socialLoginParam) {
                    viewModel.registration(
                        emailParam,
                        binding.passwordInput.text.toString(),
                        binding.passwordInput.text.toString(),
                        marketingGeneralConsent,
                        privacyGeneralConsent,
                        marketingGeneralConsent,
                        personalizationConsent,
                        true,
                        null,
                        binding.nameInput.text.toString(),
                        binding.surnameInput.text.toString(),
                        optInStatus = optInParam,
                    )
                }else{
                    viewModel.socialSignIn(
                        socialType,
                        accessToken,
                        emailParam,
                        marketingGeneralConsent,
                        privacyGeneralConsent,
                        marketingGeneralConsent,
                        personalizationConsent,
                        true,
                        binding.nameInput.text.toString(),
                        binding.surnameInput.text.toString(),
                        optInStatus = optInParam)
                }
            }
        }
        binding.editEmailButton.setOnClickListener {
            // Pops only the top back-stack entry, returning to the previous screen of the parent
            // fragment manager.
            parentFragmentManager.popBackStack()
        }
        binding.backButton.setOnClickListener {
            handleBackButton()
        }
    }

    /**
     * Called from initInterface, so the click listener is assigned again on every resume.
     */
    private fun setupTermsAndConditionsButton(){
        val textView = binding.messageAction
        textView.setOnClickListener {
            val url = "https://www.bookstore.example/loyalty-card-rules"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }
    }

    private fun makeTextClickable(spannableString: SpannableString, text: String, url: String) {
        // indexOf finds only the first occurrence; -1 means the phrase is absent and no span is
        // applied.
        val startIndex = spannableString.indexOf(text)
        if (startIndex != -1) {
            // End is exclusive: a 25-character phrase found at index 69 covers the range 69 until
            // 94.
            val endIndex = startIndex + text.length
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                }
            }

            // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either edge.
            spannableString.setSpan(
                clickableSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // A second span over the same range gives the link text the info_gray color.
            val textColorSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.info_gray))
            spannableString.setSpan(textColorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }


    /**
     * Every field is checked in one pass so each empty field shows its error at once; the result
     * is false if any check fails.
     */
    private fun checkForm() : Boolean {
        val placeholder = getString(R.string.registration_empyt_error)
        val passwordLenhthError = getString(R.string.registration_passwordlenght_error)
        var formIsCorrect = true

        if(binding.nameInput.text.isNullOrEmpty()){
            binding.nameTextInputLayout.error = placeholder
            formIsCorrect = false
        }

        if(binding.surnameInput.text.isNullOrEmpty()){
            binding.surnameTextInputLayout.error = placeholder
            formIsCorrect = false
        }

        if (!socialLoginParam) {

            if (binding.passwordInput.text.isNullOrEmpty()) {
                binding.passwordTextInputLayout.error = placeholder
                formIsCorrect = false
            }

            // An empty password also fails here, since 0 is less than 6, so its empty-field error
            // is replaced by the length error; a 5-character password returns false here without
            // reaching formIsCorrect.
            if (binding.passwordInput.text.toString().length < 6) {
                binding.passwordTextInputLayout.error = passwordLenhthError
                return false
            }
        }

        return formIsCorrect
    }

    private fun hidePasswordViews(){
        binding.passwordCharacters.visibility = View.GONE
        binding.passwordTextInputLayout.visibility = View.GONE
    }

    /**
     * Inside RegistrationActivity the whole activity closes; in any other host, popping with a
     * null name and INCLUSIVE removes every entry on the parent manager's back stack.
     */
    private fun handleBackButton(){
        if (activity is RegistrationActivity) {
            activity?.finish()
        }else {
            parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    companion object {
        /**
         * JvmStatic exposes newInstance as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance(email: String, optInStatus:String, socialLogin: Boolean? = null, socialType: String? = null, accessToken: String? = null ) =
            NewRegistrationFragment().apply {
                arguments = Bundle().apply {
                    putString(EMAIL_PARAM, email)
                    putString(SOCIAL_TYPE_PARAM, socialType)
                    putString(OPT_IN_STATUS_PARAM, optInStatus)
                    putString(ACCESS_TOKEN_PARAM, accessToken)
                    // A null socialLogin is stored as false, so the password path is the default.
                    putBoolean(SOCIAL_LOGIN_PARAM, socialLogin ?: false)
                }
            }
    }

}
