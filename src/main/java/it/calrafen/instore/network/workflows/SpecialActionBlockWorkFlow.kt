/*
 * Fetches the special blocks for one section from the action workflow, using
 * "actionGetSpecialBlocks". The only request field is the section string given to the constructor,
 * and the reply becomes SpecialActionResponse.
 */
package it.calrafen.instore.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.instore.network.responses.SpecialActionResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

/**
 *
 * Requests the special blocks of a section
 *
 */

abstract class SpecialActionBlockWorkFlow(
    client: ContextClient,
    animatedLoader: MutableLiveData<Boolean>,
    val section: String,
    errorHandler: ErrorHandler
) : BaseWorkflow<SpecialActionResponse>(
    client,
    false,
    EnumWorkflow.ACTION_WORKFLOW,
    "actionGetSpecialBlocks",
    animatedLoader,
    errorHandler
) {
    companion object {}

    override fun requestBody(): JSONObject {
        return JSONObject().apply {
            put("section", section)
        }
    }

    override fun parseBody(json: JSONObject?): SpecialActionResponse {
        // Because of the safe call, a null json passes a real null to parseResponse, not the text
        // "null".
        return parseResponse(json?.toString(), SpecialActionResponse::class.java)
    }
}
