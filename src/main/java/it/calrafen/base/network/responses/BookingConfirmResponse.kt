/*
 * Parsed booking confirmation reply holding a booking result, an error, or neither; Serializable
 * lets it go through Java serialization.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.BookingResult

import java.io.Serializable

/**
 * Unknown JSON keys are ignored during parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BookingConfirmResponse(@JsonProperty("bookingResult") val bookingResult: BookingResult? = null,
                                  @JsonProperty("error") val error: Error? = null) : Serializable
