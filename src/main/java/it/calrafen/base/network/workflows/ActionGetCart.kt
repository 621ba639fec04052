/*
 * Requests a cart from the "actionGetCart" cart workflow and maps the reply to a CartResponse.
 * requestBody assembles the JSON from four optional constructor values, and parseBody converts the
 * returned JSON into the response type.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.CartResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

abstract class ActionGetCart (
    ctxClient: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val uid: String?,
    val cartType: Int?,
    val id: Int?,
    private var rcs: String?
): BaseWorkflow<CartResponse>(
    ctxClient,
    false,
    EnumWorkflow.CART_WORKFLOW,
    "actionGetCart",
    animatedLoader,
    errorHandler,
){
    companion object{
        const val UID = "uid"
        const val CART_TYPE = "cartType"
        const val ID = "id"
        const val RCS = "rcs"
    }

    override fun parseBody(json: JSONObject?): CartResponse {
        return parseResponse(json?.toString(), CartResponse::class.java)
    }

    override fun requestBody(): JSONObject {
        val json = JSONObject()

        // Each of uid, cartType and id is added only when non-null, so an absent value drops its
        // key rather than sending null.
        uid?.let { json.put(UID, it) }
        cartType?.let { json.put(CART_TYPE, it) }
        id?.let { json.put(ID, it) }
        // rcs is the one key that is always present, and a null rcs is sent as an empty string.
        json.put(RCS, rcs ?: "")

        return json
    }

}
