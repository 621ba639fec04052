/*
 * Sends "actionPrePay" through the checkout workflow with an order id, a voucher and optional gift
 * details, and reads the reply as a PrepayResponse. The gift fields default to empty strings, so
 * unless a caller passes null they are sent as empty values.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.PrepayResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

abstract class ActionPrePay constructor(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean?>,
    val errorHandler: ErrorHandler,
    val orderId: String?,
    val voucher: String?,
    val giftDate: String? = "",
    val videoRecordURL: String? = "",
    val signature: String? = "",
    val giftType : String? = "",
    val giftMessage : String? = "",
    val isOrderGiftSelected : Boolean? = false
    ) : BaseWorkflow<PrepayResponse>(
    client,
    false,
    BaseWorkflow.EnumWorkflow.CHECKOUT_WORKFLOW,
    "actionPrePay",
    animatedLoader,
    errorHandler
) {

    companion object {
        const val ORDER_ID: String = "orderId"
        const val VOUCHER: String = "voucher"
    }

    override fun parseBody(json: JSONObject?): PrepayResponse {
        return parseResponse(json?.toString(), PrepayResponse::class.java)
    }

    override fun requestBody(): JSONObject {
        val content = JSONObject()
        orderId?.let { content.put(ORDER_ID, it) }
        voucher?.let { content.put(VOUCHER, it) }
        // The nested gift object is built only when the gift option is selected and giftType is
        // non-empty; otherwise every gift field is left out, even if it was set.
        if (isOrderGiftSelected == true) {
            if (giftType != null && giftType != "") {
                val gift = JSONObject()
                // Gift type is sent with its first letter in upper case
                gift.put("giftType", giftType.replaceFirstChar { it.uppercase() })
                // Each of these is skipped only when null; a default "" is still written, so
                // giftType "box" alone gives {"giftType":"Box","giftDate":"","signature":"",...}.
                giftDate?.let { gift.put("giftDate", it) }
                signature?.let { gift.put("signature", it) }
                videoRecordURL?.let { gift.put("videoRecordUrl", it) }
                giftMessage?.let { gift.put("giftMessage", it) }
                content.put("gift", gift)
            }
        }
        return content
    }

}
