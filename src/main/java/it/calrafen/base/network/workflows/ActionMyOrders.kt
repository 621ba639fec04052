/*
 * Requests a page of orders through the order workflow call actionMyOrders and parses the reply as
 * an OrdersResponse. It passes an extra "2.0" argument to BaseWorkflow that the other workflows
 * here do not. Only the status filter, page, order type and ordering come from the caller.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.OrdersResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionMyOrders(
  client: ContextClient,
  val orderStatus: String,
  val page: String? = "1",
  val orderType: String,
  val orderingBy: String,
  val animatedLoader: MutableLiveData<Boolean>,
  val errorHandler: ErrorHandler,
) :
  BaseWorkflow<OrdersResponse>(
    client,
    false,
    BaseWorkflow.EnumWorkflow.ORDER_WORKFLOW,
    "actionMyOrders",
    animatedLoader,
    errorHandler,
    "2.0"
  ) {

  companion object {
    const val LAST_ORDERS_NUMBER = "lastOrdersNumber"
    const val STATUS = "status"
    const val ORDER_STATUS = "orderStatus"
    const val EXCLUDE_ARCHIVED = "excludeArchived"
    const val PAGE = "page"
    const val SIZE = "size"
    const val ORDER_TYPE = "orderType"
    const val PROFILE_ID = "profileId"
    const val CREDIT_CARD_ID = "creditCardId"
    const val EXCLUDE_IBS = "excludeIbs"
    const val EXCLUDE_MARKETPLACE = "excludeMarketplace"
    const val ORDERING_BY = "orderingBy"
  }

  override fun parseBody(json: JSONObject?): OrdersResponse {
    return parseResponse(json?.toString(), OrdersResponse::class.java)
  }

  /**
   * Page size is fixed at 20, and status, excludeArchived, profileId and creditCardId are all sent
   * as 0. Both exclude flags are sent as false.
   */
  override fun requestBody(): JSONObject = JSONObject().apply {
    put(STATUS, 0)
    put(ORDER_STATUS, orderStatus)
    put(EXCLUDE_ARCHIVED, 0)
    // page is sent as a string such as "1", not a number. If a caller passes null, org.json's put
    // drops the key instead of writing null.
    put(PAGE, page)
    put(SIZE, 20)
    put(ORDER_TYPE, orderType)
    put(PROFILE_ID, 0)
    put(CREDIT_CARD_ID, 0)
    put(EXCLUDE_IBS, false)
    put(EXCLUDE_MARKETPLACE, false)
    put(ORDERING_BY, orderingBy)
  }
}
