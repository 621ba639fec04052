/*
 * Builds the gift-card-workflow request that removes a gift card and parses the reply as an
 * AddGiftCardResponse rather than a GeneralResponse. Both body fields are optional.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.AddGiftCardResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

abstract class ActionRemoveGiftCard(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val giftCardNumber: String?,
    val cartType: Int?
) : BaseWorkflow<AddGiftCardResponse>(client, false, BaseWorkflow.EnumWorkflow.GIFT_CARD_WORKFLOW,
    "actionRemoveGiftCard", animatedLoader, errorHandler
) {
    companion object {
        const val GIFT_CARD_NUMBER = "giftCardNumber"
        const val CART_TYPE = "cartType"
    }

    /**
     * The reply object is serialized back to a string so that parseResponse can map it onto the
     * given class.
     */
    override fun parseBody(json: JSONObject?): AddGiftCardResponse {
        return parseResponse(json?.toString(), AddGiftCardResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val json = JSONObject()

        // Each field is added only when it is non-null, so with both null the request body is the
        // empty object {}.
        giftCardNumber?.let { json.put(GIFT_CARD_NUMBER, giftCardNumber) }
        cartType?.let { json.put(CART_TYPE, cartType) }

        return json
    }
}
