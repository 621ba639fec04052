/*
 * Fetches one stored credit card by its numeric id through the "actionGetCreditCard" customer
 * credit card workflow and maps the reply to a CardResponse. requestBody always sends the id, and
 * parseBody converts the returned JSON into the response type.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.CardResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

abstract class ActionGetCreditCard (
    ctxClient: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private val creditCardId: Int): BaseWorkflow<CardResponse>(
    ctxClient,
    false,
    EnumWorkflow.CUSTOMER_CREDITCARD_WORKFLOW,
    "actionGetCreditCard",
    animatedLoader,
    errorHandler,
){
    companion object{
        const val CREDIT_CARD_ID = "creditCardId"
    }

    override fun parseBody(json: JSONObject?): CardResponse {
        return parseResponse(json?.toString(), CardResponse::class.java)
    }

    override fun requestBody(): JSONObject {
        val json = JSONObject()
        // An id of 7 produces {"creditCardId":7}, with the Int written as a JSON number rather
        // than a string.
        json.put(CREDIT_CARD_ID, this.creditCardId)
        return json
    }

}
