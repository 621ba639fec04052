/*
 * Decides how to sign the user in at startup and reports the outcome through LoginCallback.
 * checkAuthentication stores the callback, then picks a path from the shared UserPreferences. It
 * runs a fake login when the user is not authenticated, or otherwise a real login by stored
 * credentials, by Google silent sign-in, or by a stored social token. Successful real logins set
 * the auth flag to true, and failures reported by C345Manager or by Google sign-in are passed on
 * as loginError.
 */
package it.calrafen.base.account

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.base.sdkintegration.C345Manager
import org.json.JSONObject

class LoginManager(private val mContext: Context) {

    /**
     * Replaced on every checkAuthentication call, so only the most recent caller receives the
     * result of any pending login.
     */
    private var callback: LoginCallback? = null
    interface LoginCallback {
        fun fakeLoginSuccess()
        fun loginSuccess()
        fun loginError()
    }

     fun checkAuthentication(mCallback: LoginCallback) {
        callback = mCallback
        // If app or userPreferences is null, this counts as not authenticated and leads to the
        // fake login.
        if(LaCalrafenApplication.app?.userPreferences?.isAuth() == true) {
            forceLogin()
        } else {
            fakeLogin()
        }
     }

    private fun fakeLogin() {
        C345Manager.get().contextClient()
            .authManager.loginInfo

        C345Manager.get().fakeLogin(object : C345Manager.Callback {
            override fun onSuccess() {
                callback?.fakeLoginSuccess()
            }

            override fun onFailure() {
                callback?.loginError()
            }
        })
    }

    private fun forceLogin() {
        // authType selects the path: "customer" uses the stored username and password,
        // "googleplus" first refreshes the Google ID token, and any other value, including null,
        // is sent as the social provider along with the stored token.
        if (LaCalrafenApplication.app?.userPreferences?.authType() == "customer") {
            C345Manager.get().customerLogin(
                LaCalrafenApplication.app?.userPreferences?.getUsername(),
                LaCalrafenApplication.app?.userPreferences?.getPassword(),
                object : C345Manager.Callback {
                    override fun onSuccess() {
                        LaCalrafenApplication.app?.userPreferences?.setAuth(true)
                        callback?.loginSuccess()
                    }

                    override fun onFailure() {
                        callback?.loginError()
                    }
                })
        } else if (LaCalrafenApplication.app?.userPreferences?.authType() == "googleplus") {
            googleSilentSignIn()
        } else {
            val registerUserInfo = JSONObject()
            registerUserInfo.put("email", LaCalrafenApplication.app?.userPreferences?.email())
            C345Manager.get().socialLogin(
                LaCalrafenApplication.app?.userPreferences?.authType(),
                LaCalrafenApplication.app?.userPreferences?.token(),
                registerUserInfo,
                object : C345Manager.Callback {
                    override fun onSuccess() {
                        LaCalrafenApplication.app?.userPreferences?.setAuth(true)
                        callback?.loginSuccess()
                    }

                    override fun onFailure() {
                        callback?.loginError()
                    }
                })
        }
    }

    /**
     * Asks Google for an ID token scoped to the server client id in google_server_id and stores it
     * in preferences. It then runs socialLogin, which reads that token back.
     */
    private fun googleSilentSignIn() {
        val gso: GoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(mContext.getString(R.string.google_server_id)).requestEmail().build()
        val signinClient = GoogleSignIn.getClient(mContext, gso)

        val signinTask = signinClient.silentSignIn()
        // silentSignIn may return a task that has already finished, and if it succeeded its result
        // is used at once. Otherwise the listener waits for completion. A finished but failed task
        // also reaches the listener, where getResult throws ApiException and the caller gets
        // loginError.
        if (signinTask.isSuccessful) {
            val account = signinTask.result
            LaCalrafenApplication.app?.userPreferences?.setToken(account.idToken)
            socialLogin()
        } else {
            signinTask.addOnCompleteListener { task ->
                try {
                    val account = task.getResult(ApiException::class.java)
                    LaCalrafenApplication.app?.userPreferences?.setToken(account.idToken)
                    socialLogin()
                } catch (e: ApiException) {
                    callback?.loginError()
                }
            }
        }
    }

    /**
     * Sends the stored provider name, token and email to C345Manager, with the email placed in a
     * JSON object under the key email.
     */
    private fun socialLogin() {
        val registerUserInfo = JSONObject()
        registerUserInfo.put("email", LaCalrafenApplication.app?.userPreferences?.email())

        C345Manager.get().socialLogin(
            LaCalrafenApplication.app?.userPreferences?.authType(),
            LaCalrafenApplication.app?.userPreferences?.token(),
            registerUserInfo,
            object : C345Manager.Callback {
                override fun onSuccess() {
                    LaCalrafenApplication.app?.userPreferences?.setAuth(true)
                    callback?.loginSuccess()
                }

                override fun onFailure() {
                    callback?.loginError()
                }
            })
    }

}
