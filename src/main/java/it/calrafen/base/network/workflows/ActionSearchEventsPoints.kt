/*
 * Builds the same request shape as ActionSearchEventsPoint, but for "actionSearchEventsPoints" and
 * with a list of store ids. The reply is read into the same SearchEventsPointResponse type.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.SearchEventsPointResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

abstract class ActionSearchEventsPoints constructor(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private val storeIDs: ArrayList<Int>,
    private val pointType: Int
) : BaseWorkflow<SearchEventsPointResponse>(
    client,
    true,
    EnumWorkflow.STORE_WORKFLOW,
    "actionSearchEventsPoints",
    animatedLoader,
    errorHandler
) {

    companion object {
        /**
         * The constant name is plural, but the wire key is "storeId", the same key the
         * single-store call uses.
         */
        const val STORE_IDS = "storeId"
        const val POINT_TYPE = "pointType"
    }

    override fun parseBody(json: JSONObject?): SearchEventsPointResponse {
        return parseResponse(json?.toString(), SearchEventsPointResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val jsonRequest = JSONObject()

        // An empty list is still put, so the key is present even when no store ids are given.
        jsonRequest.put(STORE_IDS, storeIDs)
        jsonRequest.put(POINT_TYPE, pointType)

        return jsonRequest
    }


}
