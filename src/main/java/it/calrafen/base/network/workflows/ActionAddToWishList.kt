/*
 * Adds one product to a wish list through the wishlist workflow's "actionAddToWishList" action and
 * reads back only a result label. requestBody wraps the product's fields in a one-element array
 * next to the optional list id. parseBody returns a plain String rather than a response class.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.mxm345.core.ContextClient

import org.json.JSONArray
import org.json.JSONObject

abstract class ActionAddToWishList(
    client: ContextClient, val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler, val wishListId: Int?, val gift: Boolean?, val note: String?,
    val ean: String?, val quantity: Int?, val inventoryId: Int?, val physical: Boolean?
) : BaseWorkflow<String>(
    client, false, EnumWorkflow.WISHLIST_WORKFLOW, "actionAddToWishList",
    animatedLoader, errorHandler
) {

    companion object {
        const val WISHLIST_ID = "wishListId"
        const val WISHLIST_PRODUCT_LIST = "wishlistProductList"
        const val GIFT = "gift"
        const val NOTE = "note"
        const val EAN = "ean"
        const val QUANTITY = "quantity"
        const val INVENTORY_ID = "inventoryId"
        const val PHYSICAL = "physical"
    }

    /**
     * A null reply yields "". A reply that lacks wishListResult or resultLabel makes org.json
     * throw JSONException instead of falling back to "".
     */
    override fun parseBody(json: JSONObject?) = json?.getJSONObject("wishListResult")?.getString("resultLabel")
        ?: ""

    override fun requestBody() = JSONObject().apply {

        wishListId?.let {
            put(WISHLIST_ID, wishListId)
        }

        // The array always holds exactly one product object, and each null field is left out of
        // it. If every product field is null, the object is {} and is still sent.
        val wishListProductList = JSONArray()
        val jsonObj = JSONObject()

        gift?.let {
            jsonObj.put(GIFT, gift)
        }

        note?.let {
            jsonObj.put(NOTE, note)
        }

        ean?.let {
            jsonObj.put(EAN, ean)
        }

        quantity?.let {
            jsonObj.put(QUANTITY, quantity)
        }

        inventoryId?.let {
            jsonObj.put(INVENTORY_ID, inventoryId)
        }

        physical?.let {
            jsonObj.put(PHYSICAL, physical)
        }

        wishListProductList.put(jsonObj)

        put(WISHLIST_PRODUCT_LIST, wishListProductList)
    }
}
