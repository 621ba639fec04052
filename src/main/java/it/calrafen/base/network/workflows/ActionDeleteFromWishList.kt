/*
 * Builds the request that removes one product entry from a wish list under the wish-list workflow,
 * and reads the reply into a GeneralResponse. The constructor values go straight into requestBody,
 * which puts the product fields inside a one-element array next to the list id. parseBody turns
 * the reply JSON back into text for parseResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient
import org.json.JSONArray
import org.json.JSONObject

abstract class ActionDeleteFromWishList(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val wishListId: Int?,
    val gift: Boolean?,
    val note: String?,
    val ean: String?,
    val quantity: Int?,
    val inventoryId: Int?,
    val physical: Boolean?
) : BaseWorkflow<GeneralResponse>(
    client,
    false,
    EnumWorkflow.WISHLIST_WORKFLOW,
    "actionDeleteFromWishList",
    animatedLoader,
    errorHandler
) {

    companion object {
        const val WISHLIST_ID = "wishListId"
        const val GIFT = "gift"
        const val NOTE = "note"
        const val EAN = "ean"
        const val QUANTITY = "quantity"
        const val INVENTORY_ID = "inventoryId"
        const val PHYSICAL = "physical"
        const val WISHLIST_PRODUCT_LIST = "wishlistProductList"
    }

    override fun parseBody(json: JSONObject?): GeneralResponse =
        parseResponse(json?.toString(), GeneralResponse::class.java)

    override fun requestBody(): JSONObject =
        JSONObject().apply {
            // A null id leaves the key out instead of sending JSON null.
            wishListId?.let { put(WISHLIST_ID, it) }

            // The array always holds exactly one object, and if every product field is null that
            // object is sent as {}.
            val deleteRequests = JSONArray()
            JSONObject().apply {
                gift?.let { put(GIFT, it) }
                note?.let { put(NOTE, it) }
                ean?.let { put(EAN, it) }
                quantity?.let { put(QUANTITY, it) }
                inventoryId?.let { put(INVENTORY_ID, it) }
                // Example: wishListId=5, gift=true, ean="8001", others null gives
                // {"wishListId":5,"wishlistProductList":[{"gift":true,"ean":"8001"}]}.
                physical?.let { put(PHYSICAL, it) }
            }.also {
                deleteRequests.put(it)
            }

            put(WISHLIST_PRODUCT_LIST, deleteRequests)
        }
}
