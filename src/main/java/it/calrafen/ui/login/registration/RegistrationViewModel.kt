/*
 * Drives account registration, password login, social login and social-account pairing, then
 * reports outcomes to the UI through LiveData fields and the inherited showLoader and errors. Each
 * flow builds an action object or calls C345Manager, then runs it; the success and failure
 * callbacks write shared state (mEmail, mAccessToken, mSocialType, socialLogin, optInString) that
 * later steps reuse. Flows chain into each other: a failed socialLogin falls back to
 * signInCheckMail with "ThirdParty", socialSignIn ends in socialLogin whether it succeeds or
 * fails, and mergeAccounts pairs the social account and then calls socialLogin. Every successful
 * login also calls getUserData and getWishlist, which store their results in AppRepository.
 */
package it.calrafen.ui.login.registration

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.base.network.responses.CheckMailCustomersData
import it.calrafen.base.network.responses.CustomerDataResponse
import it.calrafen.base.network.responses.GeneralResponse
import it.calrafen.base.network.responses.RegistrationResponse
import it.calrafen.base.network.responses.SignInCheckMailResponse
import it.calrafen.base.network.responses.WishlistsResponse
import it.calrafen.base.network.workflows.ActionGetCustomerData
import it.calrafen.base.network.workflows.ActionGetWishLists
import it.calrafen.base.network.workflows.ActionRegistration
import it.calrafen.base.network.workflows.ActionSignInCheckMail
import it.calrafen.base.network.workflows.ActionSocialPairAccount
import it.calrafen.base.network.workflows.ActionSocialSignIn
import it.calrafen.base.repository.AppRepository
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.base.BaseViewModel
import it.calrafen.ui.home.profile.HomeProfileFragment
import it.calrafen.ui.home.shop.ShopFragment
import it.calrafen.ui.login.PayPalLoginManager
import it.calrafen.utils.AnalyticsHelper
import it.mxm345.core.ContextException
import org.json.JSONObject

class RegistrationViewModel : BaseViewModel() {

    /**
     * Created only by payPalLogin, so getPayPalAccessToken does nothing until payPalLogin has run.
     */
    private var payPalLoginManager: PayPalLoginManager? = null

    /**
     * Set to true by a successful socialLogin or when signInCheckMail runs with "ThirdParty", and
     * reset to false by a successful password registration.
     */
    var socialLogin = false
    /**
     * Posted true by a successful registration or socialLogin, and false when registration fails.
     */
    var registrationSuccess = MutableLiveData<Boolean>()
    /**
     * Copied from the check-mail response's optInStatus, which is a different value from the state
     * name posted to optInStatus below.
     */
    var optInString = ""
    /**
     * Carries the check-mail state name; registration and socialSignIn take a parameter with the
     * same name that hides this field inside them.
     */
    var optInStatus = MutableLiveData<String>()
    var pairingTodo = MutableLiveData<String>()
    /**
     * Written by socialLogin and by socialSignIn when the server answers 401.
     */
    var mSocialType = ""
    /**
     * Also filled by signInCheckMail when a token is passed, and by the PayPal callback before its
     * check-mail call.
     */
    var mAccessToken = ""

    var signInType = ""
    /**
     * Kept after a successful registration or check-mail so later steps can use the same identity;
     * mPassword is only set by registration.
     */
    var mEmail = ""
    var mPassword = ""

    /**
     * Posted false if either the password login or the pairing step fails, and true only after the
     * pairing succeeds.
     */
    var mergeSuccessful = MutableLiveData<Boolean>()
    /**
     * Receives only the first record of the check-mail customerData list.
     */
    var foundCustomerData = MutableLiveData<CheckMailCustomersData?>()

    fun registration(
        email: String,
        password: String,
        password2: String,
        softSpamFlag: Boolean,
        privacyFlag: Boolean,
        newsletterFlag: Boolean,
        partnerFlag: Boolean,
        consensoGeneraleFlag: Boolean,
        cartaPiu: String?,
        firstName: String,
        lastName: String,
        externalCustomerId: String? = null,
        optInStatus: String
    ) {
        // The arguments are positional and must follow the constructor's order, which interleaves
        // the passwords with the flags. The !! throws if C345Manager has no context client yet.
        val action = object : ActionRegistration(
            C345Manager.get().contextClient()!!,
            showLoader,
            errorHandler,
            softSpamFlag,
            privacyFlag,
            password,
            newsletterFlag,
            partnerFlag,
            consensoGeneraleFlag,
            password2,
            email,
            cartaPiu,
            firstName,
            lastName,
            externalCustomerId,
            optInStatus
        ) {
            // showLoader is set with value, which LiveData allows only on the main thread, while
            // registrationSuccess uses postValue and can be set from any thread.
            override fun onSuccess(registrationResponse: RegistrationResponse?) {
                super.onSuccess(registrationResponse)
                mEmail = email
                mPassword = password
                // The sign-up event is sent with an empty parameter bundle.
                Firebase.analytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, ParametersBuilder().bundle)
                Log.d("UserIDRegistration", registrationResponse.toString())
                Firebase.analytics.setUserProperty("hashedEmail", AnalyticsHelper.getHashedEmail(email))
                socialLogin = false
                showLoader.value = false
                registrationSuccess.postValue(true)
            }

            // Only posts false; the user-facing error, if any, is left to the base action's
            // failure handling.
            override fun onFailure(exception: ContextException?) {
                super.onFailure(exception)
                showLoader.value = false
                registrationSuccess.postValue(false)
            }
        }
        action.run()

    }

    /**
     * On success the session is marked authenticated with type "customer", and then profile and
     * wishlist are fetched. A failure posts the localized login_error, or an empty string if the
     * application instance is null. Neither path touches the loader.
     */
    fun login(email: String, password: String) {
        C345Manager.get().customerLogin(email, password, object : C345Manager.Callback {
            override fun onSuccess() {
                Firebase.analytics.logEvent(FirebaseAnalytics.Event.LOGIN) {
                    param(FirebaseAnalytics.Param.METHOD, "password")
                }
                Firebase.analytics.setUserProperty("hashedEmail", AnalyticsHelper.getHashedEmail(email))

                LaCalrafenApplication.app?.userPreferences?.setAuth(true)
                LaCalrafenApplication.app?.userPreferences?.setAuthType("customer")
                getUserData()
                getWishlist()
            }

            override fun onFailure() {
                errors.postValue(LaCalrafenApplication.app?.getString(R.string.login_error).orEmpty())
            }
        })
    }

    /**
     * The response leads to one of three outcomes. A success state or an empty message stores the
     * identity and returns. Any other non-empty message is either posted as an error or treated as
     * a known account. Finally, any returned customer records are posted. For example, with
     * "EmailPassword", success false, message "X" and one customer record, errors receives "X" and
     * foundCustomerData also receives that record.
     */
    fun signInCheckMail(email: String, signInType: String, accessToken: String? = null) {
        val action =
            object : ActionSignInCheckMail(
                C345Manager.get().contextClient()!!,
                email,
                signInType,
                showLoader,
                errorHandler
            ) {
                override fun onSuccess(signInCheckMailResponse: SignInCheckMailResponse?) {

                    super.onSuccess(signInCheckMailResponse)

                    // Any null in the chain makes this false rather than throwing.
                    val isSuccessState = signInCheckMailResponse?.checkEmailResult?.state?.success == true
                    // A missing or empty message is treated like success even when the state says
                    // otherwise.
                    if (isSuccessState || signInCheckMailResponse?.checkEmailResult?.message.isNullOrEmpty()) {
                        mEmail = email
                        socialLogin = signInType == "ThirdParty"
                        // A null token leaves the earlier mAccessToken in place.
                        if (accessToken != null) {
                            mAccessToken = accessToken
                        }
                        val customerData = signInCheckMailResponse?.checkEmailResult?.customerData
                        if (!customerData.isNullOrEmpty()) {
                            foundCustomerData.postValue(customerData[0])
                        }
                        signInCheckMailResponse?.checkEmailResult?.optInStatus?.let {
                            optInString = it
                        }
                        signInCheckMailResponse?.checkEmailResult?.state?.name?.let {
                            optInStatus.postValue(it)
                        }
                        // Returning here skips the message and customer-record handling below.
                        showLoader.value = false
                        return
                    }

                    val message = signInCheckMailResponse?.checkEmailResult?.message
                    if (!message.isNullOrEmpty()) {
                        when {
                            // This branch is checked first, so for a password sign-in the text
                            // match below is never tried and the message always becomes an error.
                            signInType == "EmailPassword" -> {
                                errors.postValue(message)
                            }
                            // Third-party sign-ins, and any message containing this fixed text,
                            // store the opt-in data and identity instead of showing an error.
                            signInType == "ThirdParty" || message.contains("Utente già registrato") -> {
                                signInCheckMailResponse?.checkEmailResult?.optInStatus?.let {
                                    optInString = it
                                }
                                signInCheckMailResponse?.checkEmailResult?.state?.name?.let {
                                    optInStatus.postValue(it)
                                }
                                mEmail = email
                                socialLogin = signInType == "ThirdParty"
                                if (accessToken != null) {
                                    mAccessToken = accessToken
                                }
                            }
                            else -> {
                                errors.postValue(message)
                            }
                        }
                    }

                    // This runs whether or not a message was handled above, so an error and a
                    // found customer can both be posted.
                    val customerData = signInCheckMailResponse?.checkEmailResult?.customerData

                    if (!customerData.isNullOrEmpty()) {
                        mEmail = email
                        socialLogin = signInType == "ThirdParty"
                        if (accessToken != null) {
                            mAccessToken = accessToken
                        }
                        foundCustomerData.postValue(customerData[0])
                        signInCheckMailResponse?.checkEmailResult?.optInStatus?.let {
                            optInString = it
                        }
                        signInCheckMailResponse?.checkEmailResult?.state?.name?.let {
                            optInStatus.postValue(it)
                        }
                    }

                    showLoader.value = false
                }

                // Only hides the loader; no LiveData result is posted, so observers keep their
                // previous values.
                override fun onFailure(e: ContextException?) {
                    super.onFailure(e)

                    showLoader.value = false

                }
            }
        action.run()
    }

    /**
     * The identity is stored before the call so that the check-mail fallback and later pairing can
     * reuse it.
     */
    fun socialLogin(socialType: String, accessToken: String, email: String) {

        mSocialType = socialType
        mAccessToken = accessToken
        mEmail = email

        showLoader.value = true

        val customerData = JSONObject()
        customerData.put("email", email)

        val additionalData = JSONObject()
        // The email object is stored as a JSON string inside additionalData, not as a nested
        // object: customerData holds the text of {"email": ...}.
        additionalData.put("customerData", customerData.toString())

        C345Manager.get().socialLogin(
            socialType,
            accessToken,
            additionalData,
            object : C345Manager.Callback {
                override fun onSuccess() {

                    // Two different hashes of the email are set as user properties here, while the
                    // other login paths use getHashedEmail.
                    socialLogin = true

                    Firebase.analytics.logEvent(FirebaseAnalytics.Event.LOGIN) {
                        param(FirebaseAnalytics.Param.METHOD, socialType)
                    }
                    Firebase.analytics.setUserProperty("md5Email", with(AnalyticsHelper) { email.md5() })

                    LaCalrafenApplication.app?.userPreferences?.setAuth(true)
                    // The auth type recorded is the social type itself, not "customer", and the
                    // email and token are saved for this login.
                    LaCalrafenApplication.app?.userPreferences?.setAuthType(socialType)
                    LaCalrafenApplication.app?.userPreferences?.setEmail(email)
                    LaCalrafenApplication.app?.userPreferences?.setToken(accessToken)

                    Firebase.analytics.setUserProperty("hashedEmail", with(AnalyticsHelper) { email.sha256() })
                    // The loader is not hidden directly here; getWishlist clears it as its first
                    // step.
                    getUserData()
                    getWishlist()

                    registrationSuccess.postValue(true)

                }

                // A failed social login is not reported as an error; signInCheckMail then decides
                // through optInStatus and foundCustomerData whether the UI goes on to register or
                // to pair.
                override fun onFailure() {
                    showLoader.value = false
                    signInCheckMail(email, "ThirdParty", accessToken)
                }
            })

    }

    fun getUserData() {
        val action =
            object : ActionGetCustomerData(
                C345Manager.get().contextClient()!!,
                showLoader,
                errorHandler
            ) {
                // Only delegates to the base run.
                override fun run() {
                    super.run()
                }

                override fun onSuccess(customerDataResponse: CustomerDataResponse?) {
                    super.onSuccess(customerDataResponse)
                    showLoader.value = false
                    // A null response stores a null user.
                    AppRepository.user = customerDataResponse?.customer
                    // The screens are refreshed through their static instances, and only if those
                    // instances exist.
                    ShopFragment.instance?.loadUserInfo()
                    HomeProfileFragment._instance?.updateUsername()
                }

                override fun onFailure(e: ContextException?) {
                    super.onFailure(e)
                    showLoader.value = false
                }
            }
        action.run()
    }

    private fun getWishlist() {
        // Clears the loader before the request starts.
        showLoader.value = false
        val action =
            object : ActionGetWishLists(
                C345Manager.get().contextClient()!!,
                showLoader,
                errorHandler
            ) {
                override fun run() {
                    super.run()
                }

                override fun onSuccess(wishlistsResponse: WishlistsResponse?) {
                    super.onSuccess(wishlistsResponse)
                    showLoader.value = false
                    // A null response keeps the previous wishlists; a null list inside a response
                    // becomes an empty list.
                    if (wishlistsResponse != null) {
                        AppRepository.wishlists = wishlistsResponse.wishLists ?: arrayListOf()
                    }
                }

                override fun onFailure(e: ContextException?) {
                    super.onFailure(e)
                    showLoader.value = false
                }
            }
        action.run()
    }

    fun socialSignIn(
        socialType: String,
        accessToken: String,
        email: String,
        softSpamFlag: Boolean,
        privacyFlag: Boolean,
        newsletterFlag: Boolean,
        partnerFlag: Boolean,
        consensoGeneraleFlag: Boolean,
        firstName: String,
        lastName: String,
        externalCustomerId: String? = null,
        optInStatus: String
    ) {
        // Registers the social account and then logs in with it, whatever the registration result.
        showLoader.value = true

        val action =
            object : ActionSocialSignIn(
                C345Manager.get().contextClient()!!,
                showLoader,
                errorHandler,
                softSpamFlag,
                privacyFlag,
                newsletterFlag,
                partnerFlag,
                consensoGeneraleFlag,
                socialType,
                accessToken,
                email,
                firstName,
                lastName,
                externalCustomerId,
                optInStatus
            ) {

                override fun run() {
                    super.run()
                }

                // A successful registration continues straight into socialLogin with the same
                // credentials.
                override fun onSuccess(registrationResponse: RegistrationResponse?) {
                    super.onSuccess(registrationResponse)
                    showLoader.value = false
                    socialLogin(socialType, accessToken, email)
                }

                override fun onFailure(e: ContextException?) {

                    // With status 401 the base failure handling is skipped and only the identity
                    // is stored. Every other failure goes through super.onFailure, and either way
                    // socialLogin is tried next.
                    if (e?.status() == 401) {
                        mSocialType = socialType
                        mAccessToken = accessToken
                        mEmail = email
                    } else {
                        super.onFailure(e)
                    }

                    showLoader.value = false
                    socialLogin(socialType, accessToken, email)
                }

            }
        action.run()

    }

    /**
     * The password login has to succeed before the social account is paired. If it fails, the
     * loader is hidden and mergeSuccessful is posted as false.
     */
    fun mergeAccounts(email: String, password: String, socialType: String, accessToken: String) {
        showLoader.value = true
        C345Manager.get().customerLogin(email, password, object : C345Manager.Callback {
            override fun onSuccess() {

                // The pairing request is only built after the password login has succeeded. Its
                // own success then runs socialLogin, which posts registrationSuccess.
                val action =
                    object : ActionSocialPairAccount(
                        C345Manager.get().contextClient()!!,
                        showLoader,
                        errorHandler,
                        socialType,
                        accessToken,
                        email
                    ) {
                        override fun onSuccess(generalResponse: GeneralResponse?) {
                            super.onSuccess(generalResponse)
                            showLoader.value = false
                            mergeSuccessful.postValue(true)
                            socialLogin(socialType, accessToken, email)
                        }

                        override fun onFailure(e: ContextException?) {
                            super.onFailure(e)
                            showLoader.value = false
                            mergeSuccessful.postValue(false)
                        }
                    }

                action.run()

                // These steps run as soon as the pairing request is started, without waiting for
                // its result.
                Firebase.analytics.logEvent(FirebaseAnalytics.Event.LOGIN) {
                    param(FirebaseAnalytics.Param.METHOD, "password")
                }
                Firebase.analytics.setUserProperty("hashedEmail", AnalyticsHelper.getHashedEmail(email))

                LaCalrafenApplication.app?.userPreferences?.setAuth(true)
                LaCalrafenApplication.app?.userPreferences?.setAuthType("customer")
                getUserData()
                getWishlist()
            }

            override fun onFailure() {
                showLoader.value = false
                mergeSuccessful.postValue(false)
            }
        })
    }

    /**
     * Passes the authorization code to the manager, which reports the token through the callback
     * set in payPalLogin.
     */
    fun getPayPalAccessToken(code: String) {
        payPalLoginManager?.getAccessToken(code)
    }

    /**
     * Each call replaces the previous manager. The callback records the login, keeps the token and
     * runs the third-party check-mail, so the same opt-in and customer-record handling as other
     * social sign-ins applies.
     */
    fun payPalLogin(activity: BaseActivity) {
        payPalLoginManager = PayPalLoginManager(
            context = activity,
            mCallBackListener = object : PayPalLoginManager.PayPalManagerCallback {
                override fun accessTokenResult(accessToken: String, email: String) {
                    Firebase.analytics.logEvent(FirebaseAnalytics.Event.LOGIN) {
                        param(FirebaseAnalytics.Param.METHOD, "paypal")
                    }
                    Firebase.analytics.setUserProperty("hashedEmail", AnalyticsHelper.getHashedEmail(email))
                    mAccessToken = accessToken
                    showLoader.value = true
                    signInCheckMail(email, "ThirdParty", accessToken)
                }
            }
        )
        payPalLoginManager?.login("registration")
    }

}
