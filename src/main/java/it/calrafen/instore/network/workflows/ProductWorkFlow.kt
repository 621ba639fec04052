/*
 * Loads one product from the catalogue by id, EAN code or both, and parses the reply into Product.
 * The body also carries the stored user and session ids when they exist. The loader is set to
 * false after the base success or failure handling.
 */
package it.calrafen.instore.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.instore.network.responses.Product
import it.callafen.persistence.PreferencesHelper
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

import org.json.JSONObject

/**
 *
 * Requests a single product by id or EAN code
 *
 */

abstract class ProductWorkFlow(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private var id: String?,
    private var eanCode: String?,
    private var storeId: String?,
) : BaseWorkflow<Product>(
    client,
    true,
    EnumWorkflow.CATALOGUE_WORKFLOW,
    "actionGetProduct",
    animatedLoader,
    errorHandler
) {

    override fun requestBody(): JSONObject {
        return JSONObject().apply {
            id?.let {
                put("id", it)
            }
            // A null EAN is not left out; it is sent as the string "0". The id key above, by
            // contrast, is omitted entirely when id is null.
            put("eanCode", eanCode ?: "0")
            // org.json removes the key when the value is null, so a null storeId leaves no storeId
            // entry.
            put("storeId", storeId)
            // Both preference reads default to null, so a missing user or session id just omits
            // its key.
            val userIdS = PreferencesHelper.getString(client.context, "USER_ID", null)
            userIdS?.let {
                put("customerUserId", it)
            }
            val sessionIdS = PreferencesHelper.getString(client.context, "SESSION_ID", null)
            sessionIdS?.let {
                put("sessionId", it)
            }
        }
    }

    override fun parseBody(json: JSONObject?): Product {
        return parseResponse(json.toString(), Product::class.java)
    }

    override fun onSuccess(t: Product?) {
        super.onSuccess(t)
        animatedLoader.value = false
    }

    override fun onFailure(e: ContextException?) {
        super.onFailure(e)
        animatedLoader.value = false
    }
}
