/*
 * Runs the login screen, either as a full-screen modal inside LoginActivity or embedded in another
 * host, with the layout chosen in onCreateView by the type of the host activity. Typing in the
 * email and password fields enables the login button through checkForm. The email login, the
 * Google sign-in launcher and the PayPal action all pass credentials to the activity-scoped
 * LoginViewModel. Results come back as LiveData observed in setListener: loginSuccess refreshes
 * other screens through their static instances, optInStatus sends third-party sign-ins to
 * RegistrationActivity, and deletionDone shows a confirmation view. A static instance field is set
 * when the fragment is constructed and cleared on destroy.
 */
package it.calrafen.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.base.network.responses.CheckMailCustomersData
import it.calrafen.base.repository.AppRepository
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.base.BaseViewModel
import it.calrafen.ui.cart.CartFragment
import it.calrafen.ui.components.InfoBottomSheetDialog
import it.calrafen.ui.home.profile.HomeProfileFragment
import it.calrafen.ui.home.shop.ShopFragment
import it.calrafen.ui.login.forgotpassword.ForgotPasswordActivity
import it.calrafen.ui.login.registration.RegistrationActivity
import it.calrafen.ui.login.registration.cases.NewRegistrationFragment
import it.calrafen.utils.AnalyticsHelper
import it.calrafen.utils.Constant
import it.calrafen.utils.HmsHelper
import it.calrafen.utils.UIHelper
import java.util.Locale

class LoginFragment : BaseFragment() {

    /**
     * Scoped to the activity, so any fragment in the same activity that asks for LoginViewModel
     * gets this instance and its LiveData, and it outlives this fragment being replaced.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    /**
     * True only when the host is LoginActivity. It is set in onCreateView and read later by
     * onViewCreated and onResume to decide the status bar styling and whether to close after
     * authentication.
     */
    private var isModal = false

    /**
     * Built on each Google button press in googleLogin and null until then.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * registerForActivityResult has to be called before the fragment is created, which is why
     * registration happens in init rather than on click.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Keeps the NewRegistrationFragment added for the privacy check, so the reference lives on
     * after the observer returns.
     */
    private var newAccountFragment: BaseFragment? = null

    //****************************************************************************************************************************************

    init {
        // The most recently constructed LoginFragment becomes the static instance. onDestroy
        // clears it only if it still points to this object.
        instance = this
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // A cancelled or failed picker returns a code other than RESULT_OK and is dropped
            // without feedback. Only OK results are parsed into an account task.
            if (result.resultCode == Activity.RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(task)
            }
        }
    }

    //****************************************************************************************************************************************

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // BaseFragment's init is given the view model before any view exists.
        init(viewModel)
        // Example: when hosted in LoginActivity, fragment_login is inflated and isModal becomes
        // true; in any other activity, view_profile_login is inflated and isModal is false.
        return if (activity is LoginActivity) {
            isModal = true
            inflater.inflate(R.layout.fragment_login, container, false)
        } else {
            isModal = false
            inflater.inflate(R.layout.view_profile_login, container, false)
        }
    }

    //****************************************************************************************************************************************

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        // A pending account deletion flagged in AppRepository is consumed once. The flag is reset
        // to null before the request, so the same check in onResume does not send it a second
        // time.
        if(AppRepository.deleteAccount == true) {
            AppRepository.deleteAccount = null
            showLoading()
            viewModel.deleteCustomer()
        }
        // Only the modal layout sets a white status bar; the embedded layout leaves the host's
        // status bar unchanged.
        if(isModal) {
            val window: Window = requireActivity().window
            val context: Context = requireContext()
            UIHelper.changeStatusBar("white", window, context)
        }
    }

    //****************************************************************************************************************************************

    override fun onResume() {
        super.onResume()
        try {
            if(AppRepository.deleteAccount == true) {
                AppRepository.deleteAccount = null
                showLoading()
                viewModel.deleteCustomer()
            }
            // If the user is already authenticated when the modal resumes, for example after
            // returning from another activity, the modal closes itself through onBackPressed.
            if(LaCalrafenApplication.app?.userPreferences?.isAuth() == true && isModal) {
                onBackPressed()
            }
        }
        catch (ex: Exception) {
            // Any exception from the deletion or authentication check is logged at debug level,
            // and the screen stays open.
            Log.d("", "Failed isAuth")
        }
    }

    //****************************************************************************************************************************************

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps the registration of a newer fragment that was created before
        // this one was destroyed.
        if (instance === this) instance = null
    }

    //****************************************************************************************************************************************

    override fun checkErrors(modelView: BaseViewModel) {
        // Replaces the base error handling. Each non-empty message from the view model's errors
        // LiveData appears in a bottom sheet whose first line is the upper-cased error title.
        // Empty messages show nothing.
        modelView.errors.observe(viewLifecycleOwner,  { message ->
            if(message.isNotEmpty()) {
                val title = getString(R.string.checkout_dialog_error_title).uppercase(Locale.ROOT)
                val infoBottomSheetDialog = InfoBottomSheetDialog.newInstance(
                    null,
                    "$title\n$message"
                )
                infoBottomSheetDialog.show(parentFragmentManager, "error")
            }
        })
    }

    //****************************************************************************************************************************************
    // Listener
    //****************************************************************************************************************************************

    private fun setListener() {
        // These field references are also captured by the loginSuccess observer below, which uses
        // them to clear the form.
        val emailEditText = view?.findViewById<EditText>(R.id.emailEditText)
        val passwordEditText = view?.findViewById<EditText>(R.id.passwordEditText)

        val rootView = view
        // Click listeners and text watchers are bound only when the view exists.
        if(rootView != null) {
            view?.findViewById<View>(R.id.closeButton)?.setOnClickListener { onBackPressed() }
            emailEditText?.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                // Every keystroke re-evaluates whether the login button is enabled.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    checkForm()
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            passwordEditText?.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    checkForm()
                }
                override fun afterTextChanged(s: Editable?) { }
            })

            rootView.findViewById<View>(R.id.loginButton).setOnClickListener { login() }
            rootView.findViewById<View>(R.id.registerButton).setOnClickListener {
                startActivity(RegistrationActivity.newIntent(requireContext()))
                // The slide-in animation for the new activity is paired with R.anim.nothing for
                // the exit animation of the current screen.
                activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
            }
            rootView.findViewById<View>(R.id.forgotButton).setOnClickListener {
                startActivity(ForgotPasswordActivity.newIntent(requireContext()))
                activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
            }

            val googleButton: View? = rootView.findViewById(R.id.googleButton)
            // When HmsHelper reports HMS as available, the Google button is hidden; googleLogin
            // can only be reached when it is not.
            if(HmsHelper.isHmsAvailable(requireContext())){
                googleButton?.visibility = View.GONE
            }
            else{
                googleButton?.setOnClickListener { googleLogin() }
            }

            rootView.findViewById<View>(R.id.paypalButton).setOnClickListener { payPalLogin() }
        }

        // The deleted-account confirmation and its backdrop are shown together by deletionDone and
        // hidden together by the close control.
        val closeDeletedView = view?.findViewById<View>(R.id.closeDeletedView)
        val deletedView = view?.findViewById<View>(R.id.deletedView)
        val deletedViewBg = view?.findViewById<View>(R.id.deletedViewBg)
        closeDeletedView?.setOnClickListener {
            deletedView?.visibility = View.GONE
            deletedViewBg?.visibility = View.GONE
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again when setListener runs for the next view.
        viewModel.loginSuccess.observe(this.viewLifecycleOwner,  { result ->
            if (result) {
                // On success the form is reset. Other screens are then refreshed through their
                // static instances: the shop blocks, the profile, and the physical, digital and
                // gift card carts. Any instance that is null is skipped.
                emailEditText?.text?.clear()
                passwordEditText?.text?.clear()
                val checkboxRememberMe = view?.findViewById<CheckBox>(R.id.checkboxRememberMe)
                checkboxRememberMe?.isChecked = false
                ShopFragment.instance?.reloadBlocks()
                HomeProfileFragment._instance?.init()
                CartFragment.instance?.modelView?.apply {
                    getCart(Constant.CART_TYPE_PHYS)
                    getCart(Constant.CART_TYPE_DIGITAL)
                    getCart(Constant.CART_TYPE_GIFT_CARD)
                }
                hideLoading()
                // Closes only when LoginActivity has a live instance, so the embedded variant
                // stays in place after login.
                if(LoginActivity.instance != null) onBackPressed()
            } else {
                // A failure is sent to analytics as a service error and shown as a long Snackbar
                // anchored on loginLayout, if that view exists.
                AnalyticsHelper.sendCustomError(
                    AnalyticsHelper.ERROR_SERVICE,
                    getString(R.string.login_error)
                )
                hideLoading()
                view?.findViewById<View>(R.id.loginLayout)?.let {
                    Snackbar.make(it, getString(R.string.login_error), Snackbar.LENGTH_LONG).show()
                }
            }
        })

        // Triggered when the view model asks for the privacy check. The registration fragment is
        // built from the view model's stored email, opt-in text, social type and access token,
        // then added through the parent fragment manager.
        viewModel.showPrivacyCheck.observe(this.viewLifecycleOwner, {
            newAccountFragment =
                NewRegistrationFragment.newInstance(viewModel.mEmail, viewModel.optInString, true, viewModel.mSocialType, viewModel.mAccessToken)
            newAccountFragment?.let {
                UIHelper.addFragment(parentFragmentManager, it, null, true, true, true)
            }
        })

        viewModel.deletionDone.observe(this.viewLifecycleOwner, {
            deletedView?.visibility = View.VISIBLE
            deletedViewBg?.visibility = View.VISIBLE
        })

        viewModel.optInStatus.observe(this.viewLifecycleOwner, {

            // Routes by opt-in status. "Found" always opens registration with the found customer
            // data. "New" opens it only for ThirdParty sign-ins. "AlreadyRegistered" opens a merge
            // for ThirdParty and otherwise runs login again with the current form contents. Any
            // other value does nothing.
            when(it){
                "Found" -> {
                    val foundData: CheckMailCustomersData? = viewModel.foundCustomerData.value
                    startActivity(RegistrationActivity.newIntent(requireContext()).apply {
                        putExtra("direct_found", true)
                        putExtra("socialLogin", viewModel.socialLogin)
                        putExtra("email", viewModel.mEmail)
                        putExtra("accessToken", viewModel.mAccessToken)
                        putExtra("socialType", viewModel.mSocialType)
                        putExtra("accessToken", viewModel.mAccessToken)
                        putExtra("optInStatus", viewModel.optInString)
                        putExtra("customerData", foundData)
                    })
                }
                "New" -> {
                    if(viewModel.mSignInType == "ThirdParty") {
                        startActivity(
                            RegistrationActivity.newIntent(requireContext()).apply {
                                putExtra("direct_new", true)
                                putExtra("email", viewModel.mEmail)
                                putExtra("optin", viewModel.optInString)
                                putExtra("socialType", viewModel.mSocialType)
                                putExtra("accessToken", viewModel.mAccessToken)
                            }
                        )
                    }
                }
                "AlreadyRegistered" -> {
                    if(viewModel.mSignInType == "ThirdParty") {
                        startActivity(
                            RegistrationActivity.newIntent(requireContext()).apply {
                                putExtra("direct_merge", true)
                                putExtra("email", viewModel.mEmail)
                                putExtra("socialType", viewModel.mSocialType)
                                putExtra("accessToken", viewModel.mAccessToken)
                            }
                        )
                    }
                    else login()
                }
            }
        })
    }

    //****************************************************************************************************************************************

    fun onBackPressed() {
        try {
            // With an empty parent back stack there is no fragment entry to pop, so the activity
            // handles back and uses a bottom-down exit animation. Otherwise only the top entry is
            // popped.
            if(parentFragmentManager.backStackEntryCount == 0) {
                activity?.onBackPressed()
                activity?.overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
            }
            else {
                parentFragmentManager.popBackStack()
            }
        }
        catch (e: IllegalStateException) {
            // Ignored when the fragment is no longer attached
        }
    }

    //****************************************************************************************************************************************
    // Login
    //****************************************************************************************************************************************

    private fun login() {
        // Reads both fields as they are. The loading indicator stays visible until the
        // loginSuccess observer hides it.
        val passwordEditText = view?.findViewById<EditText>(R.id.passwordEditText)
        val emailEditText = view?.findViewById<EditText>(R.id.emailEditText)
        passwordEditText?.let { UIHelper.hideSoftKeyBoard(requireContext(), it) }
        showLoading()
        viewModel.login(
            emailEditText?.text.toString(),
            passwordEditText?.text.toString()
        )
    }

    //****************************************************************************************************************************************

    private fun payPalLogin() {
        // The social type is set before the call, so the registration extras built later from
        // mSocialType carry "paypal".
        viewModel.mSocialType = "paypal"
        viewModel.payPalLogin(requireActivity() as BaseActivity)
    }

    //****************************************************************************************************************************************

    private fun googleLogin() {
        // Requests an ID token for the server client ID stored in google_server_id, plus the
        // account email. handleSignInResult forwards both to the view model.
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_server_id))
            .requestEmail().build()
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        val signInIntent: Intent = mGoogleSignInClient!!.signInIntent
        // The result arrives in the launcher callback registered in init, which passes OK results
        // to handleSignInResult.
        resultLauncher.launch(signInIntent)
    }

    //****************************************************************************************************************************************

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed. The catch below only logs the
            // status code, and no message is shown to the user.
            val account: GoogleSignInAccount = completedTask.getResult(ApiException::class.java)
            val idToken = account.idToken
            val email = account.email
            // Set before socialLogin, so the registration extras built later read "googleplus" as
            // the social type.
            viewModel.mSocialType = "googleplus"

            // A missing token or email is passed as an empty string instead of null.
            viewModel.socialLogin("googleplus", idToken ?: "", email ?: "")
        }
        catch (e: ApiException) {
            Log.e("LaCalrafenLog", "signInResult:failed code=" + e.statusCode)
        }
    }

    //****************************************************************************************************************************************

    private fun checkForm() {
        // Looks the views up again on every call instead of reusing the references from
        // setListener.
        val loginButton = getView()?.findViewById<View>(R.id.loginButton)
        val editTextUsername = getView()?.findViewById<EditText>(R.id.emailEditText)
        val editTextPassword = getView()?.findViewById<EditText>(R.id.passwordEditText)
        // Enabled only when both fields are non-empty. For example, an email typed with an empty
        // password keeps the button disabled.
        loginButton?.isEnabled = editTextUsername?.text.toString().isNotEmpty() && editTextPassword?.text.toString().isNotEmpty()
    }

    //****************************************************************************************************************************************
    // Statics
    //****************************************************************************************************************************************

    companion object {
        @JvmStatic
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }

        /**
         * Holds the most recently constructed fragment. It is set in init and cleared in onDestroy
         * only when it still points to the destroyed fragment.
         */
        var instance: LoginFragment? = null
    }
}
