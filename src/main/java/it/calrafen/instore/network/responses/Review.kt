/*
 * Holds one review read from JSON. Every field is a nullable string defaulting to null, so rating
 * and creationDate arrive as unparsed text.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Extra JSON keys are ignored instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Review(
    @field:JsonProperty("title")
    val title: String? = null,
    
    @field:JsonProperty("author")
    val author: String? = null,
    
    @field:JsonProperty("text")
    val text: String? = null,
    
    @field:JsonProperty("rating")
    val rating: String? = null,
    
    @field:JsonProperty("type")
    val type: String? = null,
    
    @field:JsonProperty("creationDate")
    val creationDate: String? = null
) : Serializable
