/*
 * Holds one award record from JSON: id, text and a string list under eans.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown JSON keys are skipped rather than failing parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Award (
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("text") val text: String? = null,
    @JsonProperty("eans") val eans: List<String>? = null
): Serializable
