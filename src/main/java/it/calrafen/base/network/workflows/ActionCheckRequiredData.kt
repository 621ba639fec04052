package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

/**
 * All three arguments default to null. With no order id, no voucher and no payment method, the body
 * is an empty object.
 */
abstract class ActionCheckRequiredData(
    client: ContextClient, val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler, val orderId: String? = null, val voucher: String? = null,
    val paymentMethodId: Int? = null
) : BaseWorkflow<GeneralResponse>(
    client, false, EnumWorkflow.PAYMENT_GATEWAY_WORKFLOW,
    "actionCheckRequiredData", animatedLoader, errorHandler
) {

    companion object {
        const val VOUCHER = "voucher"
        const val PAYMENT_METHOD_ID = "paymentMethodId"
        const val ORDER_ID = "orderId"
    }

    override fun parseBody(json: JSONObject?): GeneralResponse {

        return parseResponse(json?.toString(), GeneralResponse::class.java)
    }

    override fun requestBody(): JSONObject {
        return JSONObject().apply {

            // orderId, voucher and paymentMethodId are each left out of the body when null, not
            // sent as JSON null.
            orderId?.let {
                put(ORDER_ID, orderId)
            }

            voucher?.let {
                put(VOUCHER, voucher)
            }

            paymentMethodId?.let {
                put(PAYMENT_METHOD_ID, paymentMethodId)
            }
        }
    }
}
