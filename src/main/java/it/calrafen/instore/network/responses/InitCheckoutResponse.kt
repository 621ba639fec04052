/*
 * Holds the reply to starting a checkout: the cart, an order id, tender and residual amounts kept
 * as strings, a flag for another payment and an error.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class InitCheckoutResponse(
    @field:JsonProperty("cart") val cart: Cart? = null,
    @field:JsonProperty("orderId") val orderId: String? = null,
    @field:JsonProperty("tenderAmount") val tenderAmount: String? = null,
    @field:JsonProperty("residualAmount") val residualAmount: String? = null,
    @field:JsonProperty("otherPaymentRequired") val otherPaymentRequired: Boolean? = null,
    @field:JsonProperty("error") val error: Error? = null
) : Serializable
