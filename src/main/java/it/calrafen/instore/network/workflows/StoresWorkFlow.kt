/*
 * Fetches store data from the second store workflow, naming the action through EnumActions, whose
 * only entry maps to "actionGetStore". The body is an empty object and the reply is parsed into
 * StoresResponse. Because of the safe call, a null json reaches parseResponse as null rather than
 * the text "null".
 */
package it.calrafen.instore.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.instore.network.responses.StoresResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

/**
 *
 * Workflow for the store actions, such as actionGetStore
 *
 */

abstract class StoresWorkFlow(
    client: ContextClient,
    animatedLoader: MutableLiveData<Boolean>,
    val action: EnumActions,
    errorHandler: ErrorHandler
) : BaseWorkflow<StoresResponse>(
    client,
    true,
    EnumWorkflow.STORE_WORKFLOW_2,
    action.desc,
    animatedLoader,
    errorHandler
) {

    override fun requestBody(): JSONObject {
        return JSONObject()
    }

    override fun parseBody(json: JSONObject?): StoresResponse {
        return parseResponse(json?.toString(), StoresResponse::class.java)
    }

    enum class EnumActions(val desc: String) {
        ACTION_GET_STORE("actionGetStore")
    }

    companion object {

    }

}
