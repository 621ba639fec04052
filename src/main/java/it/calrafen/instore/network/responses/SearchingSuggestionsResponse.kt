/*
 * Reads the suggestion strings from the JSON key "suggest" into the suggestions property,
 * alongside an optional error; absent keys stay null.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchingSuggestionsResponse(
    @field:JsonProperty("suggest")
    val suggestions: List<String>? = null,
    
    @field:JsonProperty("error")
    val error: Error? = null
) : Serializable
