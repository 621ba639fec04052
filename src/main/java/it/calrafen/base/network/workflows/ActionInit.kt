/*
 * Starts checkout by sending the chosen delivery, payment, cart and billing options to the
 * checkout workflow, then parses the reply into an InitCheckoutResponse. Each option is a nullable
 * Int fixed at construction. requestBody copies only the options that are set, and the base class
 * drives the call using the action name, loader and error handler.
 */
package it.calrafen.base.network.workflows

import android.util.Log

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.InitCheckoutResponse
import it.mxm345.core.ContextClient

import org.json.JSONException
import org.json.JSONObject

/**
 * The six option ids are public vals, so callers can read back the values this request was built
 * with.
 */
abstract class ActionInit(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val deliveryAddressId: Int?,
    val deliveryMode: Int?,
    val paymentMode: Int?,
    val cartType: Int?,
    val creditCardId: Int?,
    val billingAddressId: Int?
) : BaseWorkflow<InitCheckoutResponse>(
    client,
    false,
    BaseWorkflow.EnumWorkflow.CHECKOUT_WORKFLOW,
    "actionInit",
    animatedLoader,
    errorHandler
) {

    override fun parseBody(json: JSONObject?): InitCheckoutResponse =
        parseResponse(json?.toString(), InitCheckoutResponse::class.java)

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val body = JSONObject()

        // Each id goes in only when non-null, so an unset option is left out rather than sent as
        // null. For example, deliveryMode=2 and paymentMode=null with the rest null give
        // {"deliveryMode":2}.
        deliveryAddressId?.let { body.put(DELIVERY_ADDRESS_ID, deliveryAddressId) }

        deliveryMode?.let { body.put(DELIVERY_MODE, deliveryMode) }

        paymentMode?.let { body.put(PAYMENT_MODE, paymentMode) }

        cartType?.let { body.put(CART_TYPE, cartType) }

        creditCardId?.let { body.put(CREDIT_CARD_ID, creditCardId) }

        // The billing id is the only option that is also written to the debug log when present.
        billingAddressId?.let {
            body.put(BILLING_ADDRESS_ID, billingAddressId)
            Log.d("BilligngAddressID", "Billing address id: $billingAddressId")
        }

        return body
    }

    companion object {
        const val DELIVERY_ADDRESS_ID = "deliveryAddressId"
        const val DELIVERY_MODE = "deliveryMode"
        const val PAYMENT_MODE = "paymentMode"
        const val CART_TYPE = "cartType"
        const val CREDIT_CARD_ID = "creditCardId"
        const val BILLING_ADDRESS_ID = "billingAddressId"
    }

}
