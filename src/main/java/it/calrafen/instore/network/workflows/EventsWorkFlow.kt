/*
 * Requests the events of one store and parses the reply into an EventsResponse. The body carries
 * only the store id, under the literal upper-case key "STORE_ID" rather than the "storeId" used by
 * the cart workflows.
 */
package it.calrafen.instore.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.instore.network.responses.EventsResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

abstract class EventsWorkFlow(
    client: ContextClient,
    storeId: String,
    animatedLoader: MutableLiveData<Boolean>,
    errorHandler: ErrorHandler) :
        BaseWorkflow<EventsResponse>(client, true, BaseWorkflow.EnumWorkflow.EVENTS_WORKFLOW, "actionGetEvents", animatedLoader, errorHandler) {

    val storeId: String
    val animatedLoader: MutableLiveData<Boolean>

    init {
        this.storeId = storeId
        this.animatedLoader = animatedLoader
    }

    /**
     * Unlike the cart workflows, a null body is passed on as null through the safe call instead of
     * as the text "null".
     */
    override fun parseBody(json: JSONObject?): EventsResponse {
        return parseResponse(json?.toString(), EventsResponse::class.java)
    }

    override fun requestBody(): JSONObject? {
        val data = JSONObject()
        data.put(STORE_ID, storeId)
        return data
    }

    companion object {
        const val STORE_ID = "STORE_ID"
    }

}
