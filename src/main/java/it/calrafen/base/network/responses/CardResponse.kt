/*
 * Parsed response holding one card or an error, each null when missing.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.Card

import java.io.Serializable

/**
 * Extra JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CardResponse(@JsonProperty("card") val card: Card? = null,
                        @JsonProperty("error") val error: Error? = null) : Serializable
