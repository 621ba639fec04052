/*
 * Sends the order workflow call actionModifyOrderDeliveryAddress and turns its reply into an
 * OrderResponse through the inherited parseResponse. A null json reaches parseResponse as a null
 * string. Only requestBody reads the address id and order number.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.OrderResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionModifyOrderDeliveryAddress(
  client: ContextClient,
  val animatedLoader: MutableLiveData<Boolean>,
  val errorHandler: ErrorHandler,
  val deliveryAddressId: Int?,
  val orderNumber: Int?
) :
  BaseWorkflow<OrderResponse>(
    client,
    false,
    BaseWorkflow.EnumWorkflow.ORDER_WORKFLOW,
    "actionModifyOrderDeliveryAddress",
    animatedLoader,
    errorHandler
  ) {

  companion object {
    const val DELIVERY_ADDRESS_ID = "deliveryAddressId"
    const val ORDER_NUMBER = "orderNumber"

  }

  override fun parseBody(json: JSONObject?): OrderResponse {
    return parseResponse(json?.toString(), OrderResponse::class.java)
  }

  /**
   * Null ids are skipped rather than sent as JSON null, so with only orderNumber 42 set the body
   * is {"orderNumber":42}.
   */
  override fun requestBody() = JSONObject().apply {
    deliveryAddressId?.let {
      put(DELIVERY_ADDRESS_ID, it)
    }
    orderNumber?.let {
      put(ORDER_NUMBER, it)
    }
  }
}
