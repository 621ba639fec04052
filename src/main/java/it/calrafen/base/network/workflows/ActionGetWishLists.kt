/*
 * Fetches the user's wish lists from the wishlist workflow and parses the reply into a
 * WishlistsResponse. It takes no parameters of its own. The base class receives the action name,
 * loader and error handler.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.WishlistsResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionGetWishLists(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler
) : BaseWorkflow<WishlistsResponse>(
    client,
    false,
    BaseWorkflow.EnumWorkflow.WISHLIST_WORKFLOW,
    "actionGetWishLists",
    animatedLoader,
    errorHandler
) {

    override fun parseBody(json: JSONObject?): WishlistsResponse =
        parseResponse(json?.toString(), WishlistsResponse::class.java)

    /**
     * The body is always an empty JSON object.
     */
    override fun requestBody() = JSONObject()
}
