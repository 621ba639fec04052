/*
 * Pairs a loyalty card with the customer by sending "actionPairLoyaltyCard" through the customer
 * workflow; the body carries only the card number, and the reply is read as a GeneralResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

abstract class ActionPairLoyaltyCard constructor(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean?>,
    val errorHandler: ErrorHandler,
    private var cardNumber: String?,
    ) :
    BaseWorkflow<GeneralResponse>(client, false,
        BaseWorkflow.EnumWorkflow.CUSTOMER_WORKFLOW,
        "actionPairLoyaltyCard", animatedLoader,
        errorHandler) {
    companion object {
        const val CARD_NUMBER: String = "cardNumber"
    }

    /**
     * A null reply reaches parseResponse as a null string rather than failing here.
     */
    override fun parseBody(json: JSONObject?): GeneralResponse {
        return parseResponse(json?.toString(), GeneralResponse::class.java)
    }

    override fun requestBody(): JSONObject {
        val content = JSONObject()
        // With a null cardNumber the request body is an empty JSON object, {}.
        cardNumber?.let { content.put(CARD_NUMBER, it) }
        return content
    }
}
