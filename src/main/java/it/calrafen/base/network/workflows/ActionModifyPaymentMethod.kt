/*
 * Builds the body of the order-workflow call that changes an order's payment method, and turns the
 * reply into a GeneralResponse through BaseWorkflow's parseResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

/**
 * L'Api modifica il metodo di pagamento di un ordine.
 */
abstract class ActionModifyPaymentMethod(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val orderNumber: Int?,
    val selectedPaymentMethod: Int?,
    val creditCardId: Int?
) : BaseWorkflow<GeneralResponse>(
    client,
    false,
    EnumWorkflow.ORDER_WORKFLOW,
    "actionModifyPaymentMethod",
    animatedLoader,
    errorHandler
) {

    companion object {
        const val ORDER_NUMBER = "orderNumber"
        const val SELECT_PAYMENT_METHOD = "selectedPaymentMethod"
        const val CREDIT_CARD_ID = "creditCardId"
    }

    /**
     * A null reply object becomes a null string before it reaches parseResponse.
     */
    override fun parseBody(jObject: JSONObject?): GeneralResponse {
        return parseResponse(jObject?.toString(), GeneralResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        return JSONObject().apply {
            // Null arguments are skipped, so their keys are absent rather than written as null.
            orderNumber?.let {
                put(ORDER_NUMBER, it)
            }
            // The nested object is always added, even when empty. For example, orderNumber 12,
            // method 3 and card null give
            // {"orderNumber":12,"selectedPaymentMethodDetails":{"selectedPaymentMethod":3}}.
            put("selectedPaymentMethodDetails", JSONObject().apply {
                selectedPaymentMethod?.let {
                    put(SELECT_PAYMENT_METHOD, it)
                }
                creditCardId?.let {
                    put(CREDIT_CARD_ID, it)
                }
            })
        }
    }

}
