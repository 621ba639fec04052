/*
 * Sends one credit card to the customer credit-card workflow and parses the reply into a
 * GeneralResponse. The caller gives the action name, so the same class and body shape serve
 * whatever card action that name selects. The card fields are optional and set at construction.
 * requestBody nests the fields that are set inside a "card" object, while the base class handles
 * the call with the loader and error handler.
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
 * The action parameter is only forwarded to the base class as the action name. It does not appear
 * in the body.
 */
abstract class ActionInsertCreditCard(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private var action: String,
    private var country: String?,
    private var number: String?,
    private var sqlType: String?,
    private var cvv: String?,
    private var expiryMonth: String?,
    private var name: String?,
    private var expiryYear: String?,
    private var type: Int?,
    private var isExpired: Boolean?,
    private var favorite: Boolean?
) : BaseWorkflow<GeneralResponse>(
    client,
    false,
    BaseWorkflow.EnumWorkflow.CUSTOMER_CREDITCARD_WORKFLOW,
    action,
    animatedLoader,
    errorHandler
) {

    override fun parseBody(json: JSONObject?): GeneralResponse =
        parseResponse(json?.toString(), GeneralResponse::class.java)

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val body = JSONObject()
        // Fields go into this nested object, not the top-level body, giving {"card":{...}}.
        val card = JSONObject()
        // Every field follows the same rule: a null value leaves its key out of the card object.
        number?.let {
            card.put(NUMBER, number)
        }
        cvv?.let {
            card.put(CVV, cvv)
        }
        expiryMonth?.let {
            card.put(EXPIRY_MONTH, expiryMonth)
        }
        name?.let {
            card.put(NAME, name)
        }
        expiryYear?.let {
            card.put(EXPIRY_YEAR, expiryYear)
        }
        // type, isExpired and favorite are written as JSON number and booleans. The other fields
        // are written as strings.
        type?.let {
            card.put(TYPE, it)
        }
        country?.let {
            card.put(COUNTRY, country)
        }
        sqlType?.let {
            card.put(SQL_TYPE, sqlType)
        }
        isExpired?.let {
            card.put(IS_EXPIRED, it)
        }
        favorite?.let {
            card.put(FAVORITE, it)
        }
        // "card" is added even when every field is null, which yields {"card":{}}.
        body.put("card",card)
        return body
    }

    companion object {
        const val NUMBER: String = "number"
        const val CVV: String = "cvv"
        const val EXPIRY_MONTH: String = "expiryMonth"
        const val NAME: String = "name"
        const val EXPIRY_YEAR: String = "expiryYear"
        const val TYPE: String = "type"
        const val COUNTRY: String = "country"
        const val SQL_TYPE: String = "sqlType"
        const val IS_EXPIRED: String = "isExpired"
        const val FAVORITE: String = "favorite"
        const val CUSTOMER_ID: String = "customerId"
    }

}
