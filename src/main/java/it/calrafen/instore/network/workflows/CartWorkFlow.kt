/*
 * Builds the JSON request for cart operations such as reading the cart, adding or removing
 * products, customers and tenders, and parses the reply into the caller's type. The chosen
 * action's desc is the call name given to BaseWorkflow under the in-store cart workflow. Every
 * field is optional, and requestBody writes a key only for a non-null value, so one class serves
 * all actions and each caller passes just what its action needs. parseBody feeds the raw reply to
 * parseResponse with the stored class.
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

abstract class CartWorkFlow<T>(
    client: ContextClient,
    animatedLoader: MutableLiveData<Boolean>?,
    action: EnumActions,
    cartId: String? = null,
    code: String? = null,
    storeId: String? = null,
    eanCode: String? = null,
    loyalty: String? = null,
    cardNumber: String? = null,
    quantity: Int? = null,
    tender: EnumTender? = null,
    tenderPan: String? = null,
    lineItemToken: String?  = null,
    lineNumber: String?  = null,
    email: String?  = null,
    orderId: String? = null,
    payMethodRequests: List<PayMethodRequest>? = null,
    errorHandler: ErrorHandler,
    clazz: Class<T>
    ) :

    BaseWorkflow<T>(client, false, BaseWorkflow.EnumWorkflow.CART_INSTORE_WORKFLOW, action.desc, animatedLoader, errorHandler) {

    /**
     * Constructor arguments are copied into these read-only properties in init and read later by
     * requestBody.
     */
    val cartId: String?
    val code: String?
    val storeId: String?
    val eanCode: String?
    val quantity: Int?
    val loyalty: String?
    val cardNumber: String?
    val tender: EnumTender?
    val tenderPan: String?
    val lineItemToken: String?
    val lineNumber: String?
    val action: EnumActions
    val email: String?
    val orderId: String?
    val payMethodRequests: List<PayMethodRequest>?
    val clazz: Class<T>

    init {
        this.cartId = cartId
        this.code = code
        this.storeId = storeId
        this.eanCode = eanCode
        this.quantity = quantity
        this.loyalty = loyalty
        this.cardNumber = cardNumber
        this.lineItemToken = lineItemToken
        this.lineNumber = lineNumber
        this.action = action
        this.tender = tender
        this.tenderPan = tenderPan
        this.email = email
        this.orderId = orderId
        this.payMethodRequests = payMethodRequests
        this.clazz = clazz
    }

    override fun parseBody(json: JSONObject?): T {
        return parseResponse(json.toString(), clazz)
    }

    override fun requestBody(): JSONObject {
        val data = JSONObject()
        // storeId may be null here; org.json's put with a null value removes the key, so the body
        // then carries no storeId at all.
        data.put(STORE_ID, storeId)
        if (this.cartId != null)
            data.put(CART_ID, cartId)
        // Both code and cardNumber write the "code" key; because cardNumber is put later it wins,
        // so with code "A1" and cardNumber "9999" the body holds code "9999".
        if (this.code != null)
            data.put(CODE, code)
        if (this.tenderPan != null)
            data.put(TENDER_PAN, tenderPan)
        if (this.eanCode != null)
            data.put(EAN_CODE, eanCode)
        if (this.quantity != null)
            data.put(QUANTITY, quantity)

        if (this.loyalty != null)
            data.put(LOYALTY, loyalty)
        if (this.cardNumber != null)
            data.put(CODE, cardNumber)
        // The tender is stored as the enum itself under "type", one of GIFT_CARD, APP18 or
        // CARTA_DOCENTE.
        if (this.tender != null)
            data.put(TYPE, tender)
        if (this.lineItemToken != null)
            data.put(LINE_ITEM_TOKEN, lineItemToken)
        if (this.lineNumber != null)
            data.put(LINE_NUMBER, lineNumber)
        if (this.email != null)
            data.put(EMAIL, email)
        if (this.orderId != null)
            data.put(ORDER_ID, orderId)
        // The pay-method list is serialised by Gson and reparsed into a JSONArray so it nests as
        // an array in the org.json body rather than as a string.
        if (this.payMethodRequests != null) {
            val gsonToJson = Gson().toJson(payMethodRequests)
            data.put(PAY_METHODS, JSONArray(gsonToJson))
        }
        return data
    }

    /**
     * Each desc is the exact action name sent to BaseWorkflow, for example ACTION_REMOVE_TENDER
     * maps to "actionDelTenderFromCart".
     */
    enum class EnumActions(desc: String) {
        ACTION_GET_CART("actionGetCart"),
        ACTION_ADD_PROD_TO_CART("actionAddProductToCart"),
        ACTION_REMOVE_PRODUCT_FROM_CART("actionRemoveProductFromCart"),
        ACTION_ADD_CARD_TO_CUSTOMER("actionAddCustomerToCart"),
        ACTION_REMOVE_CARD_FROM_CART("actionRemoveCustomerFromCart"),
        ACTION_GET_SHOPPING_BAGS("actionGetShoppingBags"),
        ACTION_ADD_TENDER("actionAddTenderToCart"),
        ACTION_REMOVE_TENDER("actionDelTenderFromCart"),
        ACTION_GET_TICKETS("actionGetTickets");


        val desc: String

        init {
            this.desc = desc
        }

    }

    enum class EnumTender {
        GIFT_CARD,
        APP18,
        CARTA_DOCENTE
    }

    enum class EnumPayMethod {
        CREDIT_CARD,
    }

    companion object {
        const val CART_ID = "cartId"
        const val STORE_ID = "storeId"
        const val EAN_CODE = "ean"
        const val QUANTITY = "quantity"
        const val LOYALTY = "loyalty"
        const val CODE = "code"
        const val TYPE = "type"
        const val TENDER_PAN = "tenderPan"
        const val LINE_ITEM_TOKEN = "lineItemToken"
        const val LINE_NUMBER = "lineNumber"
        const val EMAIL = "email"
        const val ORDER_ID = "orderId"
        const val PAY_METHODS ="payMethods"
    }

}
