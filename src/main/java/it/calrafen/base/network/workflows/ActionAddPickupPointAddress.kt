/*
 * Registers a pickup point as an address through the customer workflow's
 * actionAddPickupPointAddress action and reads the reply as an AddPickupPointResponse. Like
 * ActionAddAddress, requestBody nests its fields under "address". Here only four optional strings
 * are sent, and no pickup or favorite flags are added.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.AddPickupPointResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

/**
 * All four fields default to null, so a subclass can pass only the ones it has.
 */
abstract class ActionAddPickupPointAddress(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val businessAccountEmail: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val pointCode: String? = null
) : BaseWorkflow<AddPickupPointResponse>(
    client,
    false,
    BaseWorkflow.EnumWorkflow.CUSTOMER_WORKFLOW,
    "actionAddPickupPointAddress",
    animatedLoader,
    errorHandler
) {

    companion object {
        const val BUSINESS_ACCOUNT_EMAIL = "businessAccountEmail"
        const val NAME = "name"
        const val PHONE = "phone"
        const val POINT_CODE = "pointCode"
    }

    override fun parseBody(json: JSONObject?): AddPickupPointResponse {
        return parseResponse(json?.toString(), AddPickupPointResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val jsonRequest = JSONObject()
        val address = JSONObject()
        businessAccountEmail?.let {
            address.put(BUSINESS_ACCOUNT_EMAIL, it)
        }
        name?.let {
            address.put(NAME, it)
        }
        phone?.let {
            address.put(PHONE, it)
        }
        pointCode?.let {
            address.put(POINT_CODE, it)
        }

        // With every field null the body is still {"address":{}}, never an empty top-level object.
        jsonRequest.put("address", address)
        return jsonRequest
    }
}
