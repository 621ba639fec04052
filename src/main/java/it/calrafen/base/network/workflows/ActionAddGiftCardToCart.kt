/*
 * Adds a gift card purchase to the cart through the cart workflow's actionAddGiftCardToCart
 * action. It sends the recipient email, message, send date, signature, template, template
 * description and value, and reads the reply as a CartResultResponse. BaseWorkflow calls
 * requestBody to build the flat JSON body and calls parseBody on the reply.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.CartResultResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

abstract class ActionAddGiftCardToCart(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val email: String?,
    val message: String?,
    val sendDate: String?,
    val signature: String?,
    val template: String?,
    val templateDescription: String?,
    val value: String?
) : BaseWorkflow<CartResultResponse>(
    client,
    false,
    BaseWorkflow.EnumWorkflow.CART_WORKFLOW,
    "actionAddGiftCardToCart",
    animatedLoader,
    errorHandler
) {

    companion object {
        /**
         * The sendDate property goes out under the constant named DATE, whose key is still
         * "sendDate".
         */
        const val DATE = "sendDate"
        const val EMAIL = "email"
        const val MESSAGE = "message"
        const val SIGNATURE = "signature"
        const val TEMPLATE = "template"
        const val TEMPLATE_DESCRIPTION = "templateDescription"
        const val VALUE = "value"
    }

    override fun parseBody(json: JSONObject?): CartResultResponse {
        return parseResponse(json?.toString(), CartResultResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val jsonRequest = JSONObject()
        email?.let {
            jsonRequest.put(EMAIL, it)
        }
        message?.let {
            jsonRequest.put(MESSAGE, it)
        }
        sendDate?.let {
            jsonRequest.put(DATE, it)
        }
        signature?.let {
            jsonRequest.put(SIGNATURE, it)
        }
        templateDescription?.let {
            jsonRequest.put(TEMPLATE_DESCRIPTION, it)
        }
        template?.let {
            jsonRequest.put(TEMPLATE, it)
        }
        // value is a String, so an amount goes out as a JSON string such as "50", not as a number.
        // Any null property leaves its key out.
        value?.let {
            jsonRequest.put(VALUE, it)
        }
        return jsonRequest
    }
}
