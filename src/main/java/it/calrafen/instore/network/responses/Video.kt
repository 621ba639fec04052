/*
 * Decoded video with an id, a url and the eans it relates to; a missing eans key leaves null, not
 * an empty list.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class Video(
        @JsonProperty("id")
        val id: String? = null,
        @JsonProperty("url")
        val url: String? = null,
        @JsonProperty("eans")
        val eans: List<String>? = null
) : Serializable
