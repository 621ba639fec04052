/*
 * Parsed reply wrapping a cart result or an error, each null when the JSON lacks it.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.CartResult

import java.io.Serializable

/**
 * Extra JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CartResultResponse(@JsonProperty("cartResult") val cartResult: CartResult? = null,
                              @JsonProperty("error") val error: Error? = null): Serializable
