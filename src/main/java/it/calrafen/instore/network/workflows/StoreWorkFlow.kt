/*
 * Generic store request. The caller picks the action from EnumActions and the result type through
 * clazz, which parseBody hands to parseResponse, so one class can return different response types.
 * The request body is built from storeId alone.
 */
package it.calrafen.instore.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.mxm345.core.ContextClient

import org.json.JSONObject

/**
 *
 * Workflow for the store actions, such as actionGetStore
 *
 */

abstract class StoreWorkFlow<T>(
    client: ContextClient,
    animatedLoader: MutableLiveData<Boolean>,
    val action: EnumActions,
    val storeId: String,
    val eanCode: String? = null,
    val loyalty: String? = null,
    val cardNumber: String? = null,
    val quantity: Int? = null,
    val tender: CartWorkFlow.EnumTender? = null,
    errorHandler: ErrorHandler,
    val clazz: Class<T>
) : BaseWorkflow<T>(
    client,
    true,
    EnumWorkflow.STORE_WORKFLOW,
    action.desc,
    animatedLoader,
    errorHandler
) {

    override fun requestBody(): JSONObject {
        return JSONObject().apply {
            // storeId must be a decimal integer string. For example, "42" is sent as the number
            // 42, while text like "A42" makes Integer.parseInt throw NumberFormatException while
            // the body is being built.
            put(STORE_ID, Integer.parseInt(storeId))
        }
    }

    override fun parseBody(json: JSONObject?): T {
        return parseResponse(json.toString(), clazz)
    }

    enum class EnumActions(val desc: String) {
        ACTION_GET_STORE("actionGetStore")
    }

    companion object {
        const val STORE_ID = "storeId"
        const val EAN_CODE = "ean"
        const val LOYALTY = "loyalty"
        const val CODE = "code"
        const val TYPE = "type"
        const val QUANTITY = "quantity"
    }

}
