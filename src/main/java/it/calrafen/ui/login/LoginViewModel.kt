/*
 * Drives the login screen's flows and the account deletion that follows them. A password login
 * goes through C345Manager. A PayPal login sends the returned email to signInCheckMail. A social
 * login falls back to signInCheckMail when it fails. A social sign-in answered with 401 stores a
 * pairing message, so the next successful password login calls socialPairAccount instead of
 * reporting success. The fields mSocialType, mAccessToken and mEmail carry the social identity
 * between these calls. Successful logins save the auth state in userPreferences and load customer
 * data and wishlists into AppRepository.
 */
package it.calrafen.ui.login

import androidx.lifecycle.MutableLiveData
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import it.calrafen.LaCalrafenApplication
import it.calrafen.base.network.responses.CheckMailCustomersData
import it.calrafen.base.network.responses.CustomerDataResponse
import it.calrafen.base.network.responses.GeneralResponse
import it.calrafen.base.network.responses.RegistrationResponse
import it.calrafen.base.network.responses.SignInCheckMailResponse
import it.calrafen.base.network.responses.WishlistsResponse
import it.calrafen.base.network.workflows.ActionDeleteCustomer
import it.calrafen.base.network.workflows.ActionDeleteSocialCustomer
import it.calrafen.base.network.workflows.ActionGetCustomerData
import it.calrafen.base.network.workflows.ActionGetWishLists
import it.calrafen.base.network.workflows.ActionSignInCheckMail
import it.calrafen.base.network.workflows.ActionSocialPairAccount
import it.calrafen.base.network.workflows.ActionSocialSignIn
import it.calrafen.base.repository.AppRepository
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.base.BaseViewModel
import it.calrafen.ui.home.profile.HomeProfileFragment
import it.calrafen.ui.home.shop.ShopFragment
import it.calrafen.utils.AnalyticsHelper
import it.mxm345.core.ContextCallback
import it.mxm345.core.ContextException
import org.json.JSONObject

class LoginViewModel : BaseViewModel() {

    /**
     * Created by payPalLogin. Until then the safe call in getPayPalAccessToken makes it a no-op.
     */
    private var payPalLoginManager: PayPalLoginManager? = null

    /**
     * Set only inside signInCheckMail. It becomes true when the sign-in type is "ThirdParty" and
     * the check found a message or a customer record.
     */
    var socialLogin = false

    /**
     * Posted true after a password login with no pending pairing, after a social login, or after a
     * pairing. It is posted false only when a password login fails.
     */
    var loginSuccess = MutableLiveData<Boolean>()

    var showPrivacyCheck = MutableLiveData<Boolean>()

    /**
     * Set true once logout ends after a deletion, whether or not logout succeeded.
     */
    var deletionDone = MutableLiveData<Boolean>()

    /**
     * Holds the description of a 401 from socialSignIn. While it is non-empty, the next successful
     * password login pairs the social account instead of posting loginSuccess.
     */
    var pairingTodo = MutableLiveData<String>()
    /**
     * Read by socialPairAccount, so socialLogin, the 401 branch of socialSignIn or signInCheckMail
     * must fill these fields before it runs.
     */
    var mSocialType = ""
    var mAccessToken = ""
    var mEmail = ""
    var mSignInType = ""

    /**
     * Receives the state name from the check-mail result, while optInString keeps that result's
     * raw optInStatus text.
     */
    var optInStatus = MutableLiveData<String>()
    var optInString = ""

    /**
     * Only the first record of the customer list from the check-mail result is posted here.
     */
    var foundCustomerData = MutableLiveData<CheckMailCustomersData>()

    /**
     * User login
     * @param email - The email sent by the user
     * @param password - The password sent by the user
     */
    fun login(email: String, password: String) {
        // Everything in onSuccess runs only after the SDK accepts the credentials. onFailure only
        // reports false.
        C345Manager.get().customerLogin(
            email,
            password,
            object : C345Manager.Callback {
                override fun onSuccess() {
                    Firebase.analytics.logEvent("login") {
                        param("method", "password")
                    }
                    Firebase.analytics.setUserProperty("hashedEmail", AnalyticsHelper.getHashedEmail(email))

                    LaCalrafenApplication.app?.userPreferences?.setAuth(true)
                    LaCalrafenApplication.app?.userPreferences?.setAuthType("customer")
                    // Both fetches start without being awaited, so loginSuccess can be posted
                    // before AppRepository is filled.
                    getUserData()
                    getWishlist()

                    // Example: socialSignIn gets a 401 and pairingTodo holds its text. The user
                    // then logs in with a password, pairingTodo is cleared, and socialPairAccount
                    // links the stored social identity. loginSuccess then comes from the pairing
                    // callback.
                    if (pairingTodo.value.isNullOrEmpty()) {
                        loginSuccess.postValue(true)
                    } else {
                        // Cleared before pairing so that a later password login does not pair
                        // again.
                        pairingTodo.value = ""
                        socialPairAccount()
                    }
                }

                override fun onFailure() {
                    loginSuccess.postValue(false)
                }
            }
        )
    }

    /**
     * Request access token of paypal api
     * @param code - The login code
     */
    fun getPayPalAccessToken(code: String) {
        // Does nothing unless payPalLogin has created the manager first.
        payPalLoginManager?.let {
            it.getAccessToken(code)
        }
    }

    /**
     * PayPal login
     */
    fun payPalLogin(activity: BaseActivity) {
        // Each call replaces the previous manager. Its callback does not log in directly: the
        // email goes to signInCheckMail as "ThirdParty", and the account check decides the next
        // step.
        payPalLoginManager = PayPalLoginManager(activity, object : PayPalLoginManager.PayPalManagerCallback {
            override fun accessTokenResult(accessToken: String, email: String) {
                Firebase.analytics.logEvent("login") {
                    param("method", "paypal")
                }
                Firebase.analytics.setUserProperty("hashedEmail", AnalyticsHelper.getHashedEmail(email))
                showLoader.value = true
                signInCheckMail(email, "ThirdParty", accessToken)
            }

        })
        payPalLoginManager?.let {
            it.login("login")
        }
    }

    /**
     * Social login
     * @param socialType - The social type
     * @param accessToken - The access token obtained during the login
     */
    fun socialLogin(socialType: String, accessToken: String, email: String) {
        // Stored before the request so the onFailure fallback and a later pairing can reuse them.
        mSocialType = socialType
        mAccessToken = accessToken
        mEmail = email
        showLoader.value = true
        val customerData = JSONObject()
        val checkCustomer = JSONObject()
        checkCustomer.put("email", email)
        customerData.put("customerData", checkCustomer.toString())
        customerData.put("email", email)
        val customer = JSONObject()
        customer.put("customerData", customerData.toString())
        C345Manager.get().socialLogin(
            socialType,
            accessToken,
            customer,
            object : C345Manager.Callback {
                override fun onSuccess() {
                    Firebase.analytics.logEvent("login") {
                        param("method", socialType)
                    }
                    // The md5 and the sha256 of the email are set as two separate user properties.
                    Firebase.analytics.setUserProperty("md5Email", with(AnalyticsHelper) { email.md5() })
                    LaCalrafenApplication.app?.userPreferences?.setAuth(true)
                    LaCalrafenApplication.app?.userPreferences?.setAuthType(socialType)
                    LaCalrafenApplication.app?.userPreferences?.setEmail(email)
                    // The token is kept so that deleteCustomer can later send it, along with the
                    // email and authType, for social deletion.
                    LaCalrafenApplication.app?.userPreferences?.setToken(accessToken)
                    Firebase.analytics.setUserProperty("hashedEmail", with(AnalyticsHelper) { email.sha256() })

                    getUserData()
                    getWishlist()
                    loginSuccess.postValue(true)
                }

                // The fallback checks the stored email as a "ThirdParty" sign-in, so the opt-in or
                // registration flow follows from that result.
                override fun onFailure() {
                    showLoader.value = false
                    signInCheckMail(mEmail, "ThirdParty", mAccessToken)
                }
            }
        )
    }

    /**
     * Social Sign in
     * @param socialType - The social type
     * @param accessToken - The access token obtained during the login
     */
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
        // The flags, names and optInStatus are passed unchanged to ActionSocialSignIn. The social
        // identity is stored only if the sign-in fails with 401.
        showLoader.value = true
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

            override fun onSuccess(t: RegistrationResponse?) {
                super.onSuccess(t)

                showLoader.setValue(false)
                // Once registration succeeds, the same credentials go through socialLogin to log
                // the user in and load their data.
                socialLogin(socialType, accessToken, email)
            }

            override fun onFailure(e: ContextException?) {
                // On a 401 the base failure handling is skipped, so the description reaches
                // pairingTodo instead of errorHandler. A null exception and any other status go to
                // the base class.
                if (e != null && e.status() == 401) {
                    mSocialType = socialType
                    mAccessToken = accessToken
                    mEmail = email
                    pairingTodo.value = e.description
                } else {
                    super.onFailure(e)
                }
                showLoader.setValue(false)
            }
        }.run()
    }

    /**
     * Social pair account
     */
    fun socialPairAccount() {
        // Uses the stored identity fields rather than parameters, so it relies on an earlier
        // socialLogin, socialSignIn 401 or signInCheckMail.
        showLoader.value = true
        object :
            ActionSocialPairAccount(
                C345Manager.get().contextClient()!!,
                showLoader,
                errorHandler,
                mSocialType,
                mAccessToken,
                mEmail
            ) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(t: GeneralResponse?) {
                super.onSuccess(t)
                showLoader.value = false
                loginSuccess.postValue(true)
            }

            override fun onFailure(e: ContextException?) {
                super.onFailure(e)
                showLoader.value = false
            }
        }.run()
    }

    /**
     * Get user information
     */
    fun getUserData() {
        object : ActionGetCustomerData(
            C345Manager.get().contextClient()!!,
            showLoader,
            errorHandler
        ) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(t: CustomerDataResponse?) {
                super.onSuccess(t)
                showLoader.value = false
                // A null response clears the user, since the customer becomes null.
                AppRepository.user = t?.customer

                // The fragments are reached through their static references and refreshed only if
                // those references are non-null.
                ShopFragment.instance?.loadUserInfo()
                HomeProfileFragment._instance?.updateUsername()
            }

            override fun onFailure(e: ContextException?) {
                super.onFailure(e)
                showLoader.value = false
            }
        }.run()
    }

    /**
     * Get wishlist
     */
    internal fun getWishlist() {
        // The loader is hidden before the request starts. The callbacks hide it again when the
        // request ends.
        showLoader.value = false
        object : ActionGetWishLists(
            C345Manager.get().contextClient()!!,
            showLoader,
            errorHandler
        ) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(t: WishlistsResponse?) {
                super.onSuccess(t)
                showLoader.value = false
                t?.let {
                    // A null wishLists becomes an empty list. A null response leaves the previous
                    // wishlists in place.
                    AppRepository.wishlists = it.wishLists ?: arrayListOf()
                }
            }

            override fun onFailure(e: ContextException?) {
                super.onFailure(e)
                showLoader.value = false
            }
        }.run()
    }

    /**
     * Delete customer
     */
    fun deleteCustomer() {
        val password = LaCalrafenApplication.app?.userPreferences?.getPassword()
        val authType = LaCalrafenApplication.app?.userPreferences?.authType()
        val token = LaCalrafenApplication.app?.userPreferences?.token()

        // "customer" is the auth type written by password login. Any other value, including a
        // social type name or null, takes the social deletion path.
        if (authType == "customer") {
            val username = LaCalrafenApplication.app?.userPreferences?.getUsername()

            object : ActionDeleteCustomer(
                C345Manager.get().contextClient()!!,
                showLoader,
                errorHandler,
                username, password
            ) {
                override fun run() {
                    super.run()
                }

                override fun onSuccess(t: GeneralResponse?) {
                    super.onSuccess(t)
                    logoutAfterDeletion()
                }

                override fun onFailure(e: ContextException?) {
                    super.onFailure(e)
                    showLoader.value = false
                }
            }.run()
        } else {
            val email = LaCalrafenApplication.app?.userPreferences?.email()
            object : ActionDeleteSocialCustomer(
                C345Manager.get().contextClient()!!,
                showLoader,
                errorHandler,
                email, authType, token
            ) {
                override fun run() {
                    super.run()
                }

                override fun onSuccess(t: GeneralResponse?) {
                    super.onSuccess(t)
                    logoutAfterDeletion()
                }

                override fun onFailure(e: ContextException?) {
                    super.onFailure(e)
                    showLoader.value = false
                }
            }.run()
        }
    }

    /**
     * Logout user
     */
    internal fun logoutAfterDeletion() {
        // Both outcomes do the same thing, so deletionDone turns true even when logout fails.
        C345Manager.get().logout(object : ContextCallback<Void> {
            override fun onSuccess(value: Void?) {
                showLoader.value = false
                deletionDone.value = true

            }

            override fun onFailure(exception: ContextException) {
                showLoader.value = false
                deletionDone.value = true

            }
        })
    }

    /**
     * Handles three outcomes: a successful state, a result carrying a message or customer records,
     * and anything else. Each of them stores the identity and publishes opt-in data, so observers
     * choose the next screen.
     */
    fun signInCheckMail(email: String, signInType: String, accessToken: String? = null) {
        object : ActionSignInCheckMail(C345Manager.get().contextClient()!!, email, signInType, showLoader, errorHandler) {
            override fun onSuccess(t: SignInCheckMailResponse?) {
                super.onSuccess(t)

                // Success branch: the identity is kept for a later call, and observers get the
                // state name.
                if (t != null && t.checkEmailResult != null && t.checkEmailResult?.state != null && t.checkEmailResult?.state?.success == true) {
                    mEmail = email
                    mSignInType = signInType
                    accessToken?.let {
                        mAccessToken = it
                    }
                    t.checkEmailResult?.optInStatus?.let { optInString = it }
                    t.checkEmailResult?.state?.name?.let { optInStatus.postValue(it) }
                    showLoader.setValue(false)

                } else if (t != null && t.checkEmailResult != null && !t.checkEmailResult?.message.isNullOrEmpty()) {
                    t.checkEmailResult?.message?.let {
                        // Example: with signInType "ThirdParty", any message is treated as an
                        // existing account and no error is posted. With another type, an error is
                        // posted unless the message contains "Utente già registrato".
                        if (signInType != "ThirdParty" && !it.contains("Utente già registrato")) {
                            errors.postValue(it)
                        } else {
                            t.checkEmailResult?.optInStatus?.let { optInString = it }
                            t.checkEmailResult?.state?.name?.let { optInStatus.postValue(it) }

                            mEmail = email
                            socialLogin = signInType == "ThirdParty"
                            accessToken?.let {
                                mAccessToken = it
                            }
                        }
                    }
                    // Checked whatever the message branch decided. A non-empty list posts its
                    // first record and sets socialLogin from the sign-in type.
                    t.checkEmailResult?.customerData?.let { customer ->
                        mEmail = email
                        mSignInType = signInType
                        accessToken?.let {
                            mAccessToken = it
                        }
                        if (customer.isNotEmpty()) {
                            foundCustomerData.postValue(customer[0])
                            t.checkEmailResult?.optInStatus?.let { optInString = it }
                            t.checkEmailResult?.state?.name?.let { optInStatus.postValue(it) }

                            mEmail = email
                            socialLogin = signInType == "ThirdParty"
                            accessToken?.let {
                                mAccessToken = it
                            }
                        }
                    }

                    // The loader is hidden only after both the message handling and the customer
                    // handling have run.
                    showLoader.setValue(false)
                } else {
                    // Reached when the state is not successful and there is no message, including
                    // a null response. Whatever opt-in data exists is still published.
                    mEmail = email
                    mSignInType = signInType
                    accessToken?.let {
                        mAccessToken = it
                    }
                    t?.checkEmailResult?.optInStatus?.let { optInString = it }
                    t?.checkEmailResult?.state?.name?.let { optInStatus.postValue(it) }

                    showLoader.setValue(false)
                }
            }

            /**
             * Transport or server errors go to the base handling. The loader is always hidden
             * here.
             */
            override fun onFailure(e: ContextException?) {
                super.onFailure(e)
                showLoader.setValue(false)
            }
        }.run()
    }

}
