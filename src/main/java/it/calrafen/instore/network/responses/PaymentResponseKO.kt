/*
 * Holds a payment reply that carries only a nullable Body, read by Jackson with unknown JSON keys
 * ignored.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentResponseKO(
    @JsonProperty("body")
    val body: Body? = null
): Serializable
