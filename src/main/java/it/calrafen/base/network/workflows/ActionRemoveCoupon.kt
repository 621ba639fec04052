/*
 * Builds the cart-workflow request that removes a coupon by sending an optional uid in the body.
 * The reply is turned into a GeneralResponse through the base workflow's parseResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

abstract class ActionRemoveCoupon(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val uid: String?
) : BaseWorkflow<GeneralResponse>(client, false, BaseWorkflow.EnumWorkflow.CART_WORKFLOW,
    "actionRemoveCoupon", animatedLoader, errorHandler
) {
    companion object {
        const val UID = "uid"
    }

    override fun parseBody(json: JSONObject?): GeneralResponse {
        return parseResponse(json?.toString(), GeneralResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val json = JSONObject()

        // When uid is null the key is left out entirely, so the body is an empty object {} rather
        // than one holding a null uid.
        uid?.let { json.put(UID, uid) }

        return json
    }
}
