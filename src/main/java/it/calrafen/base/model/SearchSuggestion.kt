/*
 * Holds one search suggestion read from JSON by Jackson, ignoring unknown fields.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchSuggestion(
    val query: String? = null,
    val product: Product? = null,
    var search: String? = null
) : Serializable
