/*
 * Fetches the list of stored credit cards through the "actionGetCreditCards" customer credit card
 * workflow and maps the reply to a CardsResponse. No parameters are needed, so requestBody returns
 * a new empty JSON object on each call and parseBody converts the returned JSON into the response
 * type.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.CardsResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

abstract class ActionGetCreditCards (
    ctxClient: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler): BaseWorkflow<CardsResponse>(
    ctxClient,
    false,
    EnumWorkflow.CUSTOMER_CREDITCARD_WORKFLOW,
    "actionGetCreditCards",
    animatedLoader,
    errorHandler,
){
    companion object {}

    override fun parseBody(json: JSONObject?): CardsResponse {
        return parseResponse(json?.toString(), CardsResponse::class.java)
    }

    override fun requestBody(): JSONObject {
        return JSONObject()
    }

}
