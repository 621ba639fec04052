/*
 * Sends one address request whose workflow and action name come from the caller, so one class
 * serves several address actions, and parses the reply into an AddressResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.AddressResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionAddress(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    workflow: EnumWorkflow, val action: String, private var id:Int?
) : BaseWorkflow<AddressResponse>(
    client, false, workflow, action,
    animatedLoader, errorHandler
) {

    companion object {
        const val ID = "addressId"
    }

    override fun parseBody(json: JSONObject?): AddressResponse {
        return parseResponse(json?.toString(), AddressResponse::class.java)
    }

    override fun requestBody(): JSONObject {
        return JSONObject().apply {
            // With a null id the body is an empty object; otherwise the id is sent under the key
            // addressId.
            id?.let {
                put(ID, id)
            }
        }
    }
}
