/*
 * Describes one disabled payment method by id, code and message; DisabledPaymentsResponse reads a
 * list of these under its paymentMethods key.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class DisabledPayment(
    @field:JsonProperty("id") val id: Int? = null,
    @field:JsonProperty("code") val code: String? = null,
    @field:JsonProperty("message") val message: String? = null
) : Serializable
