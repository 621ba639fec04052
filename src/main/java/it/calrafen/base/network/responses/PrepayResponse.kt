/*
 * Carries the JSON body of a prepay reply as Jackson maps it: the order, flag-and-URL pairs for a
 * 3-D Secure and a PayPal step, success and cancel URLs, and an error.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.Order

import java.io.Serializable

/**
 * Unknown keys are skipped; any absent key stays null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PrepayResponse(
        @field:JsonProperty("order")
        val order: Order? = null,
        @field:JsonProperty("openThreeDSUrl")
        val openThreeDSUrl: Boolean? = null,
        @field:JsonProperty("threeDSUrl")
        val threeDSUrl: String? = null,
        @field:JsonProperty("openPaypalUrl")
        val openPaypalUrl: Boolean? = null,
        @field:JsonProperty("paypalUrl")
        val paypalUrl: String? = null,
        @field:JsonProperty("successUrl")
        val successUrl: String? = null,
        @field:JsonProperty("cancelUrl")
        val cancelUrl: String? = null,
        @field:JsonProperty("error")
        val error: Error? = null
) : Serializable
