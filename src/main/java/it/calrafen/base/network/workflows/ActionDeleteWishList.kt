/*
 * Requests deletion of a whole wish list under the wish-list workflow and reads the reply into a
 * GeneralResponse. The body carries only the list id: id 7 gives {"wishListId":7}, while a null id
 * gives an empty object because the key is skipped.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

abstract class ActionDeleteWishList(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val wishListId: Int?
) : BaseWorkflow<GeneralResponse>(
    client,
    false,
    EnumWorkflow.WISHLIST_WORKFLOW,
    "actionDeleteWishList",
    animatedLoader,
    errorHandler
) {

    companion object {
        /**
         * This is the same key that the product-removal request uses for the list id.
         */
        const val WISHLIST_ID = "wishListId"
    }

    override fun parseBody(json: JSONObject?): GeneralResponse =
        parseResponse(json?.toString(), GeneralResponse::class.java)

    override fun requestBody(): JSONObject =
        JSONObject().apply {
            wishListId?.let { put(WISHLIST_ID, it) }
        }
}
