/*
 * Asks the catalog workflow's "actionSearchRankingSite" call for a ranking, filtered by
 * department, product type, period and standing, limited by a position count and optionally
 * narrowed by a sub-URL. The reply is read as a SearchRankingResponse. requestBody adds only the
 * values that are set, so the server sees missing keys rather than explicit nulls.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.SearchRankingResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

abstract class ActionSearchRankingSite constructor(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private var department: String?,
    private var productType: String?,
    private var period: String?,
    private var standing: String?,
    private var positions: Int?,
    private var subUrl: String? = null
) : BaseWorkflow<SearchRankingResponse>(
    client,
    true,
    EnumWorkflow.CATALOG_WORKFLOW,
    "actionSearchRankingSite",
    animatedLoader,
    errorHandler
) {

    companion object {
        const val DEPARTMENT = "department"
        const val PRODUCT_TYPE = "productType"
        const val PERIOD = "period"
        const val STANDING = "standing"
        const val POSITIONS = "positions"
        const val SUBURL = "subUrl"
    }

    override fun parseBody(json: JSONObject?): SearchRankingResponse {
        return parseResponse(json?.toString(), SearchRankingResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val jsonRequest = JSONObject()

        // Each string filter is added only when it is non-null; an empty string still counts as
        // set and is sent.
        department?.let {
            jsonRequest.put(DEPARTMENT, department)
        }

        productType?.let {
            jsonRequest.put(PRODUCT_TYPE, productType)
        }

        period?.let {
            jsonRequest.put(PERIOD, period)
        }

        standing?.let {
            jsonRequest.put(STANDING, standing)
        }

        // This value is put without a let. Because org.json's put with a null value removes the
        // key, a null count is still left out, just like the other unset filters.
        jsonRequest.put(POSITIONS, positions)

        subUrl?.let {
            jsonRequest.put(SUBURL, subUrl)
        }

        return jsonRequest
    }
}
