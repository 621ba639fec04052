/*
 * Builds the store-workflow request that searches events by category, city and date range, with an
 * optional title, address and sorting value. The reply is parsed into a SearchEventsPointResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.SearchEventsPointResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

abstract class ActionSearchEvents(client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private val title: String? = null,
    private val idCategory: Int,
    private val city: String,
    private val address: String? = null,
    private val startDate: String,
    private val endDate: String,
    private val sortingDate: Int? = null
) : BaseWorkflow<SearchEventsPointResponse>(client, true, BaseWorkflow.EnumWorkflow.STORE_WORKFLOW,
    "actionSearchEvents", animatedLoader, errorHandler
) {
    companion object {
        const val TITLE = "title"
        const val ID_CATEGORY = "idCategory"
        const val CITY = "city"
        const val ADDRESS = "address"
        const val START_DATE = "startDate"
        const val END_DATE = "endDate"
        const val SORTING_DATE = "sortingDate"
    }

    override fun parseBody(json: JSONObject?): SearchEventsPointResponse {
        return parseResponse(json?.toString(), SearchEventsPointResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        // idCategory, city, startDate and endDate are non-null and always sent. title, address and
        // sortingDate default to null and appear only when given.
        val json = JSONObject()

        title?.let { json.put(TITLE, title) }
        json.put(ID_CATEGORY, idCategory)
        json.put(CITY, city)
        address?.let { json.put(ADDRESS, address) }
        // Dates are passed through as the caller's strings with no parsing or format check.
        json.put(START_DATE, startDate)
        json.put(END_DATE, endDate)
        // sortingDate is written as a number, and when it is null the body has no sorting key at
        // all.
        sortingDate?.let { json.put(SORTING_DATE, sortingDate) }

        return json;
    }
}
