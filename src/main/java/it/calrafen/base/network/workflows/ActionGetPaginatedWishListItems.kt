/*
 * Fetches one page of a wish list's items as "actionGetPaginatedWishListItems" under
 * WISHLIST_WORKFLOW. Each of the three nullable constructor values becomes a request field only
 * when it is set. The reply decodes into WishListProductsResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.BaseWorkflow.EnumWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.WishListProductsResponse
import it.mxm345.core.ContextClient

import org.json.JSONException
import org.json.JSONObject

abstract class ActionGetPaginatedWishListItems(
	client: ContextClient,
	val animatedLoader: MutableLiveData<Boolean>,
	val errorHandler: ErrorHandler,
	val wishListId: Int?,
	val itemsPerPage: Int?,
	val page: Int?
) : BaseWorkflow<WishListProductsResponse>(
	client,
	false,
	EnumWorkflow.WISHLIST_WORKFLOW,
	"actionGetPaginatedWishListItems",
	animatedLoader,
	errorHandler
) {

	companion object {
		/**
		 * Keys for the request body; each is written only when its value is non-null.
		 */
		const val WISHLIST_ID = "wishListId"
		const val ITEM_PER_PAGE = "itemsPerPage"
		const val PAGE = "page"
	}

	override fun parseBody(json: JSONObject?): WishListProductsResponse {
		return parseResponse(json?.toString(), WishListProductsResponse::class.java)
	}

	@Throws(JSONException::class)
	override fun requestBody(): JSONObject {
		// A null parameter is left out rather than sent as null. For example, wishListId 5,
		// itemsPerPage null and page 2 give {"wishListId":5,"page":2}, and all three null give an
		// empty object.
		return JSONObject().apply {
			wishListId?.let { put(WISHLIST_ID, it) }
			itemsPerPage?.let { put(ITEM_PER_PAGE, it) }
			page?.let { put(PAGE, it) }
		}
	}

}
