/*
 * Decoded track entry whose position is a String, not a number, so sorting tracks by it needs
 * parsing first, and null when absent.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class Track(
        @JsonProperty("title")
        val title: String? = null,
        @JsonProperty("position")
        val position: String? = null,
        @JsonProperty("previewUrl")
        val previewUrl: String? = null,
        @JsonProperty("trackElement")
        val trackElement: String? = null
) : Serializable
