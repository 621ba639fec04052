/*
 * Describes one CD track mapped from JSON by Jackson, along with two mutable flags that track its
 * playback state.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * played and paused are var and default to false, so they can change after parsing and stay false
 * when the JSON omits them; the other fields are read-only and null when absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CdTrack(
    @JsonProperty("audible") val audible: String? = null,
    @JsonProperty("cdNumber") val cdNumber: Int? = null,
    @JsonProperty("trackTitle") val trackTitle: String? = null,
    @JsonProperty("trackNumber") val trackNumber: Int? = null,
    @JsonProperty("linkToMedia") val linkToMedia: String? = null,
    @JsonProperty("trackDuration") val trackDuration: String? = null,
    @JsonProperty("played") var played : Boolean = false,
    @JsonProperty("paused") var paused : Boolean = false
): Serializable
