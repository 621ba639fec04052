/*
 * Holds one excerpt entry read from JSON: a description and a url.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Either field stays null when its key is missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ExtrasExcerpts(
    @JsonProperty(value = "description")
    val description: String? = null,
    @JsonProperty(value = "url")
    val url: String? = null
): Serializable
