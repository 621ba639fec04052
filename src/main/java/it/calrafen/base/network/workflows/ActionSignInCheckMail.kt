/*
 * Sends an email and a sign-in type as the "actionSignInCheckMail" call of the registration
 * workflow, and reads the reply as a SignInCheckMailResponse. Both fields are non-null, so every
 * request carries both keys.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.SignInCheckMailResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

abstract class ActionSignInCheckMail constructor(
    client: ContextClient,
    private var email: String,
    private var signInType: String,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler
) : BaseWorkflow<SignInCheckMailResponse>(
    client,
    true,
    EnumWorkflow.REGISTRATION_WORKFLOW,
    "actionSignInCheckMail",
    animatedLoader,
    errorHandler
) {

    companion object {
        const val EMAIL = "email"
        const val SIGN_IN_TYPE = "signInType"
    }

    override fun parseBody(json: JSONObject?): SignInCheckMailResponse {
        // A null reply body reaches parseResponse as null, not as the string "null".
        return parseResponse(json?.toString(), SignInCheckMailResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val jsonRequest = JSONObject()
        // The email and sign-in type are sent exactly as passed in; no trimming or case change
        // happens here.
        jsonRequest.put(EMAIL, email)
        jsonRequest.put(SIGN_IN_TYPE, signInType)
        return jsonRequest
    }
}
