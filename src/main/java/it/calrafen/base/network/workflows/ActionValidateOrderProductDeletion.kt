/*
 * Builds the order-workflow request that asks whether one line of an order may be deleted, and
 * maps the reply into a ValidateDeletionResponse. requestBody supplies the payload to the base
 * workflow, and parseBody converts the returned JSON through parseResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.ValidateDeletionResponse
import it.mxm345.core.ContextClient

import org.json.JSONException
import org.json.JSONObject

abstract class ActionValidateOrderProductDeletion constructor(
        client: ContextClient,
        val animatedLoader: MutableLiveData<Boolean>,
        val errorHandler: ErrorHandler,
        val orderNumber: Long?,
        val orderLineId: Long?
) :
        BaseWorkflow<ValidateDeletionResponse>(client, false, BaseWorkflow.EnumWorkflow.ORDER_WORKFLOW, "actionValidateOrderProductDeletion", animatedLoader, errorHandler) {
    override fun parseBody(json: JSONObject?): ValidateDeletionResponse {
        return parseResponse(
                json?.toString(),
                ValidateDeletionResponse::class.java
        )
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val body = JSONObject()
        // A null identifier is left out of the body rather than sent as JSON null. With both
        // identifiers null, the request carries an empty object.
        orderNumber?.let { body.put(ORDER_NUMBER, it) }
        orderLineId?.let { body.put(ORDER_LINE_ID, it) }

        return body
    }

    companion object {
        const val ORDER_NUMBER = "orderNumber"
        const val ORDER_LINE_ID = "orderLineId"
    }
}
