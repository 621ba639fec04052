/*
 * Requests the actionGetPartialShippingFlag action in the customer workflow group, sends no
 * parameters and maps the reply onto a PartialShippingResponse. Because the class is abstract, it
 * is used through a subclass, and it passes its loader flag and error handler to BaseWorkflow.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.PartialShippingResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionGetPartialShippingFlag(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    ) :
    BaseWorkflow<PartialShippingResponse>(
        client,
        false,
        BaseWorkflow.EnumWorkflow.CUSTOMER_WORKFLOW,
        ACTION,
        animatedLoader,
        errorHandler
    ) {

    override fun parseBody(json: JSONObject?): PartialShippingResponse {
        // The reply object is turned back into text before parsing, so a null reply reaches
        // parseResponse as a null string.
        return parseResponse(
            json?.toString(),
            PartialShippingResponse::class.java
        )
    }

    override fun requestBody(): JSONObject {
        return JSONObject()
    }

    companion object {
        const val ACTION = "actionGetPartialShippingFlag"
    }

}
