/*
 * Asks the "actionGetBookShopTextReviews" catalog workflow for reviews of a list of EAN codes and
 * maps the reply to a ReviewsBooksellerResponse. requestBody copies the optional code list into a
 * JSON array, and parseBody turns the returned JSON into the response type.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.ReviewsBooksellerResponse
import it.mxm345.core.ContextClient
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject

abstract class ActionGetBookShopTextReviews (
    ctxClient: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private var eans: ArrayList<String>?
): BaseWorkflow<ReviewsBooksellerResponse>(
    ctxClient,
    true,
    EnumWorkflow.CATALOG_WORKFLOW,
    "actionGetBookShopTextReviews",
    animatedLoader,
    errorHandler,
){
    companion object{
        const val EANS = "eans"

    }

    override fun parseBody(json: JSONObject?): ReviewsBooksellerResponse {
        return parseResponse(json?.toString(), ReviewsBooksellerResponse::class.java)
    }

    override fun requestBody(): JSONObject {
        val json = JSONObject()

        // A null list leaves the body as {} with no "eans" key, while an empty list still sends
        // "eans":[]. Codes keep their order, so ["1","2"] becomes {"eans":["1","2"]}.
        eans?.let {
            val eans = JSONArray()
            for(ean in it)
                eans.put(ean)
            json.put(EANS, eans)
        }

        return json
    }

}
