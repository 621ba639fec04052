/*
 * Builds the body for the order workflow call actionModifyPaymentMethod and parses the reply as a
 * nullable ResultResponse. Every constructor value except the loader and error handler ends up in
 * requestBody. klarnaOrderId defaults to null, so callers may leave it out.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.model.OrderType
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.ResultResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionModifyOrderPaymentMethod(
  client: ContextClient,
  val animatedLoader: MutableLiveData<Boolean>,
  val errorHandler: ErrorHandler,
  val orderNumber: Long,
  val klarnaOrderId: Int? = null,
  val orderType: OrderType,
  val selectedPaymentMethod: Int,
  val creditCardId: Long
) :
  BaseWorkflow<ResultResponse>(
    client,
    false,
    BaseWorkflow.EnumWorkflow.ORDER_WORKFLOW,
    "actionModifyPaymentMethod",
    animatedLoader,
    errorHandler
  ) {

  companion object {
    const val ORDER_TYPE = "orderType"
    const val ORDER_NUMBER = "orderNumber"
    const val SELECTED_PAYMENT_METHOD = "selectedPaymentMethod"
    const val CREDIT_CARD_ID = "creditCardId"
    const val KLARNA_ORDER_ID = "klarnaOrderId"
  }

  override fun parseBody(json: JSONObject?): ResultResponse? {
    return parseResponse(json?.toString(), ResultResponse::class.java)
  }

  /**
   * Order number and type sit at the top level, while the chosen method and card id are grouped
   * under selectedPaymentMethodDetails. creditCardId is always written, whatever value the caller
   * passed.
   */
  override fun requestBody(): JSONObject = JSONObject().apply {
    put(ORDER_NUMBER, orderNumber)
    put(ORDER_TYPE, orderType)
    val selectedPaymentMethodDetails = JSONObject().apply {
      put(SELECTED_PAYMENT_METHOD, selectedPaymentMethod)
      put(CREDIT_CARD_ID, creditCardId)
    }
    put("selectedPaymentMethodDetails", selectedPaymentMethodDetails)
    // This is the only optional key: with the default null it is left out of the body entirely.
    klarnaOrderId?.let {
      put(KLARNA_ORDER_ID, it)
    }
  }
}
