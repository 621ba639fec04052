/*
 * Builds the request that cancels lines of an order under the order workflow, using the action
 * name actionDeleteOrderProducts, and reads the reply into an OrderDeletionResponse. requestBody
 * turns each line id into its own object, and every object repeats the single cancel reason.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.OrderDeletionResponse
import it.mxm345.core.ContextClient
import org.json.JSONArray
import org.json.JSONObject

abstract class ActionDeleteMyOrder(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val orderNumber: Int,
    val orderLines: ArrayList<Int>,
    val cancelReason: String
) : BaseWorkflow<OrderDeletionResponse>(
    client,
    false,
    EnumWorkflow.ORDER_WORKFLOW,
    "actionDeleteOrderProducts",
    animatedLoader,
    errorHandler
) {

    companion object {
        const val ORDER_NUMBER = "orderNumber"
        const val ORDER_LINES = "orderLines"
        const val ID = "id"
        const val CANCEL_REASON = "cancelReason"
    }

    override fun parseBody(json: JSONObject?): OrderDeletionResponse =
        parseResponse(json?.toString(), OrderDeletionResponse::class.java)

    override fun requestBody(): JSONObject {
        val orderLinesArray = JSONArray()
        // Each id becomes one object, in list order, so a duplicate id is sent twice and an empty
        // list gives an empty array. Example: lines [10, 11] with reason "late" give
        // [{"id":10,"cancelReason":"late"},{"id":11,"cancelReason":"late"}].
        orderLines.forEach {
            val orderLine = JSONObject().apply {
                put(ID, it)
                put(CANCEL_REASON, cancelReason)
            }
            orderLinesArray.put(orderLine)
        }
        return JSONObject().apply {
            put(ORDER_NUMBER, orderNumber)
            put(ORDER_LINES, orderLinesArray)
        }
    }
}
