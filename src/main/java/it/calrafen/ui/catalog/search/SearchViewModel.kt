/*
 * Keeps the state of a catalog search screen and fetches product lists, filter groups, sort
 * options, rankings and typeahead suggestions, publishing each through LiveData. search and
 * getFiltersBySearch both build an ActionSearch from the shared query, category, filter and paging
 * fields. search fills records, resultCount, filters and sortOptions, while getFiltersBySearch
 * asks for a single item to preview the filter groups for futureFilterList in futureFilters.
 * getRankings fills records and resultCount from a ranking request instead, and suggestions come
 * from two Algolia queries in a coroutine that each new call cancels. nextPage and prevPage rerun
 * search with the context saved by the last search call.
 */
package it.calrafen.ui.catalog.search

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.algolia.client.api.SearchClient
import com.algolia.client.configuration.ClientOptions
import com.algolia.client.configuration.Host
import com.algolia.client.extensions.searchForHits
import com.algolia.client.model.search.SearchForHits
import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.base.model.FilterElement
import it.calrafen.base.model.FilterGroup
import it.calrafen.base.model.Product
import it.calrafen.base.model.Promo
import it.calrafen.base.model.SearchSuggestion
import it.calrafen.base.model.SortOption
import it.calrafen.base.network.responses.SearchRankingResponse
import it.calrafen.base.network.responses.SearchResponse
import it.calrafen.base.network.workflows.ActionSearch
import it.calrafen.base.network.workflows.ActionSearchRankingSite
import it.calrafen.base.persistence.LaCalrafenPreferences
import it.calrafen.base.repository.AppRepository
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.adapters.SearchAdapter
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException
import java.net.URI
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

class SearchViewModel : BaseViewModel() {


    /**
     * These parameters are read when each request object is built, so callers set them before
     * calling search, getFiltersBySearch or getRankings.
     */
    var query: String? = null
    var storeId: String? = null
    var category: String? = null
    var subcategory: String? = null
    var productType: String? = null
    var sortOption: SortOption? = null
    var promo: Promo? = null
    var filterParams: String? = null
    /**
     * baseFilterParams is filled from a search response; once it is non-null, search and
     * getFiltersBySearch send null in place of filterParams.
     */
    var baseFilterParams: String? = null
    var originalUrl: String? = null
    var subUrl: String? = null
    var department: String? = null
    var isRanking: Boolean? = null
    /**
     * Saved by search and reused by nextPage and prevPage; while it is null, paging changes page
     * but loads nothing.
     */
    var mContext: Context? = null

    /**
     * When the application instance is null, the credentials fall back to empty strings.
     */
    val appID =
        LaCalrafenApplication.app?.getString(R.string.algolia_app_id) ?: ""
    val apiKey =
        LaCalrafenApplication.app?.getString(R.string.algolia_api_key) ?: ""

    // The search service's address is a setting, e.g. http://127.0.0.1:8766.
    val searchHost = URI(LaCalrafenApplication.app?.getString(R.string.algolia_host) ?: "")

    val client = SearchClient(appID, apiKey, ClientOptions(hosts = listOf(
        Host(searchHost.host ?: "", protocol = searchHost.scheme ?: "https", port = searchHost.port.takeIf { it > 0 })
    )))

    var records = MutableLiveData<ArrayList<Product>?>()
    var resultCount = MutableLiveData<Int?>()
    var filters = MutableLiveData<ArrayList<FilterGroup>?>()
    var futureFilters = MutableLiveData<ArrayList<FilterGroup>?>()
    var sortOptions = MutableLiveData<ArrayList<SortOption>?>()
    var suggestions = MutableLiveData<ArrayList<SearchSuggestion>?>()
    /**
     * Page numbers start at 1 and are sent as they are with every search request.
     */
    var page = 1
    var filterList = ArrayList<FilterElement>()
    var futureFilterList = ArrayList<FilterElement>()

    /**
     * Page size for search; getFiltersBySearch asks for 1 item instead.
     */
    var PRODUCT_PER_PAGE = 25

    fun search(context: Context) {
        mContext = context
        // The store id is sent only while AppRepository.instore is true; otherwise the search
        // covers no particular store.
        storeId = if (AppRepository.instore) LaCalrafenPreferences.getStoreId(context) else null
        filterParams = if (baseFilterParams == null) filterParams else null
        object : ActionSearch(
            C345Manager.get().contextClient(),
            showLoader,
            errorHandler,
            query,
            category,
            filterParams,
            baseFilterParams,
            filterList,
            PRODUCT_PER_PAGE,
            page,
            storeId,
            sortOption,
            subUrl
        ) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(result: SearchResponse?) {
                super.onSuccess(result)
                // Records are cleared first, so if the response has no items the list stays empty.
                // A product is kept only if its status is not 4 and its price is non-null with no
                // "." in it; a null price makes the comparison null == false, which drops the
                // product.
                records.postValue(ArrayList())
                showLoader.value = false
                result?.result?.items?.let {
                    records.postValue(
                        ArrayList(it.filter { e -> (e.status != 4 && e.price?.contains(".") == false) })
                    )
                }

                result?.result?.resultCount?.let {
                    resultCount.postValue(it.toInt())
                }

                result?.result?.macroFilters?.let {
                    // Filter groups whose elements are null or empty are dropped before they are
                    // published.
                    filters.postValue(ArrayList(it.filter { filter -> !filter.elements.isNullOrEmpty() }))
                }

                result?.result?.baseFilterParams?.let {
                    // Stored for the next request, which then sends null for filterParams.
                    baseFilterParams = it
                }

                result?.sortOptions?.let { sortOp ->
                    if (sortOption != null) {
                        sortOp.forEach { elem ->
                            if (elem.key == sortOption?.key && elem.sortAsc == sortOption?.sortAsc)
                                elem.selected = true
                        }
                    }
                    sortOptions.postValue(sortOp)
                }
            }

            override fun onFailure(e: ContextException) {
                super.onFailure(e)
                showLoader.value = false
            }
        }.run()
    }

    fun getRankings() {
        // The ranking request uses fixed arguments: the period "1 week", the measure "SOLD" and a
        // limit of 50, scoped by department and productType.
        object : ActionSearchRankingSite(
            C345Manager.get().contextClient(),
            showLoader,
            errorHandler,
            department,
            productType,
            "1 week",
            "SOLD",
            50,
            subUrl
        ) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(result: SearchRankingResponse?) {
                super.onSuccess(result)
                showLoader.value = false
                result?.products?.let {
                    // The list is set directly rather than posted, and the count is the list size,
                    // not a server total.
                    records.value = it
                    resultCount.value = it.size
                }
            }

            override fun onFailure(e: ContextException) {
                super.onFailure(e)
                showLoader.value = false
            }
        }.run()
    }

    fun getFiltersBySearch() {
        // Same filterParams rule as search. storeId is not refreshed here, so the value from the
        // last search call is sent.
        filterParams = if (baseFilterParams == null) filterParams else null
        object : ActionSearch(
            C345Manager.get().contextClient(),
            showLoader,
            errorHandler,
            query,
            category,
            filterParams,
            baseFilterParams,
            futureFilterList,
            1,
            page,
            storeId,
            sortOption
        ) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(result: SearchResponse?) {
                super.onSuccess(result)
                showLoader.value = false
                result?.result?.macroFilters?.let {
                    // futureFilters previews the groups for futureFilterList without changing the
                    // applied filters or the records.
                    futureFilters.value = ArrayList(it.filter { filter -> !filter.elements.isNullOrEmpty() })
                }
            }

            override fun onFailure(e: ContextException) {
                super.onFailure(e)
                showLoader.value = false
            }
        }.run()
    }

    private var suggestionsJob: Job? = null

    fun getSuggestions(queryString: String) {
        // Cancelling the previous job makes an older query's results less likely to overwrite
        // newer ones while the user is typing.
        suggestionsJob?.cancel()
        suggestionsJob = GlobalScope.launch {
            try {
                // The two requests run one after the other, with 4 hits each, so the list holds up
                // to 8 entries: text suggestions first, then products.
                val suggestionsResults = client.searchForHits(
                    listOf(
                        SearchForHits(
                            indexName = LaCalrafenApplication.app?.getString(R.string.algolia_index_query_suggestions) ?: "",
                            query = queryString,
                            hitsPerPage = 4
                        )
                    )
                )
                val productsResults = client.searchForHits(
                    listOf(
                        SearchForHits(
                            indexName = LaCalrafenApplication.app?.getString(R.string.algolia_index) ?: "",
                            query = queryString,
                            hitsPerPage = 4
                        )
                    )
                )
                val tmpSuggestions = ArrayList<SearchSuggestion>()
                suggestionsResults.forEach {
                    it.hits.forEach { hit ->
                        tmpSuggestions.add(SearchSuggestion((hit.additionalProperties?.get("query") as? JsonPrimitive)?.contentOrNull, null, queryString))
                    }
                }
                productsResults.forEach {
                    it.hits.forEach {
                        tmpSuggestions.add(
                            SearchSuggestion(
                                null,
                                Product(
                                    ean = (it.additionalProperties?.get("ean") as? JsonPrimitive)?.contentOrNull,
                                    title = (it.additionalProperties?.get("title") as? JsonPrimitive)?.contentOrNull,
                                    authors = (it.additionalProperties?.get("authors") as? JsonArray)?.joinToString(","){ it.jsonPrimitive.content },
                                    productTypeDescription = (it.additionalProperties?.get("productTypeDescription") as? JsonPrimitive)?.contentOrNull
                                ),
                                queryString
                            )
                        )

                    }
                }
                // The isActive check keeps a job that was cancelled after both requests finished
                // from posting its list.
                if (isActive) suggestions.postValue(tmpSuggestions)

            } catch (e: Exception) {
                // Failures are only logged, including a cancellation during a request, and
                // suggestions keeps its previous value.
                Log.d("Search suggestions error", "Failure: ${e.message}")
            }
        }
    }

    fun nextPage(adapter: SearchAdapter) {
        // The page is incremented without comparing it against resultCount. Records are emptied
        // and the adapter is notified before the new page loads.
        page += 1
        mContext?.let {
            records.postValue(ArrayList())
            adapter.notifyDataSetChanged()
            search(it)
        }
    }

    fun prevPage(adapter: SearchAdapter) {
        // Same steps as nextPage, moving one page back.
        page -= 1
        mContext?.let {
            records.postValue(ArrayList())
            adapter.notifyDataSetChanged()
            search(it)
        }
    }

    /**
     * These fields match the ones getSuggestions reads by name from each hit's
     * additionalProperties.
     */
    @Serializable
    data class ProductHit(
        val ean: String,
        val title: String,
        val authors: List<String> = emptyList(),
        val productTypeDescription: String
    )

    /**
     * Same shape as the "query" property read from suggestion hits.
     */
    @Serializable
    data class SuggestionHit(
        val query: String
    )

}
