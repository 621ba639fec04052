/*
 * Carries a decoded suggestion: its placements plus the rcs, viewGuid and status strings, each
 * left null when the JSON omits that key.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Ignoring unknown keys lets the payload gain fields without failing decoding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Suggestion(
        @JsonProperty("rcs")
        val rcs: String? = null,
        @JsonProperty("placements")
        val placements: List<Placement>? = null,
        @JsonProperty("viewGuid")
        val viewGuid: String? = null,
        @JsonProperty("status")
        val status: String? = null
) : Serializable
