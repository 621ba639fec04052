/*
 * Submits a gift card number to the gift card workflow's actionAddGiftCard action and reads the
 * reply as an AddGiftCardResponse. BaseWorkflow calls requestBody and parseBody.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.AddGiftCardResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

abstract class ActionAddGiftCard(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val giftCardNumber: String?,
    val cartType: Int?
) : BaseWorkflow<AddGiftCardResponse>(
    client,
    false,
    BaseWorkflow.EnumWorkflow.GIFT_CARD_WORKFLOW,
    "actionAddGiftCard",
    animatedLoader,
    errorHandler
) {

    companion object{
        const val CART_TYPE = "cartType"
        const val GIFT_CARD_NUMBER = "giftCardNumber"
    }

    override fun parseBody(json: JSONObject?): AddGiftCardResponse {
        return parseResponse(json?.toString(), AddGiftCardResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        // The body is flat, not nested. For example, giftCardNumber "123" with cartType 1 gives
        // {"giftCardNumber":"123","cartType":1}. A null value leaves its key out.
        val jsonRequest = JSONObject()
        giftCardNumber?.let {
            jsonRequest.put(GIFT_CARD_NUMBER, it)
        }
        cartType?.let {
            jsonRequest.put(CART_TYPE, it)
        }

        return jsonRequest
    }
}
