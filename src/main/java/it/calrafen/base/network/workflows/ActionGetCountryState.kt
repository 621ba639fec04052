/*
 * Sends a single query value to the "actionGetCountryState" registration workflow and maps the
 * reply to a CountryStateResponse. requestBody places the value under the "queryParam" key, and
 * parseBody converts the returned JSON into the response type.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.CountryStateResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

abstract class ActionGetCountryState(
    ctxClient: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val queryParam: String
): BaseWorkflow<CountryStateResponse>(
    ctxClient,
    true,
    EnumWorkflow.REGISTRATION_WORKFLOW,
    "actionGetCountryState",
    animatedLoader,
    errorHandler,
){
    companion object{
        const val QUERY_PARAM = "queryParam"
    }

    override fun parseBody(json: JSONObject?): CountryStateResponse {
        return parseResponse(json?.toString(), CountryStateResponse::class.java)
    }

    override fun requestBody(): JSONObject {
        val json = JSONObject()
        // queryParam is declared non-null, so the key is always added, and a value "x" yields
        // {"queryParam":"x"}.
        queryParam?.let { json.put(QUERY_PARAM, it) }
        return json
    }

}
