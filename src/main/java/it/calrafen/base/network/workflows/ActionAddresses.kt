/*
 * Sends an address-list request whose workflow and action name are chosen by the caller, and
 * parses the reply into an AddressesResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.AddressesResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionAddresses(client: ContextClient,
                               val animatedLoader: MutableLiveData<Boolean>,
                               val errorHandler: ErrorHandler,
                               workflow: EnumWorkflow, val action:String
) : BaseWorkflow<AddressesResponse>(client, false, workflow, action,
    animatedLoader, errorHandler){

    companion object {}

    override fun parseBody(json: JSONObject?): AddressesResponse {
        return parseResponse(json?.toString(), AddressesResponse::class.java)
    }

    /**
     * The body is always an empty JSON object, so the request carries no parameters of its own.
     */
    override fun requestBody() = JSONObject()
}
