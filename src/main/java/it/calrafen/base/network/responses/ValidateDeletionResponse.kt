/*
 * Wraps one deletion validation result and an optional error object, both read from JSON and both
 * nullable.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.ValidationResult

import java.io.Serializable

/**
 * Unknown keys are ignored, so only validationResult and error are bound. Either one stays null
 * when absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ValidateDeletionResponse(
        @JsonProperty("validationResult") val validationResult: ValidationResult? = null,
        @JsonProperty("error") val error: Error? = null): Serializable
