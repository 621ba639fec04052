/*
 * Requests customer data through the "actionGetCustomerData" workflow and maps the reply to a
 * CustomerDataResponse. The request has no parameters, so requestBody returns a fresh empty JSON
 * object and parseBody converts the returned JSON into the response type.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.CustomerDataResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

abstract class ActionGetCustomerData(
    ctxClient: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler
): BaseWorkflow<CustomerDataResponse>(
    ctxClient,
    false,
    EnumWorkflow.CUSTOMER_DATA_WORKFLOW,
    "actionGetCustomerData",
    animatedLoader,
    errorHandler,
){
    companion object {}

    override fun parseBody(json: JSONObject?): CustomerDataResponse {
        return parseResponse(json?.toString(), CustomerDataResponse::class.java)
    }

    override fun requestBody(): JSONObject {
        return JSONObject()
    }

}
