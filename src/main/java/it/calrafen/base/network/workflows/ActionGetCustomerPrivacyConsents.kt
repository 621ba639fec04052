/*
 * Fetches the customer's privacy consents as the "actionGetCustomerPrivacyConsents" action of
 * CUSTOMER_WORKFLOW. The constructor hands the client, loader and error handler to BaseWorkflow.
 * requestBody supplies an empty JSON body, and parseBody maps the reply onto
 * CustomerPrivacyConsentsResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.BaseWorkflow.EnumWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.CustomerPrivacyConsentsResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionGetCustomerPrivacyConsents(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,

    ) : BaseWorkflow<CustomerPrivacyConsentsResponse>(
    client,
    false,
    EnumWorkflow.CUSTOMER_WORKFLOW,
    "actionGetCustomerPrivacyConsents",
    animatedLoader,
    errorHandler
) {

    override fun parseBody(json: JSONObject?): CustomerPrivacyConsentsResponse {
        // A null reply becomes a null string through the safe call, so parseResponse decides how
        // an absent body is handled.
        return parseResponse(json?.toString(), CustomerPrivacyConsentsResponse::class.java)
    }


    override fun requestBody(): JSONObject {
        // The action takes no parameters, so the body is an empty object.
        return JSONObject()
    }

}
