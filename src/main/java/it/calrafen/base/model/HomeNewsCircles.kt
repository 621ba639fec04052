/*
 * A serializable value type that Jackson fills from JSON, ignoring unknown keys: a section,
 * resource type, sub URL and two colour strings, all nullable and null by default.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class HomeNewsCircles(
    @JsonProperty("section")
    val section: String? = null,
    @JsonProperty("resourcetype")
    val resourceType: String? = null,
    @JsonProperty("suburl")
    val subUrl: String? = null,
    @JsonProperty("colore")
    val color: String? = null,
    @JsonProperty("titleColor")
    val titleColor: String? = null
) : Serializable
