/*
 * Requests the actionGetPaymentModes action in the registration workflow group and maps the reply
 * onto a PaymentModesResponse. The class is abstract, so it is used through a subclass, and it
 * passes its loader flag and error handler to BaseWorkflow.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.PaymentModesResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionGetPaymentModes(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    ) :
    BaseWorkflow<PaymentModesResponse>(
        client,
        true,
        BaseWorkflow.EnumWorkflow.REGISTRATION_WORKFLOW,
        ACTION,
        animatedLoader,
        errorHandler
    ) {

    override fun parseBody(json: JSONObject?): PaymentModesResponse {
        return parseResponse(
            json?.toString(),
            PaymentModesResponse::class.java
        )
    }

    /**
     * The action takes no parameters, so every call sends a new empty object.
     */
    override fun requestBody(): JSONObject {
        return JSONObject()
    }

    companion object {
        const val ACTION = "actionGetPaymentModes"
    }

}
