/*
 * Maps the color and image strings from JSON, ignoring other keys; as a plain class it compares by
 * identity, not by value.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class SearchCard(
    @JsonProperty("color") val color: String? = null,
    @JsonProperty("image") val image: String? = null
) : Serializable
