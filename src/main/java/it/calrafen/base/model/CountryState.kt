/*
 * Maps one state entry from JSON, holding the country name as a plain String, the sigla and the
 * state.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown keys are ignored, and missing keys leave their field null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CountryState (
    @JsonProperty("country") val country: String? = null,
    @JsonProperty("sigla") val sigla: String? = null,
    @JsonProperty("state") val state: String? = null
) : Serializable
