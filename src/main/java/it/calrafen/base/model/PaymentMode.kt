/*
 * Holds a payment option as an integer key paired with a string value, read from JSON with unknown
 * keys ignored.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentMode(
    @field:JsonProperty("value")
    val value: String? = null,
    @field:JsonProperty("key")
    val key: Int? = null
) : Serializable
