/*
 * Carries the outcome of a validation as a serializable, JSON-mapped record: a nullable flag,
 * order and customer numbers, a single ProductDeleted alongside a list of them, a removal count
 * and a message.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.ArrayList

/**
 * Unknown keys are ignored and every property defaults to null, so a partial payload still
 * deserializes. products uses the concrete mutable ArrayList type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ValidationResult (
    @field:JsonProperty("valid") val valid: Boolean? = null,
    @field:JsonProperty("orderNumber") val orderNumber: Int ? = null,
    @field:JsonProperty("customerId") val customerId: Int ? = null,
    @field:JsonProperty("productDeleted") val productDeleted: ProductDeleted ?  = null,
    @field:JsonProperty("products") val products: ArrayList<ProductDeleted> ? = null,
    @field:JsonProperty("quantityOfProductsToRemove") val quantityOfProductsToRemove: Int ? = null,
    @field:JsonProperty("validationMessage") val validationMessage: String ? = null
): Serializable
