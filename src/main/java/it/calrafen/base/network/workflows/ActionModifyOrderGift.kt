/*
 * Sends the checkout workflow call actionModifyOrderGift and parses the reply as a
 * ResultOrderGiftResponse. Unlike the flat order bodies, requestBody nests the values two levels
 * deep: {"order": {giftAction, orderNumber, "gift": {...}}}. The loader and error handler are only
 * handed on to BaseWorkflow.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.ResultOrderGiftResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionModifyOrderGift constructor(
  client: ContextClient,
  val giftAction: Int,
  val orderNumber: Long,
  val giftDate: String,
  val giftMessage: String?,
  val signature: String,
  val giftType: String,
  val videoRecordURL: String?,
  val animatedLoader: MutableLiveData<Boolean>,
  val errorHandler: ErrorHandler
) :
  BaseWorkflow<ResultOrderGiftResponse>(
    client,
    false,
    BaseWorkflow.EnumWorkflow.CHECKOUT_WORKFLOW,
    "actionModifyOrderGift",
    animatedLoader,
    errorHandler
  ) {

  companion object {
    const val GIFT_ACTION = "giftAction"
    const val GIFT_DATE = "giftDate"
    const val ORDER_NUMBER = "orderNumber"
    const val SIGNATURE = "signature"
    const val GIFT_TYPE = "giftType"
    const val VIDEO_RECORD_URL = "videoRecordUrl"
    const val GIFT_MESSAGE = "giftMessage"
  }

  override fun parseBody(json: JSONObject?): ResultOrderGiftResponse {
    return parseResponse(json?.toString(), ResultOrderGiftResponse::class.java)
  }

  override fun requestBody(): JSONObject = JSONObject().apply {
    val orderBody  = JSONObject().apply {
      put(GIFT_ACTION, giftAction)
      put(ORDER_NUMBER, orderNumber)
      // Date, signature and type are always written. The video URL and message keys appear only
      // when those properties are non-null, and the URL goes under the key videoRecordUrl.
      var gift  = JSONObject().apply {
        put(GIFT_DATE, giftDate)
        put(SIGNATURE, signature)
        // Only the first character is upper-cased, so "card" becomes "Card". An empty string stays
        // empty, and the rest of the text keeps its case.
        put(GIFT_TYPE, giftType.replaceFirstChar { it.uppercase() })
        videoRecordURL?.let { put(VIDEO_RECORD_URL, videoRecordURL) }
        giftMessage?.let { put(GIFT_MESSAGE, giftMessage)  }
      }
      put("gift", gift)
    }

    put("order", orderBody)
  }
}
