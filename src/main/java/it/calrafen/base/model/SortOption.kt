/*
 * Describes one sort choice read from JSON by Jackson, with unknown fields ignored; every field
 * except selected may be null.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class SortOption(
    @JsonProperty("key")
    val key: String? = null,
    @JsonProperty("sortAsc")
    val sortAsc: Boolean? = null,
    @JsonProperty("label")
    val label: String? = null,
    @JsonProperty("selected") var selected: Boolean = false) : Serializable
