/*
 * Carries an optional order id and integer price read by Jackson; absent keys stay null and
 * unknown keys are ignored.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true) data class BookingResult (
    @JsonProperty("orderId") val orderId: Int? = null,
    @JsonProperty("price") val price: Int? = null
) : Serializable
