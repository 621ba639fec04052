/*
 * Describes the checkout-workflow "actionConfirm" call. The constructor passes the client, loader
 * LiveData and error handler to BaseWorkflow. requestBody builds the outgoing JSON from orderId,
 * and parseBody turns the reply into an OrderResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.OrderResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

abstract class ActionConfirm(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val orderId: String?
) :
    BaseWorkflow<OrderResponse>(client,
        false,
        BaseWorkflow.EnumWorkflow.CHECKOUT_WORKFLOW,
        "actionConfirm",
        animatedLoader,
        errorHandler,
    ) {

    companion object {
        const val ORDER_ID = "orderId"
    }


    override fun parseBody(json: JSONObject?): OrderResponse =
        parseResponse(json?.toString(), OrderResponse::class.java)


    @Throws(JSONException::class)
    override fun requestBody(): JSONObject =
        JSONObject().apply {
            // A null orderId leaves the key out, so the body is then an empty object {}.
            orderId?.let {
                put(ORDER_ID, it)
            }
        }
}
