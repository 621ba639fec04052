/*
 * Requests one product from the catalog workflow group through actionGetProduct and maps the reply
 * onto a ProductResponse. The request is keyed by ean, with storeId and rcs as extras, and
 * requestBody rebuilds the JSON from the stored values on each call.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.ProductResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionGetProduct(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private var ean: String,
    private var storeId: String?,
    private var rcs: String?
) :
    BaseWorkflow<ProductResponse>(
        client,
        true,
        BaseWorkflow.EnumWorkflow.CATALOG_WORKFLOW,
        ACTION,
        animatedLoader,
        errorHandler
    ) {

    override fun parseBody(json: JSONObject?): ProductResponse {
        return parseResponse(
            json?.toString(),
            ProductResponse::class.java
        )
    }

    override fun requestBody(): JSONObject {
        val body = JSONObject()

        // ean is a non-null String, so this block always runs and the body always has an ean key.
        // storeId is left out when it is null.
        ean?.let {
            body.put(EAN, it)
        }

        storeId?.let {
            body.put(STORE_ID, it)
        }

        // Unlike storeId, rcs is always sent, and a null rcs goes out as an empty string.
        body.put(
            RCS, rcs ?: ""
        )

        return body
    }

    companion object {
        const val ACTION = "actionGetProduct"
        const val EAN = "ean"
        const val STORE_ID = "storeId"
        const val RCS = "rcs"
    }

}
