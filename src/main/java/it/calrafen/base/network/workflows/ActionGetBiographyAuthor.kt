/*
 * Sends a path and an author name to the "actionGetBiographyAuthor" catalog workflow and maps the
 * reply to a BiographyResponse. requestBody builds the outgoing JSON from the two constructor
 * values, and parseBody converts the returned JSON back into the response type.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.BiographyResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

abstract class ActionGetBiographyAuthor (
    ctxClient: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private var path: String,
    private var author: String
): BaseWorkflow<BiographyResponse>(
    ctxClient,
    true,
    EnumWorkflow.CATALOG_WORKFLOW,
    "actionGetBiographyAuthor",
    animatedLoader,
    errorHandler,
){
    companion object{
        const val PATH = "path"
        const val AUTHOR = "author"
    }

    override fun parseBody(json: JSONObject?): BiographyResponse {
        return parseResponse(json?.toString(), BiographyResponse::class.java)
    }

    override fun requestBody(): JSONObject {
        val json = JSONObject()

        // Both keys are always written, so path "a" and author "b" give {"path":"a","author":"b"}.
        json.put(PATH, this.path)
        json.put(AUTHOR, this.author)

        return json
    }

}
