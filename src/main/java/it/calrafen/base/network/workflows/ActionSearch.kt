/*
 * Builds the catalog search request from a text query, filter strings, a list of filter elements,
 * paging values and optional store, sort and sub-URL settings. The result is parsed into a
 * SearchResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.model.FilterElement
import it.calrafen.base.model.SortOption
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.SearchResponse
import it.mxm345.core.ContextClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Filter data arrives in three forms, filterParams, baseFilterParams and filterList, and each is
 * written under its own key without being merged.
 */
abstract class ActionSearch(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private var query: String?,
    private var productTypeDescription: String?,
    private var filterParams: String?,
    private var baseFilterParams: String?,
    private var filterList: ArrayList<FilterElement>?,
    private var productsPerPage: Int,
    private var page: Int,
    private var storeId: String? = null,
    private var sorts: SortOption? = null,
    private var subUrl: String? = null
) : BaseWorkflow<SearchResponse>(client, true, BaseWorkflow.EnumWorkflow.CATALOG_WORKFLOW,
    "actionSearch", animatedLoader, errorHandler
) {
    companion object {
        const val QUERY = "query"
        const val PRODUCT_TYPE_DESCRIPTION = "productTypeDescription"
        const val FILTER_PARAMS = "filterParams"
        const val BASE_FILTER_PARAMS = "baseFilterParams"
        const val FILTER_LIST = "filterList"
        const val PRODUCTS_PER_PAGE = "productsPerPage"
        const val PAGE = "page"
        const val STORE_ID = "storeId"
        const val SORTS = "sorts"
        const val SUBURL = "subUrl"
    }

    override fun parseBody(json: JSONObject?): SearchResponse {
        return parseResponse(json?.toString(), SearchResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val json = JSONObject()

        query?.let { json.put(QUERY, query) }
        productTypeDescription?.let { json.put(PRODUCT_TYPE_DESCRIPTION, productTypeDescription) }
        filterParams?.let { json.put(FILTER_PARAMS, filterParams) }
        baseFilterParams?.let { json.put(BASE_FILTER_PARAMS, baseFilterParams) }
        // Each filter contributes only its singleParam to the array. An empty list still sends an
        // empty filterList array, while a null list omits the key.
        filterList?.let {
            val jsonArray = JSONArray()
            for (filter in filterList!!) {
                jsonArray.put(filter.singleParam)
            }
            json.put(FILTER_LIST, jsonArray)
        }

        // Paging values are non-null Ints and are always written, even when they are zero.
        json.put(PRODUCTS_PER_PAGE, productsPerPage)
        json.put(PAGE, page)

        storeId?.let { json.put(STORE_ID, storeId) }

        // The single SortOption is wrapped as a one-element array of {key, sortAsc}. For example,
        // key "price" with sortAsc true gives "sorts":[{"key":"price","sortAsc":true}].
        sorts?.let {
            val jsonArray = JSONArray()
            val jsonObj = JSONObject()
            jsonObj.put("key", sorts!!.key)
            jsonObj.put("sortAsc", sorts!!.sortAsc)
            jsonArray.put(jsonObj)
            json.put(SORTS, jsonArray)
        }

        // Like storeId, subUrl is sent only when it is set.
        subUrl?.let { json.put(SUBURL, subUrl) }

        return json
    }
}
