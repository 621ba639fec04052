/*
 * Carries a list of items plus an error from JSON; as a plain class, it has no data-class equals,
 * hashCode or copy.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class HSlidersResponse(
    @field:JsonProperty("items") val items: List<Item>? = null,
    @field:JsonProperty("error") val error: Error? = null
) : Serializable
