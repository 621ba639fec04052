/*
 * Requests stores from the store workflow and parses the JSON reply into a StoresResponse. Up to
 * four optional coordinates are given at construction and copied into the request body. The base
 * class gets the action name, loader and error handler and drives the call through requestBody and
 * parseBody.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.StoresResponse
import it.mxm345.core.ContextClient

import org.json.JSONException
import org.json.JSONObject

abstract class ActionGetStores(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private val nelat: Double? = null,
    private val nelng: Double? = null,
    private val swlat: Double? = null,
    private val swlng: Double? = null
) : BaseWorkflow<StoresResponse>(
    client,
    true,
    BaseWorkflow.EnumWorkflow.STORE_WORKFLOW,
    "actionGetStores",
    animatedLoader,
    errorHandler
) {


    override fun parseBody(json: JSONObject?): StoresResponse =
        parseResponse(json?.toString(), StoresResponse::class.java)

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        // A key is written only when its coordinate is non-null, so a null value is absent from
        // the body rather than sent as JSON null. For example, nelat=45.5 and nelng=9.2 with both
        // sw values null give {"nelng":9.2,"nelat":45.5}.
        val body = JSONObject()
        nelng?.let { body.put(NE_LNG, nelng) }
        nelat?.let { body.put(NE_LAT, nelat) }
        swlat?.let { body.put(SW_LAT, swlat) }
        swlng?.let { body.put(SW_LNG, swlng) }
        return body
    }

    companion object {
        const val NE_LNG = "nelng"
        const val NE_LAT = "nelat"
        const val SW_LAT = "swlat"
        const val SW_LNG = "swlng"
    }
}
