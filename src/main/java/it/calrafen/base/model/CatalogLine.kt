/*
 * Describes one named catalog entry: its filterParams string and the nested CatalogResult that
 * Jackson builds from the result key, all nullable.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class CatalogLine(@JsonProperty("name") val name: String? = null,
                       @JsonProperty("filterParams") val filterParams: String? = null,
                       @JsonProperty("result") val result: CatalogResult? = null) : Serializable
