/*
 * Sends one store id and a point type as the "actionSearchEventsPoint" call of the store workflow,
 * and reads the reply as a SearchEventsPointResponse. The client, loader and error handler go
 * straight to BaseWorkflow.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.SearchEventsPointResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

abstract class ActionSearchEventsPoint constructor(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private val storeID: Int,
    private val pointType: Int
) : BaseWorkflow<SearchEventsPointResponse>(
    client,
    true,
    EnumWorkflow.STORE_WORKFLOW,
    "actionSearchEventsPoint",
    animatedLoader,
    errorHandler
) {

    companion object {
        /**
         * ActionSearchEventsPoints sends its list of ids under this same "storeId" key.
         */
        const val STORE_ID = "storeId"
        const val POINT_TYPE = "pointType"
    }

    override fun parseBody(json: JSONObject?): SearchEventsPointResponse {
        return parseResponse(json?.toString(), SearchEventsPointResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val jsonRequest = JSONObject()

        // Both values are non-null ints, so both keys are always present, for example
        // {"storeId":12,"pointType":3}.
        jsonRequest.put(STORE_ID, storeID)
        jsonRequest.put(POINT_TYPE, pointType)

        return jsonRequest
    }


}
