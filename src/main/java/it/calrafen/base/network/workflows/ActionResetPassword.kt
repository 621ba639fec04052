/*
 * Builds the registration-workflow request that asks for a password reset for one email address,
 * and parses the reply into a GeneralResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

abstract class ActionResetPassword(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private var email: String
) : BaseWorkflow<GeneralResponse>(client, true, BaseWorkflow.EnumWorkflow.REGISTRATION_WORKFLOW,
    "actionResetPassword", animatedLoader, errorHandler
) {
    companion object {
        const val EMAIL = "email"
    }

    override fun parseBody(json: JSONObject?): GeneralResponse {
        return parseResponse(json?.toString(), GeneralResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val json = JSONObject()

        // email is declared as a non-null String, so this branch always runs and the body always
        // holds exactly one key, the email.
        email?.let { json.put(EMAIL, email) }

        return json
    }
}
