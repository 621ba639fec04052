/*
 * Sends a social login's five consent flags, social type, access token, names, email, optional
 * external customer id and opt-in status as the "actionSocialSignIn" call of the registration
 * workflow. The reply is read as a RegistrationResponse. requestBody writes every field, so every
 * key except the external id is always present.
 */
package it.calrafen.base.network.workflows

import android.util.Log
import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.RegistrationResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

abstract class ActionSocialSignIn constructor(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private var softSpamFlag: Boolean,
    private var privacyFlag: Boolean,
    private var newsletterFlag: Boolean,
    private var partnerFlag: Boolean,
    private var consensoGeneraleFlag: Boolean,
    private var socialType: String,
    private var accessToken: String,
    private var email: String,
    private var firstName: String,
    private var lastName: String,
    private var externalCustomerId: String? = null,
    private var optInStatus: String
) : BaseWorkflow<RegistrationResponse>(
    client,
    true,
    EnumWorkflow.REGISTRATION_WORKFLOW,
    "actionSocialSignIn",
    animatedLoader,
    errorHandler
) {

    companion object {
        const val SOFT_SPAM_FLAG = "softSpamFlag"
        const val PRIVACY_FLAG = "privacyFlag"
        const val NEWSLETTER_FLAG = "newsletterFlag"
        const val PARTNER_FLAG = "partnerFlag"
        const val CONSENSO_GENERALE_FLAG = "consensoGeneraleFlag"
        const val SOCIAL_TYPE = "socialType"
        const val ACCESS_TOKEN = "accessToken"
        const val EMAIL = "email"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val EXTERNAL_CUSTOMER_ID = "externalCustomerId"
        /**
         * The wire key is spelled "optinStatus", with a lowercase i, unlike the constant name.
         */
        const val OPT_IN_STATUS = "optinStatus"
    }

    override fun parseBody(json: JSONObject?): RegistrationResponse {
        // The whole reply, including a null one, is written to the debug log under the tag
        // "RegistrationWorkFlow" before it is parsed.
        Log.d("RegistrationWorkFlow", "$json")
        return parseResponse(json?.toString(), RegistrationResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val jsonRequest = JSONObject()
        jsonRequest.put(SOFT_SPAM_FLAG, softSpamFlag)
        jsonRequest.put(PRIVACY_FLAG, privacyFlag)
        jsonRequest.put(NEWSLETTER_FLAG, newsletterFlag)
        jsonRequest.put(PARTNER_FLAG, partnerFlag)
        jsonRequest.put(CONSENSO_GENERALE_FLAG, consensoGeneraleFlag)
        jsonRequest.put(SOCIAL_TYPE, socialType)
        jsonRequest.put(ACCESS_TOKEN, accessToken)
        jsonRequest.put(EMAIL, email)
        jsonRequest.put(FIRST_NAME, firstName)
        jsonRequest.put(LAST_NAME, lastName)
        // This is put without a null check. org.json drops the key when the value is null, so a
        // missing external id leaves no "externalCustomerId" entry.
        jsonRequest.put(EXTERNAL_CUSTOMER_ID, externalCustomerId)
        jsonRequest.put(OPT_IN_STATUS, optInStatus)
        return jsonRequest
    }
}
