/*
 * Requests a home-page block from the catalog workflow, passing "2.0" as the last argument to
 * BaseWorkflow, and parses the reply into a HomeBlockResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.HomeBlockResponse
import it.mxm345.core.ContextClient

import org.json.JSONException
import org.json.JSONObject

abstract class HomeBlockWorkflow constructor(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val blockNumber: Int? = null
) : BaseWorkflow<HomeBlockResponse>(
    client,
    true,
    BaseWorkflow.EnumWorkflow.CATALOG_WORKFLOW,
    "actionHomeBlock",
    animatedLoader,
    errorHandler,
    "2.0"
) {

    override fun parseBody(json: JSONObject?): HomeBlockResponse {
        return parseResponse(json?.toString(), HomeBlockResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val body = JSONObject()
        // When blockNumber is null, which is the default, no key is added and an empty object is
        // sent. With 3 the body is {"blockNumber":3}.
        blockNumber?.let { body.put(BLOCK_NUMBER, it) }

        return body
    }

    companion object {
        /**
         * Unlike the key constants in the other workflows, this one is not const, so it is read
         * through a getter; the value it yields is unchanged.
         */
        val BLOCK_NUMBER = "blockNumber"
    }
}
