/*
 * Holds one product detail entry read from JSON: a type, a label and a value as strings, plus an
 * optional cdNumber and a list of CdTrack items.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown JSON keys are skipped instead of failing the read, and any absent key leaves its
 * property null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductDetail(
    @JsonProperty("type") val type: String? = null,
    @JsonProperty("label") val label: String? = null,
    @JsonProperty("value") val value: String? = null,
    @JsonProperty("cdNumber") val cdNumber: Int? = null,
    @JsonProperty("cdTracks") val cdTracks: ArrayList<CdTrack>? = null
) : Serializable
