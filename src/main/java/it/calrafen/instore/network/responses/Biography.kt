/*
 * Holds one biography record from JSON: id, title, body text and a string list under eans.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Omitted keys default to null, and unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Biography(
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("text") val text: String? = null,
    @JsonProperty("eans") val eans: List<String>? = null
) : Serializable
