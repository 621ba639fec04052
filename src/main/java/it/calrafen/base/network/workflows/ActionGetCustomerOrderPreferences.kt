/*
 * Fetches order preferences through the "actionGetCustomerOrderPreferences" customer workflow and
 * maps the reply to a PreferencesResponse. requestBody sends an empty JSON object on each call,
 * and parseBody turns the returned JSON back into text for parseResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.PreferencesResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

abstract class ActionGetCustomerOrderPreferences(
    ctxClient: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler): BaseWorkflow<PreferencesResponse>(
    ctxClient,
    false,
    EnumWorkflow.CUSTOMER_WORKFLOW,
    "actionGetCustomerOrderPreferences",
    animatedLoader,
    errorHandler,
){
    companion object {}

    /**
     * The return type is not nullable, so a null result from parseResponse throws.
     */
    override fun parseBody(json: JSONObject?): PreferencesResponse {
        // Because of the safe call, a null reply reaches parseResponse as a null string instead of
        // failing before parseResponse is called.
        return parseResponse(json?.toString(), PreferencesResponse::class.java)
    }

    override fun requestBody(): JSONObject {
        return JSONObject()
    }

}
