/*
 * Maps a JSON reply with order lists under "orders" and "ordersV2" plus an "error" entry; the
 * lists are separate fields, so either, both or neither may be filled.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import it.calrafen.base.model.Order
import it.calrafen.base.model.OrderV2
import java.io.Serializable
import java.util.ArrayList

/**
 * Extra keys sent by the server are ignored, so they do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrdersResponse(@field:JsonProperty("orders") val orders: ArrayList<Order>? = null,
                          @field:JsonProperty("ordersV2") val ordersV2: ArrayList<OrderV2>? = null,
                          @field:JsonProperty("error") val error: Error? = null) : Serializable
