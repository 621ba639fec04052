/*
 * Holds a review description and author, which Jackson binds to same-named JSON keys. Unknown keys
 * are ignored and missing ones stay null.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class ExtrasReview(
    @field:JsonProperty("description") val description: String? = null,
    @field:JsonProperty("author") val author: String? = null
) : Serializable
