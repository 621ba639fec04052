/*
 * Wraps the disabled-payments reply: a list of DisabledPayment entries under paymentMethods, or an
 * Error, each null when its key is missing.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class DisabledPaymentsResponse(
    @field:JsonProperty("paymentMethods") val paymentMethods: ArrayList<DisabledPayment>? = null,
    @field:JsonProperty("error") val error: Error? = null
) : Serializable
