/*
 * Carries an order's card, delivery, customer, address and payment choices as integer IDs read
 * from JSON, and any key that is absent leaves its field null.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown keys are skipped, and the keys "billingAddresId" and "HasProperties" are matched exactly
 * as they are spelled.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderPreferences(
    @field:JsonProperty("creditCardId")
    val creditCardId: Int? = null,
    @field:JsonProperty("deliveryMode")
    val deliveryMode: Int? = null,
    @field:JsonProperty("customerId")
    val customerId: Int? = null,
    @field:JsonProperty("deliveryAddressId")
    val deliveryAddressId: Int? = null,
    @field:JsonProperty("billingAddresId")
    val billingAddresId: Int? = null,
    @field:JsonProperty("paymentMode")
    val paymentMode: Int? = null,
    @field:JsonProperty("HasProperties")
    val HasProperties: Boolean? = null
) : Serializable
