/*
 * Maps a subcategory record from JSON into a serializable value; id is read as a number while
 * fatherId is read as a string.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Extra JSON keys are ignored, and missing keys leave fields null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Subcategory(
    @field:JsonProperty("id") val id: Int? = null,
    @field:JsonProperty("fatherId") val fatherId: String? = null,
    @field:JsonProperty("path") val path: String? = null,
    @field:JsonProperty("label") val label: String? = null
) : Serializable
