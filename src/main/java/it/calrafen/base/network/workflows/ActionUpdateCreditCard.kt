/*
 * Builds the request body for the "actionUpdateCreditCard" action of the credit-card workflow and
 * parses the reply into a GeneralResponse. requestBody nests the optional id and favorite inside a
 * "card" object. parseBody hands the reply JSON to the base class's parseResponse as a string.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

abstract class ActionUpdateCreditCard(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val id: Int?,
    val favorite: Boolean?
) :
    BaseWorkflow<GeneralResponse>(
        client,
        false,
        BaseWorkflow.EnumWorkflow.CUSTOMER_CREDITCARD_WORKFLOW,
        "actionUpdateCreditCard",
        animatedLoader,
        errorHandler
    ) {

    override fun parseBody(json: JSONObject?): GeneralResponse {
        // A null reply becomes a null string here, so parseResponse alone decides what a missing
        // body yields.
        return parseResponse(json?.toString(), GeneralResponse::class.java)
    }

    override fun requestBody(): JSONObject {
        val data = JSONObject()
        // Each field is added only when non-null, but the card object is attached even when both
        // are null: with id 7 and favorite null the body is {"card":{"id":7}}, and with both null
        // it is {"card":{}}.
        val card = JSONObject()

        id?.let {
            card.put(ID, it)
        }
        favorite?.let {
            card.put(FAVORITE, it)
        }
        data.put(CARD, card)
        return data
    }

    companion object {
        const val ID = "id"
        const val FAVORITE = "favorite"
        const val CARD = "card"
    }

}
