/*
 * Sends the customer's partial-shipping choice to the "actionUpdatePartialShippingFlag" action of
 * the customer workflow and parses the reply into a GeneralResponse through the base class's
 * parseResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

/**
 * Actio: updatePartialShippingFlag
 */
abstract class ActionUpdatePartialShippingFlag(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private val partialShippingFlag: Boolean?
) :
    BaseWorkflow<GeneralResponse>(
        client,
        false,
        BaseWorkflow.EnumWorkflow.CUSTOMER_WORKFLOW,
        "actionUpdatePartialShippingFlag",
        animatedLoader,
        errorHandler
    ) {

    override fun parseBody(json: JSONObject?): GeneralResponse {
        // The reply JSON is handed over as a string, or as null when there is no reply.
        return parseResponse(json?.toString(), GeneralResponse::class.java)
    }

    override fun requestBody(): JSONObject {

        val data = JSONObject()
        // Only a non-null flag is sent: false gives {"partialShippingFlag":false}, while null
        // gives an empty body {}.
        partialShippingFlag?.let {
            data.put(PARTIAL_SHIPPING_FLAG, it)
        }
        return data
    }

    companion object {
        const val PARTIAL_SHIPPING_FLAG = "partialShippingFlag"
    }

}
