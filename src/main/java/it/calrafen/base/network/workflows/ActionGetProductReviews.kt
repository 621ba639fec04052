/*
 * Requests the reviews of one product from the catalog workflow group through
 * actionGetProductReviews and maps the reply onto a ReviewsResponse. The class is abstract, so it
 * is used through a subclass.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.ReviewsResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionGetProductReviews(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private val ean: String
) :
    BaseWorkflow<ReviewsResponse>(
        client,
        true,
        BaseWorkflow.EnumWorkflow.CATALOG_WORKFLOW,
        ACTION,
        animatedLoader,
        errorHandler
    ) {

    override fun parseBody(json: JSONObject?): ReviewsResponse {
        return parseResponse(
            json?.toString(),
            ReviewsResponse::class.java
        )
    }

    override fun requestBody(): JSONObject {
        val body = JSONObject()

        // ean is declared non-null, so the safe call always runs and every body holds exactly the
        // one ean key.
        ean?.let {
            body.put(EAN, it)
        }

        return body
    }

    companion object {
        const val ACTION = "actionGetProductReviews"
        const val EAN = "ean"
    }

}
