/*
 * Sends the order workflow call actionModifyOrderBillingAddress and parses its JSON reply into an
 * OrderResponse via the inherited parseResponse. The client, loader LiveData and error handler go
 * straight to BaseWorkflow. The two nullable ids are read only by requestBody.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.OrderResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionModifyOrderBillingAddress(
  client: ContextClient,
  val animatedLoader: MutableLiveData<Boolean>,
  val errorHandler: ErrorHandler,
  val billingAddressId: Int?,
  val orderNumber: Int?
) :
  BaseWorkflow<OrderResponse>(
    client,
    false,
    BaseWorkflow.EnumWorkflow.ORDER_WORKFLOW,
    "actionModifyOrderBillingAddress",
    animatedLoader,
    errorHandler
  ) {

  companion object {
    const val BILLING_ADDRESS_ID = "billingAddressId"
    const val ORDER_NUMBER = "orderNumber"
  }

  override fun parseBody(json: JSONObject?): OrderResponse {
    return parseResponse(json?.toString(), OrderResponse::class.java)
  }

  /**
   * Each id is written only when non-null, so with both null the body is an empty object {}.
   */
  override fun requestBody() = JSONObject().apply {
    billingAddressId?.let {
      put(BILLING_ADDRESS_ID, it)
    }
    orderNumber?.let {
      put(ORDER_NUMBER, it)
    }
  }
}
