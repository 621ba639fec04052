/*
 * Fetches a page of catalog content for a page type, department and products line by sending
 * "actionPrincipalPagesAsync" through the catalog workflow, and parses the reply as a
 * PrincipalPageResponse. Compared with the ActionPrincipalPages body, it adds productsLine and
 * rcs.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.PrincipalPageResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

abstract class ActionPrincipalPagesAsync constructor(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean?>,
    val errorHandler: ErrorHandler,
    private val pageType: String,
    private val page: Int,
    private val productsPerPage: Int,
    private val departmentId: String,
    private val productsLine: String,
    private var rcs: String?
) :
    BaseWorkflow<PrincipalPageResponse>(
        client,
        true,
        BaseWorkflow.EnumWorkflow.CATALOG_WORKFLOW,
        "actionPrincipalPagesAsync", animatedLoader, errorHandler
    ) {

    companion object {
        const val PAGE_TYPE: String = "pageType"
        const val PAGE: String = "page"
        const val PRODUCT_PER_PAGE: String = "productsPerPage"
        const val DEPARTMENT_ID: String = "departmentId"
        const val PRODUCTS_LINE: String = "productsLine"
        const val RCS: String = "rcs"
    }

    override fun parseBody(json: JSONObject?): PrincipalPageResponse {
        return parseResponse(json?.toString(), PrincipalPageResponse::class.java)
    }

    override fun requestBody(): JSONObject {
        val content = JSONObject()
        // pageType, departmentId and productsLine are non-null, so these let blocks always run and
        // their keys are always sent.
        pageType?.let { content.put(PAGE_TYPE, it) }
        content.put(PAGE, page)
        content.put(PRODUCT_PER_PAGE, productsPerPage)
        departmentId?.let { content.put(DEPARTMENT_ID, it) }
        productsLine?.let { content.put(PRODUCTS_LINE, it) }
        // Unlike the optional values in the other workflows, rcs is never left out: a null is sent
        // as "", so the key is always present, for example {"rcs":""}.
        content.put(RCS, rcs ?: "")

        return content
    }

}
