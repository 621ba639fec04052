/*
 * Runs a PayPal sign-in. login shows a web view fragment over the activity's content.
 * getAccessToken trades an authorization code for an access token with a Basic-authenticated POST,
 * then passes that token to getUserInfo, which fetches the profile with a Bearer header.
 * getUserInfo hands the token and the primary e-mail to the callback. Both requests go through one
 * Volley queue kept in the companion object, and request errors are shown as a long toast.
 */
package it.calrafen.ui.login

import android.util.Base64
import android.widget.Toast
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.ObjectMapper
import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.login.paypal.PayPalWebviewFragment
import it.calrafen.utils.UIHelper
import java.io.Serializable
import java.nio.charset.Charset
import org.json.JSONObject

class PayPalLoginManager(private val context : BaseActivity, private val mCallBackListener: PayPalManagerCallback) {

    interface PayPalManagerCallback {
        fun accessTokenResult(accessToken: String, email: String)
    }

    companion object {
        /**
         * Both values come from the application's resources when the companion is first
         * initialised; if the application object is null they become empty strings.
         */
        private val client_id = LaCalrafenApplication.app?.getString(R.string.paypal_client_id).orEmpty()
        private val web_url = LaCalrafenApplication.app?.getString(R.string.paypal_web_url).orEmpty()
        /**
         * Built once, when the companion is initialised; %20 joins the requested scopes openid,
         * profile, email and address.
         */
        val PAYPAL_LOGIN_URL = "$web_url/connect?flowEntry=static&client_id=$client_id&scope=openid%20profile%20email%20address&redirect_uri=${PAYPAL_LOGIN_RETURN}"
        const val PAYPAL_LOGIN_RETURN = "https://www.bookstore.example/paypal/login-return"
        /**
         * Kept in the companion so every manager instance reuses the same queue instead of
         * creating a new one per request.
         */
        private var sharedQueue: RequestQueue? = null
    }

    fun login(type: String) {
        val fragment = PayPalWebviewFragment.newInstance(type)
        UIHelper.addBottomFragment(context.supportFragmentManager,fragment,android.R.id.content,false,true)
    }

    /**
     * Builds the HTTP Basic credential: "clientId:secret" as UTF-8 bytes, Base64-encoded with
     * NO_WRAP so no line break ends up inside the header value.
     */
    private fun getAuthStringEnc(): String {
        val text = context.getString(R.string.paypal_client_id) + ":" + context.getString(R.string.paypal_secret)
        val authStringBytes: ByteArray = text.toByteArray(Charsets.UTF_8)
        val encoded: ByteArray = Base64.encode(authStringBytes, Base64.NO_WRAP)
        return String(encoded, Charset.forName("UTF-8"))
    }

    fun getAccessToken(code: String) {
        val url = context.getString(R.string.paypal_api_url) + "/v1/oauth2/token?grant_type=authorization_code&code=${code}"
        val stringRequest: StringRequest = object : StringRequest(Request.Method.POST, url,
            Response.Listener { response ->
                val jsonRes = JSONObject(response)
                val accessToken = jsonRes.getString("access_token")
                // Chaining here means the callback can fire only after both the token request and
                // the profile request succeed.
                getUserInfo(accessToken)
            },
            Response.ErrorListener {error -> Toast.makeText(context,error.toString(),Toast.LENGTH_LONG).show() }
        ){
            // Called by Volley when the request is sent, so the credential is encoded fresh for
            // each token request.
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["Authorization"] = "Basic " + getAuthStringEnc()
                return headers
            }
        }
        val requestQueue = sharedRequestQueue()
        requestQueue.add(stringRequest)
    }

    fun getUserInfo(accessToken: String) {
        val stringRequest: StringRequest = object : StringRequest(Request.Method.GET, context.getString(R.string.paypal_api_url) + "/v1/identity/oauth2/userinfo?schema=paypalv1.1",
            Response.Listener { response ->
                val userInfo: UserInfo = ObjectMapper().readValue(response, UserInfo::class.java)
                // The callback is skipped when emails is null, when no entry has primary == true,
                // or when that entry's value is null; for example, [{value:"a", primary:false}]
                // gives no callback.
                userInfo.emails?.let {
                    // Only the account's primary e-mail address is reported back
                    val email = it.firstOrNull { it.primary == true }?.value ?: return@Listener
                    mCallBackListener.accessTokenResult(accessToken, email)
                }
            },
            Response.ErrorListener {error -> Toast.makeText(context,error.toString(),Toast.LENGTH_LONG).show() }
        ){
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["Authorization"] = "Bearer $accessToken"
                return headers
            }
        }
        val requestQueue = sharedRequestQueue()
        requestQueue.add(stringRequest)
    }

    /**
     * Created on first use from the application context, so the shared queue does not keep the
     * activity alive.
     */
    private fun sharedRequestQueue(): RequestQueue =
        sharedQueue ?: Volley.newRequestQueue(context.applicationContext).also { sharedQueue = it }

    /**
     * Unknown fields in the userinfo JSON are ignored, and the nullable defaults let absent fields
     * parse as null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class UserInfo(
        @JsonProperty("emails") val emails: ArrayList<UserInfoEmail>? = null
    ): Serializable

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class UserInfoEmail(
        @JsonProperty("value") val value: String? = null,
        @JsonProperty("primary") val primary: Boolean? = null,
        @JsonProperty("confirmed") val confirmed: Boolean? = null
    ): Serializable
}
