/*
 * Asks the action workflow for the special blocks of one section and parses the reply into a
 * SpecialActionResponse. The section string is the only field in the body.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.SpecialActionResponse
import it.mxm345.core.ContextClient

import org.json.JSONException
import org.json.JSONObject

/**
 * animatedLoader and errorHandler are passed straight to the base class and are not kept as
 * properties here.
 */
abstract class SpecialActionBlockWorkFlow constructor(
        client: ContextClient,
        animatedLoader: MutableLiveData<Boolean>,
        val section: String,
        errorHandler: ErrorHandler) :
        BaseWorkflow<SpecialActionResponse>(client, false, BaseWorkflow.EnumWorkflow.ACTION_WORKFLOW, "actionGetSpecialBlocks", animatedLoader, errorHandler) {

    override fun parseBody(json: JSONObject?): SpecialActionResponse {
        return parseResponse(
                json?.toString(),
                SpecialActionResponse::class.java
        )
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val body = JSONObject()
        // The key is written inline rather than through a constant, and the companion object is
        // empty.
        body.put("section", section)

        return body
    }

    companion object
}
