package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.CartResultResponse
import it.mxm345.core.ContextClient

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

/**
 * Adds one product to the cart. The body always carries ean, quantity, inventoryId and cartType;
 * uid is left out when null.
 */
abstract class ActionAddToCart(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val ean: String, val uid: String?, val quantity: Int, val inventoryId: Int, val cartType: Int,
    val dedications: ArrayList<String>?
) : BaseWorkflow<CartResultResponse>(
    client, false, EnumWorkflow.CART_WORKFLOW, "actionAddToCart",
    animatedLoader, errorHandler
) {

    companion object {
        const val EAN = "ean"
        const val UID = "uid"
        const val QUANTITY = "quantity"
        const val INVENTORY_ID = "inventoryId"
        const val CART_TYPE = "cartType"
        const val DEDICATION_LIST = "dedicationList"
    }

    override fun parseBody(json: JSONObject?): CartResultResponse {

        return parseResponse(json?.toString(), CartResultResponse::class.java)
    }

    override fun requestBody(): JSONObject {
        return JSONObject().apply {

            put(EAN, ean)

            uid?.let {
                put(UID, uid)
            }

            put(QUANTITY, quantity)

            put(INVENTORY_ID, inventoryId)

            put(CART_TYPE, cartType)

            // Only the first dedication is sent, with every '[' and ']' removed; for example "[To
            // Anna]" becomes "To Anna". An empty list gives no dedication here.
            val dedStr = dedications?.firstOrNull()?.replace("[", "")?.replace("]","")

            // dedicationList is written only for a non-empty list, and it always holds exactly one
            // entry.
            if (dedStr != null) {
                put(DEDICATION_LIST, JSONArray().put(dedStr))
            }
        }
    }
}
