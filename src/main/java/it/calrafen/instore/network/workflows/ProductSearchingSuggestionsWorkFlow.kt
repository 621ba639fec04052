/*
 * Asks the catalogue workflow for search suggestions matching a keyword in one store and parses
 * the reply into a SearchingSuggestionsResponse. The store id and keyword are held as private
 * constructor properties and are both always sent.
 */
package it.calrafen.instore.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.instore.network.responses.SearchingSuggestionsResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

abstract class ProductSearchingSuggestionsWorkFlow(
        client: ContextClient,
        animatedLoader: MutableLiveData<Boolean>?,
        errorHandler: ErrorHandler,
        private var storeId: String,
        private var keyword: String):
        BaseWorkflow<SearchingSuggestionsResponse>(client, true, BaseWorkflow.EnumWorkflow.CATALOGUE_WORKFLOW, "actionSuggest", animatedLoader, errorHandler) {

    override fun parseBody(json: JSONObject?): SearchingSuggestionsResponse {
        return parseResponse(json.toString(), SearchingSuggestionsResponse::class.java)
    }

    /**
     * Both values are non-null strings, so the two keys are always present; an empty keyword is
     * still sent as an empty string.
     */
    override fun requestBody(): JSONObject {
        val data = JSONObject()
        data.put(STORE_ID, storeId)
        data.put(KEYWORD, keyword)
        return data
    }

    companion object {
        const val STORE_ID = "storeId"
        const val KEYWORD = "keyword"
    }
}
