/*
 * Drives account registration: an email check, Google or PayPal social sign-in, and the fragments
 * that follow the registration view model's answers. onCreate can jump straight to a step named by
 * intent extras; otherwise the proceed button or a social button starts a call on the view model.
 * The observers in setListener turn the view model's results into the next fragment. The
 * activity's mEmail and the view model's social type must be set before those results arrive,
 * because the observers read them to build fragments.
 */
package it.calrafen.ui.login.registration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.util.Patterns
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import it.calrafen.R
import it.calrafen.base.network.responses.CheckMailCustomersData
import it.calrafen.databinding.ActivityRegistrationBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.base.BaseViewModel
import it.calrafen.ui.components.InfoBottomSheetDialog
import it.calrafen.ui.login.registration.cases.FoundAccountFragment
import it.calrafen.ui.login.registration.cases.LastStepFragment
import it.calrafen.ui.login.registration.cases.MergeAccountsFragment
import it.calrafen.ui.login.registration.cases.NewRegistrationFragment
import it.calrafen.ui.login.registration.cases.WelcomeFragment
import it.calrafen.utils.AnalyticsHelper
import it.calrafen.utils.HmsHelper
import it.calrafen.utils.UIHelper
import java.util.Locale

/**
 * The companion keeps a static reference to the activity, written on construction and cleared in
 * onDestroy, so other classes can reach it through getInstance.
 */
class RegistrationActivity : BaseActivity() {
    private lateinit var binding: ActivityRegistrationBinding
    private val modelView: RegistrationViewModel by viewModels()

    /**
     * Stays null until googleLogin runs and is rebuilt on every Google button click.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Rebuilt on every optInStatus emission, even when the status is not "New".
     */
    private var newAccountFragment: BaseFragment? = null
    /**
     * Email used to build the fragments that follow the opt-in status; the proceed button sets it
     * for email registration and handleSignInResult sets it for Google.
     */
    private var mEmail = ""

    companion object {
        private var instance: RegistrationActivity? = null
        fun newIntent(context: Context): Intent {
            return Intent(context, RegistrationActivity::class.java)
        }
        fun getInstance(): RegistrationActivity? {
            return instance
        }

        fun setInstance(instance: RegistrationActivity?) {
            this.instance = instance
        }
    }

    /**
     * Each construction overwrites the static instance, so getInstance returns the most recently
     * built activity until setInstance replaces it or that activity is destroyed.
     */
    init {
        instance = this
    }


    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * as the Activity Result API requires; cancelled or failed sign-ins return a code other than
     * RESULT_OK and are ignored without a message.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data: Intent? = result.data
            if (result.resultCode == Activity.RESULT_OK) {
                val task: Task<GoogleSignInAccount> =
                    GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(task)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegistrationBinding.inflate(layoutInflater)
        // Gives the layout's data binding expressions access to the view model before the view is
        // shown.
        binding.viewmodel = modelView
        setContentView(binding.root)

        val extras = intent.extras
        // Only on first creation, because after recreation the fragment manager restores fragments
        // already added; the three flags are checked independently, so setting more than one adds
        // more than one fragment.
        if(extras != null && savedInstanceState == null){
            if(extras.getBoolean("direct_new",false)) {
                UIHelper.addFragment(
                    supportFragmentManager,
                    NewRegistrationFragment.newInstance(
                        extras.getString("email") ?: "",
                        extras.getString("optin") ?: "",
                        true,
                        extras.getString("socialType")?: "",
                        extras.getString("accessToken")?: ""
                    ), null, true, true, true
                )
            }
            if(extras.getBoolean("direct_merge",false)) {
                UIHelper.addFragment(
                    supportFragmentManager,
                    MergeAccountsFragment.newInstance(
                        extras.getString("email") ?: "",
                        extras.getString("socialType")?: "",
                        extras.getString("accessToken")?: ""
                    ), null, true, true, false
                )
            }
            if(extras.getBoolean("direct_found",false)) {
                UIHelper.addFragment(
                    supportFragmentManager,
                    FoundAccountFragment.newInstance(
                        extras.getBoolean("socialLogin"),
                        extras.getString("email") ?: "",
                        extras.getString("accessToken")?: "",
                        extras.getString("socialType")?: "",
                        extras.getString("optInStatus")?: "",
                        extras.getSerializable("customerData") as CheckMailCustomersData?
                    ), null, true, true, true
                )
            }

        }
        init(modelView)
        initInterface()
        setListener()

        // Makes links inside the privacy text respond to taps.
        binding.privacy.infotextView0.movementMethod = LinkMovementMethod.getInstance()
        // Sent with an empty parameter bundle on every onCreate, so recreating the activity logs
        // the event again.
        Firebase.analytics.logEvent("Click_su_Registrati", ParametersBuilder().apply{}.bundle)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static reference only if it still points to this activity, so a newer
        // instance's reference is not dropped.
        if (instance === this) instance = null
    }

    override fun onBackPressed() {
        // The slide-out animation is applied after the default back handling, and both the back
        // and login buttons route through here.
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    override fun checkErrors(modelView: BaseViewModel) {
        // Shows the uppercased error title, a newline, then the errors in a bottom sheet; an empty
        // value shows nothing.
        modelView.errors.observe(this, { errors ->
            if (errors.isNotEmpty())
                InfoBottomSheetDialog.newInstance(
                    null,
                    "${getString(R.string.checkout_dialog_error_title).uppercase(
                        Locale.ROOT
                    )}\n" + errors
                ).show(supportFragmentManager, "error")
        })
    }

    private fun initInterface() {
        UIHelper.changeStatusBar("white", window, this)
    }

    private fun setListener() {
        // A false value does nothing; social sign-ins go to the welcome step, while email sign-ups
        // start a login with the stored credentials and show the last step at once, without
        // waiting for the login result.
        modelView.registrationSuccess.observe(this) {
            if (it) {
                if (modelView.socialLogin) {
                    UIHelper.addFragment(
                        supportFragmentManager,
                        WelcomeFragment.newInstance(
                            modelView.mEmail
                        ), null, true, true, true
                    )
                } else {
                    modelView.login(
                        modelView.mEmail,
                        modelView.mPassword
                    )
                    UIHelper.addFragment(
                        supportFragmentManager,
                        LastStepFragment.newInstance(), null, true, true, true
                    )
                }
            }
        }

        modelView.optInStatus.observe(this) {
            // Social sign-ins pass the flag, social type and access token so the new-account step
            // can finish without a password.
            newAccountFragment = if (modelView.socialLogin) {
                NewRegistrationFragment.newInstance(
                    mEmail,
                    modelView.optInString,
                    true,
                    modelView.mSocialType,
                    modelView.mAccessToken
                )
            } else {
                NewRegistrationFragment.newInstance(mEmail, modelView.optInString)
            }

            // Statuses other than the four listed fall through without effect, and "Duplicate" is
            // likewise left without an action.
            when (it) {
                "New" -> {
                    newAccountFragment?.let { fragment ->
                        UIHelper.addFragment(
                            this.supportFragmentManager,
                            fragment, null, true, true, true
                        )
                    }
                }
                "Found" -> {

                    // Without customer data the found-account step is not shown and only a debug
                    // line is logged.
                    modelView.foundCustomerData.value?.let { value ->

                        UIHelper.addFragment(
                            this.supportFragmentManager,
                            FoundAccountFragment.newInstance(
                                modelView.socialLogin,
                                mEmail,
                                modelView.mAccessToken,
                                modelView.mSocialType,
                                modelView.optInString,
                                value
                            ), null, true, true, true
                        )
                    } ?: run {
                        Log.d("CustomerData", "CustomerData is null")
                    }
                }

                "Duplicate" -> {
                }
                "AlreadyRegistered" -> {
                    // Closes the registration screen and returns to whatever screen launched it.
                    finish()
                }
            }

        }
        // findViewById may return null here, so the ?. calls let a layout without this id skip the
        // setup; when HMS is available the Google button is hidden.
        val googleButton: View? = findViewById(R.id.googleButton)
        if (HmsHelper.isHmsAvailable(this)) {
            googleButton?.visibility = View.GONE
        } else {
            googleButton?.setOnClickListener {
                googleLogin()
            }
        }

        findViewById<View>(R.id.paypalButton).setOnClickListener {
            payPalLogin()
        }
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        binding.loginButton.setOnClickListener {
            onBackPressed()
        }
        binding.proceedButton.setOnClickListener {
            val mEmailInputText = binding.emailInput.text.toString()
            binding.emailInput.error = null
            // An invalid email disables proceed and shows the error on the input layout; the text
            // watcher below enables the button again once the text matches.
            if (!Patterns.EMAIL_ADDRESS.matcher(mEmailInputText).matches()) {
                binding.proceedButton.isEnabled = false
                binding.emailInputLayout.error =
                    getString(R.string.registration_emailnotvalid_error)
                return@setOnClickListener
            }
            // Stored before the check call so the optInStatus observer builds its fragments with
            // this email.
            mEmail = mEmailInputText
            UIHelper.hideSoftKeyBoard(this, binding.emailEditText)
            modelView.signInCheckMail(
                mEmail,
                "EmailPassword"
            )
        }
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Re-evaluated after each edit, so the button is enabled only while the current
                // text matches the email pattern.
                binding.proceedButton.isEnabled =
                    android.util.Patterns.EMAIL_ADDRESS.matcher(s.toString()).matches()
            }

        })


    }
    private fun googleLogin(){
        // Asking for an ID token with the server ID and for the email fills account.idToken and
        // account.email in handleSignInResult.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_server_id))
            .requestEmail()
            .build()

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)

        // The non-null assertion holds because the client was assigned on the line above.
        resultLauncher.launch(mGoogleSignInClient!!.signInIntent)
    }
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed; the catch only logs the status
            // code, so the user stays on this screen.
            val account = completedTask.getResult(ApiException::class.java)
            val idToken = account.idToken
            val email = account.email
            // Social type and email are set before socialLogin so the observers building the next
            // fragment see Google's values; a missing token or email becomes an empty string.
            modelView.mSocialType = "googleplus"
            mEmail = email ?: ""
            modelView.socialLogin("googleplus",idToken ?: "",email ?: "")

        } catch (e: ApiException) {
            Log.e("BookstoreLog", "signInResult:failed code=" + e.statusCode)

        }
    }
    private fun payPalLogin(){
        // Set before the PayPal call so the opt-in observer passes "paypal" to the fragments it
        // builds.
        modelView.mSocialType = "paypal"
        modelView.payPalLogin(this)
    }

    /**
     * Validates the full registration form in a fixed order and shows only the first failure:
     * empty fields or unanswered choices, then email format, then a password mismatch, then
     * password length.
     */
    private fun checkForm() {
        binding.emailEditText.error = null
        binding.passwordEditText.error = null
        binding.repeatPasswordEditText.error = null
        UIHelper.hideSoftKeyBoard(this, binding.emailEditText)
        val mEmailInputText = binding.emailEditText.text.toString()
        val mPasswordInputText = binding.passwordEditText.text.toString()
        val mRepeatPasswordEditText = binding.repeatPasswordEditText.text.toString()
        // checkedRadioButtonId is -1 when no button in the group is selected, which the first
        // check treats as an unanswered choice.
        var mPrivacy = binding.privacy.radioGroup1.checkedRadioButtonId
        val mOptinP2 = binding.privacy.radioGroup2.checkedRadioButtonId
        val mOptinP3 = binding.privacy.radioGroup3.checkedRadioButtonId
        // An empty card field becomes null rather than an empty string.
        val cartaPiuInputText = binding.cartaPiuEditText.text.toString().ifEmpty { null }
        if (mEmailInputText.isEmpty() || mPasswordInputText.isEmpty() || mRepeatPasswordEditText.isEmpty()
            || mPrivacy == -1 || mOptinP2 == -1 || mOptinP3 == -1
        ) {
            AnalyticsHelper.sendCustomError(
                AnalyticsHelper.ERROR_USER,
                getString(R.string.registration_empyt_error)
            )
            Snackbar.make(
                binding.registrationLayout,
                R.string.registration_empyt_error,
                Snackbar.LENGTH_LONG
            ).show()
        } else if (!UIHelper.isValidEmail(mEmailInputText)) {
            // The form is scrolled back to its top before each field error is set.
            binding.registrationScroll.scrollTo(0, 0)
            binding.emailInputLayout.error =
                getString(R.string.registration_emailnotvalid_error)
        } else if (mPasswordInputText != mRepeatPasswordEditText) {
            binding.registrationScroll.scrollTo(0, 0)
            binding.repeatPasswordEditText.error =
                getString(R.string.registration_passwordwrong_error)
        } else if (mPasswordInputText.length < 6) {
            binding.registrationScroll.scrollTo(0, 0)
            binding.passwordEditText.error =
                getString(R.string.registration_passwordlenght_error)
        } else {
            // Each radio group is reduced to whether its "yes" button is checked; for example,
            // checkYes1 gives mPrivacy 1, sent as true.
            mPrivacy = if (mPrivacy == R.id.checkYes1) 1 else 0
            val mOptinP2 = mOptinP2 == R.id.checkYes2
            val mOptP3 = mOptinP3 == R.id.checkYes3
            modelView.registration(
                mEmailInputText,
                mPasswordInputText,
                mRepeatPasswordEditText,
                mOptP3,
                mOptinP2,
                mPrivacy == 1,
                mOptP3,
                true,
                cartaPiuInputText,
                "",
                "",
                "",
                ""
            )
        }
    }
}
