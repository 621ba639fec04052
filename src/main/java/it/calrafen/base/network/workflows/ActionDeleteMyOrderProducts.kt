/*
 * Builds the same orderLines request shape as ActionDeleteMyOrder, but for exactly one order line,
 * and reads the reply into a DeleteOrderProductsResponse. All three values are non-null, so every
 * key is always sent.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.DeleteOrderProductsResponse
import it.mxm345.core.ContextClient
import org.json.JSONArray
import org.json.JSONObject

abstract class ActionDeleteMyOrderProducts(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val orderNumber: Int,
    val orderLineId: Int,
    val cancelReason: String
) : BaseWorkflow<DeleteOrderProductsResponse>(
    client,
    false,
    EnumWorkflow.ORDER_WORKFLOW,
    "actionDeleteOrderProducts",
    animatedLoader,
    errorHandler
) {

    companion object {
        const val ORDER_NUMBER = "orderNumber"
        /**
         * The name is singular, but the key is the plural orderLines that holds the array.
         */
        const val ORDER_LINE = "orderLines"
        const val ORDER_LINE_ID = "id"
        const val CANCEL_REASON = "cancelReason"
    }

    override fun parseBody(json: JSONObject?): DeleteOrderProductsResponse =
        parseResponse(json?.toString(), DeleteOrderProductsResponse::class.java)

    override fun requestBody(): JSONObject =
        JSONObject().apply {
            JSONArray().apply {
                JSONObject().apply {
                    put(ORDER_LINE_ID, orderLineId)
                    put(CANCEL_REASON, cancelReason)
                }.also {
                    // Inside the array's apply block, this put adds the line object to the array.
                    put(it)
                }
            }.also {
                // also keeps the outer JSONObject as receiver, so these puts write to the request
                // root and not to the array.
                put(ORDER_NUMBER, orderNumber)
                put(ORDER_LINE, it)
            }
        }
}
