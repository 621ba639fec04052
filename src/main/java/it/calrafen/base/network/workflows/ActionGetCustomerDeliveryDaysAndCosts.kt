/*
 * Fetches delivery options and costs from the "actionGetCustomerDeliveryDaysAndCosts" cart
 * workflow and maps the reply to a DeliveryTypesResponse. requestBody sends an empty JSON object,
 * so the request carries no parameters, and parseBody converts the returned JSON into the response
 * type.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.DeliveryTypesResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

abstract class ActionGetCustomerDeliveryDaysAndCosts(
    ctxClient: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler
): BaseWorkflow<DeliveryTypesResponse>(
    ctxClient,
    false,
    EnumWorkflow.CART_WORKFLOW,
    "actionGetCustomerDeliveryDaysAndCosts",
    animatedLoader,
    errorHandler,
){
    companion object{
        const val CART_TYPE = "cartType"
    }
    override fun parseBody(json: JSONObject?): DeliveryTypesResponse {
        return parseResponse(json?.toString(), DeliveryTypesResponse::class.java)
    }

    override fun requestBody(): JSONObject {
        return JSONObject()
    }

}
