/*
 * Requests the home reviews. The catalogue workflow receives the action "actionGetHomeReviews",
 * requestBody is an empty object, and parseBody turns the reply into ReviewsResponse.
 * ProductSuggestionsForYouWorkFlow builds the same request and differs only in allowing a null
 * loader.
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

abstract class ReviewsWorkFlow(
    client: ContextClient,
    animatedLoader: MutableLiveData<Boolean>,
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
        return parseResponse(json.toString(), ReviewsResponse::class.java)
    }
}
