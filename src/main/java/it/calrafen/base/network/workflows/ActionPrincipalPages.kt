/*
 * Fetches one page of catalog products for a page type and department by sending
 * "actionPrincipalPages" through the catalog workflow, and reads the reply as a CatalogResponse.
 * The caller moves through the results by passing page and productsPerPage, both sent as plain
 * numbers.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.CatalogResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

abstract class ActionPrincipalPages constructor(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean?>,
    val errorHandler: ErrorHandler,
    private val pageType: String,
    private val page: Int,
    private val productsPerPage: Int,
    private val departmentId: String
) :
    BaseWorkflow<CatalogResponse>(
        client,
        true,
        BaseWorkflow.EnumWorkflow.CATALOG_WORKFLOW,
        "actionPrincipalPages", animatedLoader, errorHandler
    ) {

    companion object {
        const val PAGE_TYPE: String = "pageType"
        const val PAGE: String = "page"
        const val PRODUCT_PER_PAGE: String = "productsPerPage"
        const val DEPARTMENT_ID: String = "departmentId"
    }

    override fun parseBody(json: JSONObject?): CatalogResponse {
        return parseResponse(json?.toString(), CatalogResponse::class.java)
    }

    override fun requestBody(): JSONObject {
        val content = JSONObject()
        // pageType and departmentId are non-null, so these let blocks always run and both keys are
        // always present.
        pageType?.let { content.put(PAGE_TYPE, it) }
        // Page and size are written as given; for example, page 2 with 20 per page sends
        // {"page":2,"productsPerPage":20}.
        content.put(PAGE, page)
        content.put(PRODUCT_PER_PAGE, productsPerPage)
        departmentId?.let { content.put(DEPARTMENT_ID, it) }

        return content
    }

}
