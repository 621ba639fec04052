/*
 * Requests removal of a linked social account under the customer-data workflow and reads the reply
 * into a GeneralResponse. Email, provider and access token are held privately, and each one
 * reaches the body only when it is non-null, so with all three null the body is {}.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

abstract class ActionDeleteSocialCustomer(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private var email: String?,
    private var provider: String?,
    private var accessToken: String?
) : BaseWorkflow<GeneralResponse>(
    client,
    false,
    EnumWorkflow.CUSTOMER_DATA_WORKFLOW,
    "actionDeleteSocialAccount",
    animatedLoader,
    errorHandler
) {

    companion object {
        const val EMAIL = "email"
        const val PROVIDER = "provider"
        const val ACCESS_TOKEN = "accessToken"
    }

    override fun parseBody(json: JSONObject?): GeneralResponse =
        parseResponse(json?.toString(), GeneralResponse::class.java)

    /**
     * Example: provider "p" and token "t" with a null email send
     * {"provider":"p","accessToken":"t"}.
     */
    override fun requestBody(): JSONObject =
        JSONObject().apply {
            email?.let { put(EMAIL, it) }
            provider?.let { put(PROVIDER, it) }
            accessToken?.let { put(ACCESS_TOKEN, it) }
        }
}
