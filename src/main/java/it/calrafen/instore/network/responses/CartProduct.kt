/*
 * One cart line read by Jackson, with prices, discount and quantity kept as unparsed strings and
 * the item nested as a Product.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Keys missing from the JSON stay null; quantity alone is a var, so it can change after parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CartProduct(
    @JsonProperty("lineNumber") val lineNumber:String?=null,
    @JsonProperty("ean") val ean: String?=null,
    @JsonProperty("unitPrice") val unitPrice: String?=null,
    @JsonProperty("totalPrice") val totalPrice: String?=null,
    @JsonProperty("originUnitPrice") val originUnitPrice: String?=null,
    @JsonProperty("discountUnitValue") val discountUnitValue: String?=null,
    @JsonProperty("discountUnitPrice") val discountUnitPrice: String?=null,
    @JsonProperty("quantity") var quantity: String?=null,
    @JsonProperty("productDetail") val productDetail: Product?=null,
) : Serializable
