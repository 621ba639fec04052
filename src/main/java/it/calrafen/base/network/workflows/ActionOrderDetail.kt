/*
 * Requests the details of a single order by sending "actionOrderDetail" through the order
 * workflow, passing the shared loader and error handler on to BaseWorkflow. requestBody builds the
 * outgoing JSON from the constructor values, and parseBody maps the reply JSON into an
 * OrderResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.OrderResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

abstract class ActionOrderDetail constructor(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean?>,
    val errorHandler: ErrorHandler,
    val orderNumber: String?,
    val includeReturns: Boolean?,
) :
    BaseWorkflow<OrderResponse>(
        client,
        false,
        BaseWorkflow.EnumWorkflow.ORDER_WORKFLOW,
        "actionOrderDetail",
        animatedLoader,
        errorHandler
    ) {

    companion object {
        const val ORDER_NUMBER: String = "orderNumber"
        const val ORDER_TYPE: String = "orderType"
        const val INCLUDE_RETURNS: String = "includeReturns"
    }

    override fun parseBody(json: JSONObject?): OrderResponse {
        return parseResponse(json?.toString(), OrderResponse::class.java)
    }

    override fun requestBody(): JSONObject {
        val content = JSONObject()
        orderNumber?.let { content.put(ORDER_NUMBER, it) }
        // If includeReturns is null, the key is left out, because org.json's put removes a mapping
        // whose value is null; orderNumber is likewise skipped when null.
        content.put(INCLUDE_RETURNS, includeReturns)
        return content
    }

}
