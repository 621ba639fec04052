/*
 * Searches catalogue products by keyword. The constructor values are copied into the JSON body
 * under the companion keys, and the reply is parsed into SearchingResponse. On both success and
 * failure the base handler runs first and the loader is then set to false, so the loader is
 * cleared however the call ends.
 */
package it.calrafen.instore.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.instore.network.responses.SearchingResponse
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

import org.json.JSONObject

/**
 *
 * Searches the catalogue products by keyword
 *
 */

abstract class ProductTextSearchingWorkFlow(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>?,
    errorHandler: ErrorHandler,
    private var storeId: String,
    private var page: Int,
    private var itemPerPage: Int,
    private var keyword: String,
    private var filterForAuthor: Boolean,
    private var onlyAvailableItems: Boolean,
    private var sorting: String = "MOST_RELEVANT"
) : BaseWorkflow<SearchingResponse>(
    client,
    true,
    EnumWorkflow.CATALOGUE_WORKFLOW,
    "actionSearchProducts",
    animatedLoader,
    errorHandler
) {

    /**
     * Suppose storeId is "12", page is 2, itemPerPage is 20, keyword is "garden", the flags are
     * false and true, and the sort is the default. The body is then
     * {"storeId":"12","page":2,"itemsPerPage":20,"keyword":"garden","filterForAuthor":false,"onlyAvailableItems":true,"sort":"MOST_RELEVANT"}.
     */
    override fun requestBody(): JSONObject {
        return JSONObject().apply {
            put(STORE_ID, storeId)
            put(PAGE, page)
            put(ITEMS_PER_PAGE, itemPerPage)
            put(KEYWORD, keyword)
            put(FILTER_FOR_AUTHOR, filterForAuthor)
            put(ONLY_AVAILABLE_ITEMS, onlyAvailableItems)
            put(SORT, sorting)
        }
    }

    override fun parseBody(json: JSONObject?): SearchingResponse {
        return parseResponse(json.toString(), SearchingResponse::class.java)
    }

    override fun onSuccess(t: SearchingResponse?) {
        super.onSuccess(t)
        // A null loader is skipped. LiveData's setValue must run on the main thread, so this
        // callback has to arrive there.
        animatedLoader?.value = false
    }

    override fun onFailure(e: ContextException?) {
        super.onFailure(e)
        animatedLoader?.value = false
    }

    companion object {
        const val STORE_ID = "storeId"
        const val ITEMS_PER_PAGE = "itemsPerPage"
        const val KEYWORD = "keyword"
        const val FILTER_FOR_AUTHOR = "filterForAuthor"
        const val ONLY_AVAILABLE_ITEMS = "onlyAvailableItems"
        const val SORT = "sort"
        const val PAGE = "page"
    }

}
