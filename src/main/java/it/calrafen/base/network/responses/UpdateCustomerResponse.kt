/*
 * Reports whether a customer update succeeded, with an optional error object.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Unknown keys are skipped, and either field stays null when its key is absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UpdateCustomerResponse(
        @JsonProperty("success") val success: Boolean? = null,
        @JsonProperty("error") val error: Error? = null): Serializable
