/*
 * Sends a provider name, an access token and an email as the "actionSocialPairAccount" call of the
 * customer workflow, and reads the reply as a GeneralResponse. Unlike the other workflows here, it
 * passes false as BaseWorkflow's second argument.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

abstract class ActionSocialPairAccount constructor(
        client: ContextClient,
        val animatedLoader: MutableLiveData<Boolean>,
        val errorHandler: ErrorHandler,
        private val provider: String?,
        val accessToken: String?,
        val email: String?
) : BaseWorkflow<GeneralResponse>(
        client,
        false,
        EnumWorkflow.CUSTOMER_WORKFLOW,
        "actionSocialPairAccount",
        animatedLoader,
        errorHandler
) {

    companion object {
        const val PROVIDER = "provider"
        const val ACCESS_TOKEN = "accessToken"
        const val EMAIL = "email"
    }

    override fun parseBody(json: JSONObject?): GeneralResponse {
        return parseResponse(json?.toString(), GeneralResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val jsonRequest = JSONObject()
        // Each of the three values is optional, and a null one leaves its key out. If all three
        // are null, the body is an empty {}.
        provider?.let {
            jsonRequest.put(PROVIDER, provider)
        }
        accessToken?.let {
            jsonRequest.put(ACCESS_TOKEN, accessToken)
        }

        email?.let {
            jsonRequest.put(EMAIL, email)
        }

        return jsonRequest
    }


}
