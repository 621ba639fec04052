/*
 * Requests removal of order lines by id under the order workflow and reads the reply into an
 * OrderDeletionResponse. Unlike the other order deletions, it sends a flat list of ids under
 * orderLineIds and no cancel reason.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.OrderDeletionResponse
import it.mxm345.core.ContextClient
import org.json.JSONArray
import org.json.JSONObject

abstract class ActionDeleteOrderProducts(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val orderLineIds: ArrayList<Long>?,
    val orderNumber: Long?
) : BaseWorkflow<OrderDeletionResponse>(
    client,
    false,
    EnumWorkflow.ORDER_WORKFLOW,
    "actionDeleteOrderProducts",
    animatedLoader,
    errorHandler
) {

    companion object {
        const val ORDER_LINE_IDS = "orderLineIds"
        const val ORDER_NUMBER = "orderNumber"
    }

    override fun parseBody(json: JSONObject?): OrderDeletionResponse =
        parseResponse(json?.toString(), OrderDeletionResponse::class.java)

    override fun requestBody(): JSONObject =
        JSONObject().apply {
            // The key is always written, and the ids go in as plain numbers in list order.
            put(ORDER_LINE_IDS, JSONArray(orderLineIds))
            // A null order number leaves the key out.
            orderNumber?.let { put(ORDER_NUMBER, it) }
        }
}
