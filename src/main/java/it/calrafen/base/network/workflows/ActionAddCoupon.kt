/*
 * Sends a voucher code to the cart workflow's actionAddCoupon action and reads the reply as a
 * GeneralResponse. BaseWorkflow calls requestBody to build the flat JSON body and calls parseBody
 * on the reply.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

abstract class ActionAddCoupon(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val uid: String?,
    val orderType: Int?,
    val voucherCode: String?
) : BaseWorkflow<GeneralResponse>(
    client,
    false,
    BaseWorkflow.EnumWorkflow.CART_WORKFLOW,
    "actionAddCoupon",
    animatedLoader,
    errorHandler
) {

companion object{
    const val UID = "uid"
    const val ORDER_TYPE = "orderType"
    const val VOUCHER_CODE = "voucherCode"
}

    override fun parseBody(json: JSONObject?): GeneralResponse {
        return parseResponse(json?.toString(), GeneralResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        // Each of uid, orderType and voucherCode is added only when non-null, so with all three
        // null the body is the empty object {}.
        val jsonRequest = JSONObject()
        uid?.let {
            jsonRequest.put(UID, it)
        }
        orderType?.let {
            jsonRequest.put(ORDER_TYPE, it)
        }
        voucherCode?.let {
            jsonRequest.put(VOUCHER_CODE, it)
        }
        return jsonRequest
    }
}
