/*
 * Describes one order decoded from JSON: its status text and colour, number, total, creation date,
 * line items and tracking. Dates and totals keep the string form the JSON gives, with no parsing
 * here.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Two properties read differently named JSON keys: tracking comes from "deliveryTrackingInfo" and
 * orderStatusInfo from "statusInfo", so renaming these properties does not change the mapping.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderV2(
    @field:JsonProperty("orderStatusDescription")
    val orderStatusDescription: String? = null,
    @field:JsonProperty("creationDate")
    val creationDate: String? = null,
    @field:JsonProperty("previewProductsCount")
    val previewProductsCount: Int? = null,
    @field:JsonProperty("orderLines")
    val orderLines: List<OrderLineV2>? = null,
    @field:JsonProperty("deliveryTrackingInfo")
    val tracking: Tracking? = null,
    @field:JsonProperty("totalOrder")
    val totalOrder: String? = null,
    @field:JsonProperty("orderNumber")
    val orderNumber: String? = null,
    @field:JsonProperty("marketplace")
    val marketplace: Boolean? = null,
    @field:JsonProperty("orderDetailAvailable")
    val orderDetailAvailable: Boolean? = null,
    @field:JsonProperty("statusColor")
    val statusColor: String? = null,
    @field:JsonProperty("statusInfo")
    val orderStatusInfo: String? = null
) : Serializable
