/*
 * Builds wallet requests for a shared base workflow. The chosen action's string becomes the
 * operation name. The request body carries only whichever of order id and numeric id are set. The
 * response JSON is turned back into text and parsed into the class token given by the caller.
 */
package it.calrafen.instore.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.mxm345.core.ContextClient

import org.json.JSONException
import org.json.JSONObject

abstract class WalletCheckoutWorkFlow<T>(
    client: ContextClient,
    animatedLoader: MutableLiveData<Boolean>,
    val action: EnumActions,
    val orderId: String? = null,
    val id: Int? = null,
    errorHandler: ErrorHandler?,
    val clazz: Class<T>
) : BaseWorkflow<T>(client, false, BaseWorkflow.EnumWorkflow.WALLET_WORKFLOW, action.desc, animatedLoader, errorHandler) {
    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val body = JSONObject()
        // A null field is left out rather than written as null, so with both fields null the body
        // is an empty JSON object.
        orderId?.let {
            body.put(ORDER_ID, it)
        }
        id?.let {
            body.put(ID, it)
        }
        return body
    }

    override fun parseBody(json: JSONObject): T {
        return parseResponse(json.toString(), clazz)
    }

    enum class EnumActions(val desc: String) {
        ACTION_INIT_CREATE_WALLET("actionInitCreateWallet"),
        ACTION_CONFIRM_CREATE_WALLET("actionConfirmCreateWallet"),
        ACTION_GET_WALLETTS("actionGetWallets"),
        ACTION_REMOVE_WALLET("actionRemoveWallet")
    }

    companion object {
        const val ORDER_ID: String = "orderId"
        const val ID: String = "id"
    }
}
