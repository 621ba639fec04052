/*
 * Maps a suggestion from JSON into an rcs string plus a list of Placement objects.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.ArrayList

/**
 * placements stays null, not empty, when its key is absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Suggestion(
    @field:JsonProperty("rcs") val rcs: String? = null,
    @field:JsonProperty("placements") val placements: ArrayList<Placement>? = null
) : Serializable
