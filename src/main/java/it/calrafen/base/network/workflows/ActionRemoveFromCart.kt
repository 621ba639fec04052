/*
 * Builds the cart-workflow request that removes one item, identified by ean, inventoryId and
 * cartType, and maps the reply onto a GeneralResponse via parseResponse. The three identifiers are
 * always written to the body, and only the gift card row id is optional.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

abstract class ActionRemoveFromCart(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val ean: String,
    val inventoryId: Int,
    val cartType: Int,
    val giftCardRowId: Int? = null
) : BaseWorkflow<GeneralResponse>(client, false, BaseWorkflow.EnumWorkflow.CART_WORKFLOW,
    "actionRemoveFromCart", animatedLoader, errorHandler
) {
    companion object {
        const val CART_TYPE = "cartType"
        const val EAN = "ean"
        /**
         * The gift card row id travels under the key cartRowId, not under a key matching this
         * constant's name.
         */
        const val GIFT_CARD_ROW_ID = "cartRowId"
        const val INVENTORY_ID = "inventoryId"
    }

    override fun parseBody(json: JSONObject?): GeneralResponse {
        return parseResponse(json?.toString(), GeneralResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val json = JSONObject()

        json.put(EAN, ean)
        json.put(INVENTORY_ID, inventoryId)
        json.put(CART_TYPE, cartType)
        // Omitted when null, so an ordinary item removal carries only the three required keys.
        giftCardRowId?.let { json.put(GIFT_CARD_ROW_ID, giftCardRowId) }

        return json
    }
}
