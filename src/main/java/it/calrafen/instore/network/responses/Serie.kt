/*
 * Holds publisher, code and description as nullable strings. Extra JSON keys are ignored, and
 * missing ones stay null.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class Serie (
    @field:JsonProperty("publisher")
    val publisher: String? = null,
    
    @field:JsonProperty("code")
    val code: String? = null,
    
    @field:JsonProperty("description")
    val description: String? = null
) : Serializable
