/*
 * Builds the wishlist-workflow request that renames a list from listId, customerId and listName,
 * and parses the reply into a GeneralResponse. All three inputs are nullable and checked
 * independently, so any subset of them may be sent.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

abstract class ActionRenameWishList(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val listId: Int?,
    val customerId: Int?,
    val listName: String?
) : BaseWorkflow<GeneralResponse>(client, false, BaseWorkflow.EnumWorkflow.WISHLIST_WORKFLOW,
    "actionRenameWishList", animatedLoader, errorHandler
) {
    companion object {
        const val LIST_ID = "listId"
        const val CUSTOMER_ID = "customerId"
        const val LIST_NAME = "listName"
    }

    override fun parseBody(json: JSONObject?): GeneralResponse {
        return parseResponse(json?.toString(), GeneralResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val json = JSONObject()

        // For example, listId 7, customerId null and listName "Gifts" yield
        // {"listId":7,"listName":"Gifts"}. The customer key is then absent rather than null.
        listId?.let { json.put(LIST_ID, listId) }
        customerId?.let { json.put(CUSTOMER_ID, customerId) }
        listName?.let { json.put(LIST_NAME, listName) }

        return json
    }
}
