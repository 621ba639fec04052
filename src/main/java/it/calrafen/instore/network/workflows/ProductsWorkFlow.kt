/*
 * Fetches the home sliders from the catalogue workflow, using the action "actionGetHomeSliders"
 * and an empty request body, and parses the reply into HSlidersResponse. No success or failure
 * callback is overridden, so any loader handling is whatever BaseWorkflow does.
 */
package it.calrafen.instore.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.instore.network.responses.HSlidersResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

/**
 *
 * Requests the home sliders from the catalogue
 *
 */

abstract class ProductsWorkFlow(
    client: ContextClient,
    animatedLoader: MutableLiveData<Boolean>,
    errorHandle: ErrorHandler
) : BaseWorkflow<HSlidersResponse>(
    client,
    true,
    EnumWorkflow.CATALOGUE_WORKFLOW,
    "actionGetHomeSliders",
    animatedLoader,
    errorHandle
) {

    override fun requestBody(): JSONObject {
        return JSONObject()
    }

    override fun parseBody(json: JSONObject?): HSlidersResponse {
        return parseResponse(json.toString(), HSlidersResponse::class.java)
    }
}
