/*
 * Sends the order workflow call actionModifyOrderShippingMode with an order number and delivery
 * mode. It parses the JSON reply into an OrderResponse through the inherited parseResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.OrderResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionModifyOrderShippingMode(
  client: ContextClient,
  val animatedLoader: MutableLiveData<Boolean>,
  val errorHandler: ErrorHandler,
  val orderNumber: Long,
  val deliveryMode: Int
) :
  BaseWorkflow<OrderResponse>(
    client,
    false,
    BaseWorkflow.EnumWorkflow.ORDER_WORKFLOW,
    "actionModifyOrderShippingMode",
    animatedLoader,
    errorHandler
  ) {

  companion object {
    const val ORDER_NUMBER = "orderNumber"
    const val DELIVERY_MODE = "deliveryMode"
  }

  override fun parseBody(json: JSONObject?): OrderResponse {
    return parseResponse(json?.toString(), OrderResponse::class.java)
  }

  /**
   * Both values are non-nullable and always written, giving a flat body such as
   * {"orderNumber":123,"deliveryMode":2}.
   */
  override fun requestBody(): JSONObject = JSONObject().apply {
    put(ORDER_NUMBER, orderNumber)
    put(DELIVERY_MODE, deliveryMode)
  }
}
