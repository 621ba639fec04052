/*
 * Holds one order or cart line as Jackson reads it from JSON. It carries product, price, shipping,
 * promotion and status values as plain fields, with no behaviour beyond what a data class
 * generates.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown JSON keys are skipped instead of failing the read, and every property defaults to null,
 * so a missing key yields null. The one exception is selected, a non-null var that defaults to
 * false and is the only mutable property. Because selected is a constructor property, the
 * generated equals, hashCode and copy include it. Two lines that differ only in selected are
 * therefore unequal. Changing selected on a line already held in a hash set or used as a map key
 * changes its hash.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderLine(
    @JsonProperty("orderLineId") val orderLineId: Int? = null,
    @JsonProperty("id") val id: Int? = null,
    @JsonProperty("type") val type: Int? = null,
    @JsonProperty("ean") val ean: String? = null,
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("quantity") val quantity: Int? = null,
    @JsonProperty("productInfo") val productInfo: Product? = null,
    @JsonProperty("status2Backoffice") val status2Backoffice: String? = null,
    @JsonProperty("statusColor") val statusColor: String? = null,
    @JsonProperty("premiumPoints") val premiumPoints: Int? = null,
    @JsonProperty("coverImageDefaultUrl") val coverImageDefaultUrl: String? = null,
    @JsonProperty("updatable") val updatable: Boolean? = null,
    @JsonProperty("basePrice") val basePrice: Int? = null,
    @JsonProperty("netPrice") val netPrice: Int? = null,
    @JsonProperty("deliveryPercentage") val deliveryPercentage: Int? = null,
    @JsonProperty("difficultAvailability") val difficultAvailability: Boolean? = null,
    @JsonProperty("cartId") val cartId: Int? = null,
    @JsonProperty("orderLineGroupId") val orderLineGroupId: Int? = null,
    @JsonProperty("cartTypeId") val cartTypeId: Int? = null,
    @JsonProperty("orderTypeId") val orderTypeId: Int? = null,
    @JsonProperty("smartLists") val smartLists: List<Any?>? = null,
    @JsonProperty("rowModifiedByPromo") val rowModifiedByPromo: Boolean? = null,
    @JsonProperty("addedByPromotion") val addedByPromotion: Boolean? = null,
    @JsonProperty("isUsed") val isUsed: Boolean? = null,
    @JsonProperty("inventoryId") val inventoryId: Int? = null,
    @JsonProperty("notRemovableFromCart") val notRemovableFromCart: Boolean? = null,
    @JsonProperty("notUpdatableFromCart") val notUpdatableFromCart: Boolean? = null,
    @JsonProperty("messages") val messages: List<Any?>? = null,
    @JsonProperty("catalogStatus") val catalogStatus: Int? = null,
    @JsonProperty("discount") val discount: Int? = null,
    @JsonProperty("rowDeletable") val rowDeletable: Int? = null,
    @JsonProperty("rowRestoreable") val rowRestoreable: Boolean? = null,
    @JsonProperty("marketplace") val marketplace: Boolean? = null,
    @JsonProperty("sellingBlockedInCustomerCountry") val sellingBlockedInCustomerCountry: Boolean? = null,
    @JsonProperty("shippingCost") val shippingCost: Int? = null,
    @JsonProperty("lineOnlyShippingCost") val lineOnlyShippingCost: Int? = null,
    @JsonProperty("shippingCostAdditionalUnit") val shippingCostAdditionalUnit: Int? = null,
    @JsonProperty("shippingCostUnit") val shippingCostUnit: Int? = null,
    @JsonProperty("selected") var selected: Boolean = false,
    @JsonProperty("statusInfo") val statusInfo: String? = null,
    @JsonProperty("happyCard") val happyCard: OrderHappyCard? = null
) : Serializable
