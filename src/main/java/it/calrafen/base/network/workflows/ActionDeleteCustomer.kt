/*
 * Describes the customer-data-workflow "actionDeleteCustomer" call, which sends the account
 * credentials and reads the reply as a GeneralResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

abstract class ActionDeleteCustomer(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private var email: String?,
    private var password: String?,
) :
    BaseWorkflow<GeneralResponse>(client,
        false,
        BaseWorkflow.EnumWorkflow.CUSTOMER_DATA_WORKFLOW,
        "actionDeleteCustomer",
        animatedLoader,
        errorHandler,
    ) {

    companion object {
        const val EMAIL = "email"
        const val PASSWORD = "password"
    }

    /**
     * The reply is passed on as JSON text, or as null when no body object was received.
     */
    override fun parseBody(json: JSONObject?): GeneralResponse =
        parseResponse(json?.toString(), GeneralResponse::class.java)

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject =
        JSONObject().apply {
            // Email and password are each optional: a null one is left out rather than sent. The
            // body can therefore hold both keys, one or neither; for example, only a password
            // gives {"password":"..."}.
            email?.let {
                put(EMAIL, it)
            }
            password?.let {
                put(PASSWORD, it)
            }
        }
}
