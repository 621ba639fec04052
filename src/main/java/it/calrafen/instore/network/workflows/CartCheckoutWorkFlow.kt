/*
 * Builds the JSON request for the checkout steps of a cart and parses the reply into the caller's
 * type. A subclass picks an action, whose desc is passed to BaseWorkflow as the call name under
 * the cart-checkout workflow, and supplies only the fields that step needs. requestBody always
 * sends storeId and adds every other field only when it is non-null. parseBody hands the raw reply
 * to parseResponse together with the stored class, so the result type is chosen by whoever builds
 * the workflow.
 */
package it.calrafen.instore.network.workflows

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.instore.network.responses.PayMethodRequest
import it.mxm345.core.ContextClient
import org.json.JSONArray
import org.json.JSONObject

abstract class CartCheckoutWorkFlow<T>(
    client: ContextClient,
    animatedLoader: MutableLiveData<Boolean>,
    action: EnumActions,
    storeId: String,
    eanCode: String? = null,
    loyalty: String? = null,
    cardNumber: String? = null,
    quantity: Int? = null,
    tender: CartWorkFlow.EnumTender? = null,
    lineItemToken: String? = null,
    lineNumber: String? = null,
    email: String? = null,
    orderId: String? = null,
    payMethodRequests: List<PayMethodRequest>? = null,
    errorHandler: ErrorHandler?,
    clazz: Class<T>
    ) :

    BaseWorkflow<T>(client, false, BaseWorkflow.EnumWorkflow.CART_CHECKOUT_WORKFLOW, action.desc, animatedLoader, errorHandler) {

    /**
     * Constructor arguments are copied into these read-only properties in init, so requestBody and
     * subclasses read the same values for the life of the workflow.
     */
    val storeId: String
    val quantity: Int?
    val eanCode: String?
    val loyalty: String?
    val cardNumber: String?
    val tender: CartWorkFlow.EnumTender?
    val lineItemToken: String?
    val lineNumber: String?
    val action: EnumActions
    val email: String?
    val orderId: String?
    val payMethodRequests: List<PayMethodRequest>?
    val clazz: Class<T>

    init {
        this.storeId = storeId
        this.eanCode = eanCode
        this.quantity = quantity
        this.loyalty = loyalty
        this.cardNumber = cardNumber
        this.lineItemToken = lineItemToken
        this.lineNumber = lineNumber
        this.action = action
        this.tender = tender
        this.email = email
        this.orderId = orderId
        this.payMethodRequests = payMethodRequests
        this.clazz = clazz
    }

    /**
     * Kotlin's toString on a null JSONObject yields the text "null", so a missing body reaches
     * parseResponse as that string.
     */
    override fun parseBody(json: JSONObject?): T {
        return parseResponse(json.toString(), clazz)
    }

    override fun requestBody(): JSONObject {
        val data = JSONObject()
        data.put(STORE_ID, storeId)
        if (this.eanCode != null)
            data.put(EAN_CODE, eanCode)
        // Only null is skipped here and below: a quantity of 0 or an empty email string is still
        // written into the body.
        if (this.quantity != null)
            data.put(QUANTITY, quantity)

        if (this.loyalty != null)
            data.put(LOYALTY, loyalty)
        if (this.cardNumber != null)
            // The card number is sent under the generic "code" key; no other field in this class
            // uses that key.
            data.put(CODE, cardNumber)
        if (this.tender != null)
            // The tender enum is put directly as the "type" value rather than as a string.
            data.put(TYPE, tender)
        if (this.lineItemToken != null)
            data.put(LINE_ITEM_TOKEN, lineItemToken)
        if (this.lineNumber != null)
            data.put(LINE_NUMBER, lineNumber)
        if (this.email != null)
            data.put(EMAIL, email)
        if (this.orderId != null)
            data.put(ORDER_ID, orderId)
        // Gson turns the list into a JSON string, which is parsed back into an org.json JSONArray
        // so it nests as a real array instead of a quoted string.
        if (this.payMethodRequests != null) {
            val gsonToJson = Gson().toJson(payMethodRequests)
            data.put(PAY_METHODS, JSONArray(gsonToJson))
        }
        return data
    }
    /**
     * Each constant's desc becomes the action name given to BaseWorkflow, for example
     * ACTION_CONFIRM_CHECKOUT sends "actionConfirmCheckout".
     */
    enum class EnumActions(desc: String) {
        ACTION_INIT_CHECKOUT("actionInitCheckout"),
        ACTION_SET_CHECKOUT("actionSetCheckout"),
        ACTION_CONFIRM_CHECKOUT("actionConfirmCheckout");

        val desc: String

        init {
            this.desc = desc
        }
    }
    companion object {
        const val STORE_ID = "storeId"
        const val EAN_CODE = "ean"
        const val QUANTITY = "quantity"
        const val LOYALTY = "loyalty"
        const val CODE = "code"
        const val TYPE = "type"
        const val LINE_ITEM_TOKEN = "lineItemToken"
        const val LINE_NUMBER = "lineNumber"
        const val EMAIL = "email"
        const val ORDER_ID = "orderId"
        const val PAY_METHODS ="payMethods"
    }

}
