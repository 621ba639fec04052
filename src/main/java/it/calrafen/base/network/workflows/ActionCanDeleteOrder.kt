/*
 * Sends an order's status description to the order workflow's "actionCanDeleteOrder" action, and
 * parses the reply into a ResultResponse. For each order line it also sends the line's status
 * description and its isRowDeletable flag.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.model.DeletionOrderLine
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.ResultResponse
import it.mxm345.core.ContextClient

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

abstract class ActionCanDeleteOrder(
    client: ContextClient, val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler, val orderStatusDescription: String,
    val orderLines: ArrayList<DeletionOrderLine>
) : BaseWorkflow<ResultResponse>(
    client, false, EnumWorkflow.ORDER_WORKFLOW,
    "actionCanDeleteOrder", animatedLoader, errorHandler
) {

    companion object {
        const val ORDER_STATUS_DESCRIPTION = "orderStatusDescription"
        const val ORDER_LINES = "orderLines"
        const val ORDER_LINE_STATUS_DESCRIPTION = "orderLineStatusDescription"
        const val IS_ROW_DELETABLE = "isRowDeletable"
    }

    override fun parseBody(json: JSONObject?): ResultResponse {
        return parseResponse(json?.toString(), ResultResponse::class.java)
    }

    override fun requestBody(): JSONObject {

        // Lines are written in the order of orderLines, and each becomes an object with exactly
        // two keys. An empty list still sends orderLines, as the empty array [].
        val orderLinesArray = JSONArray()

        // insert the order line items
        orderLines.forEach {
            orderLinesArray.put(JSONObject().apply {
                put(ORDER_LINE_STATUS_DESCRIPTION, it.orderLineStatusDescription)
                put(IS_ROW_DELETABLE, it.isRowDeletable)
            })
        }

        // Both keys are always present, and orderStatusDescription is non-null by its type.
        return JSONObject().apply {
            put(ORDER_STATUS_DESCRIPTION, orderStatusDescription)
            put(ORDER_LINES, orderLinesArray)
        }
    }
}
