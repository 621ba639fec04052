/*
 * Fetches the country list under the registration workflow and parses the reply into a
 * CountriesResponse. The request body is an empty JSON object, and the constructor passes true as
 * the second base argument, where the delete workflows here pass false.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.CountriesResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

abstract class ActionGetAllCountries(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler
) : BaseWorkflow<CountriesResponse>(
    client,
    true,
    EnumWorkflow.REGISTRATION_WORKFLOW,
    "actionGetAllCountries",
    animatedLoader,
    errorHandler
) {

    override fun parseBody(json: JSONObject?): CountriesResponse =
        parseResponse(json?.toString(), CountriesResponse::class.java)

    override fun requestBody(): JSONObject =
        JSONObject()
}
