/*
 * Fetches the category list from the "actionGetCategories" catalog workflow and maps the reply to
 * a CategoriesResponse. The request carries no parameters, so requestBody returns a fresh empty
 * JSON object on each call and parseBody only converts the returned JSON into the response type.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.CategoriesResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

abstract class ActionGetCategories(
    ctxClient: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler
): BaseWorkflow<CategoriesResponse>(
    ctxClient,
    true,
    EnumWorkflow.CATALOG_WORKFLOW,
    "actionGetCategories",
    animatedLoader,
    errorHandler,
){
    override fun parseBody(json: JSONObject?): CategoriesResponse {
        return parseResponse(json?.toString(), CategoriesResponse::class.java)
    }

    override fun requestBody(): JSONObject {
        return JSONObject()
    }

}
