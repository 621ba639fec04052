/*
 * Builds the catalog-workflow request for the video review of a single product, identified by its
 * EAN code, and turns the JSON reply into a VideoReviewResponse. The base class receives the
 * action name, loader LiveData and error handler. This class supplies only the request body and
 * the parsing.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.VideoReviewResponse
import it.mxm345.core.ContextClient

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class ActionGetProductVideo(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private var eanCode: String
) : BaseWorkflow<VideoReviewResponse>(
    client,
    true,
    BaseWorkflow.EnumWorkflow.CATALOG_WORKFLOW,
    "actionGetVideoReview",
    animatedLoader,
    errorHandler
) {

    override fun parseBody(json: JSONObject?): VideoReviewResponse =
        parseResponse(json?.toString(), VideoReviewResponse::class.java)

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val body = JSONObject()

        // The single code is wrapped in a one-element array under "items", so the body is
        // {"items":[<eanCode>]}.
        body.put(ITEMS, JSONArray().put(eanCode))

        return body
    }

    companion object {
        const val ITEMS = "items"
    }
}
