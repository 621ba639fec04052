/*
 * Asks the catalogue workflow for the home reviews. The base class gets the action
 * "actionGetHomeReviews", requestBody sends an empty object, and parseBody maps the reply to
 * ReviewsResponse. The request is the same one ReviewsWorkFlow builds, except that the loader here
 * may be null.
 */
package it.calrafen.instore.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.instore.network.responses.ReviewsResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

/**
 *
 * Requests the home reviews from the catalogue
 *
 */

abstract class ProductSuggestionsForYouWorkFlow(
    client: ContextClient,
    animatedLoader: MutableLiveData<Boolean>?,
    errorHandler: ErrorHandler
) : BaseWorkflow<ReviewsResponse>(
    client,
    true,
    EnumWorkflow.CATALOGUE_WORKFLOW,
    "actionGetHomeReviews",
    animatedLoader,
    errorHandler
) {

    override fun requestBody(): JSONObject {
        return JSONObject()
    }

    override fun parseBody(json: JSONObject?): ReviewsResponse {
        // A null json reaches parseResponse as the text "null", because toString on a null
        // receiver returns that.
        return parseResponse(json.toString(), ReviewsResponse::class.java)
    }
}
