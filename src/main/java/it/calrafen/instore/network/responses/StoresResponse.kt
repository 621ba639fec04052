/*
 * Holds a decoded list of stores, an error, or both, because Jackson fills each property on its
 * own from its JSON key.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class StoresResponse(
        @JsonProperty("stores")
        val stores: List<Store>? = null,
        @JsonProperty("error")
        val error: Error? = null
) : Serializable
