/*
 * Holds one order line read from JSON. Every property is nullable and defaults to null, so any key
 * missing from the payload leaves that property null rather than failing. The @field:JsonProperty
 * targets place each JSON name on the backing field. Being a data class, it provides equals,
 * hashCode and copy across all the listed properties.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Keys not declared here are skipped instead of stopping the read, so extra properties in the
 * payload do not break parsing. Because every constructor parameter has a default, the JVM class
 * also gets a no-argument constructor. Java serialization of an instance works only if its nested
 * values are serializable as well. That covers DeliveryDateInfo, DeliveryDocumentInfo, and
 * whatever lands in smartLists and messages. Typed as List<Any>, those two lists receive Jackson's
 * untyped maps, lists and scalars.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderLineV2(
    @field:JsonProperty("id") val id: Int? = null,
    @field:JsonProperty("type") val type: Int? = null,
    @field:JsonProperty("coverImageDefaultUrl") val coverImageDefaultUrl: String? = null,
    @field:JsonProperty("updatable") val updatable: Boolean? = null,
    @field:JsonProperty("ean") val ean: String? = null,
    @field:JsonProperty("title") val title: String? = null,
    @field:JsonProperty("quantity") val quantity: Int? = null,
    @field:JsonProperty("premiumPoints") val premiumPoints: Int? = null,
    @field:JsonProperty("basePrice") val basePrice: Int? = null,
    @field:JsonProperty("netPrice") val netPrice: Int? = null,
    @field:JsonProperty("deliveryPercentage") val deliveryPercentage: Int? = null,
    @field:JsonProperty("difficultAvailability") val difficultAvailability: Boolean? = null,
    @field:JsonProperty("cartId") val cartId: Int? = null,
    @field:JsonProperty("orderLineGroupId") val orderLineGroupId: Int? = null,
    @field:JsonProperty("cartTypeId") val cartTypeId: Int? = null,
    @field:JsonProperty("orderTypeId") val orderTypeId: Int? = null,
    @field:JsonProperty("smartLists") val smartLists: List<Any>? = null,
    @field:JsonProperty("rowModifiedByPromo") val rowModifiedByPromo: Boolean? = null,
    @field:JsonProperty("addedByPromotion") val addedByPromotion: Boolean? = null,
    @field:JsonProperty("isUsed") val isUsed: Boolean? = null,
    @field:JsonProperty("inventoryId") val inventoryId: Int? = null,
    @field:JsonProperty("notRemovableFromCart") val notRemovableFromCart: Boolean? = null,
    @field:JsonProperty("notUpdatableFromCart") val notUpdatableFromCart: Boolean? = null,
    @field:JsonProperty("messages") val messages: List<Any>? = null,
    @field:JsonProperty("catalogStatus") val catalogStatus: Int? = null,
    @field:JsonProperty("discount") val discount: Int? = null,
    @field:JsonProperty("rowDeletable") val rowDeletable: Int? = null,
    @field:JsonProperty("rowRestoreable") val rowRestoreable: Boolean? = null,
    @field:JsonProperty("marketplace") val marketplace: Boolean? = null,
    @field:JsonProperty("sellingBlockedInCustomerCountry") val sellingBlockedInCustomerCountry: Boolean? = null,
    @field:JsonProperty("shippingCost") val shippingCost: Int? = null,
    @field:JsonProperty("lineOnlyShippingCost") val lineOnlyShippingCost: Int? = null,
    @field:JsonProperty("shippingCostAdditionalUnit") val shippingCostAdditionalUnit: Int? = null,
    @field:JsonProperty("shippingCostUnit") val shippingCostUnit: Int? = null,
    @field:JsonProperty("statusInfo") val statusInfo: String? = null,
    @field:JsonProperty("deliveryDateInfo") val deliveryDateInfo: DeliveryDateInfo? = null,
    @field:JsonProperty("deliveryDocumentInfo") val deliveryDocumentInfo: DeliveryDocumentInfo? = null
) : Serializable
