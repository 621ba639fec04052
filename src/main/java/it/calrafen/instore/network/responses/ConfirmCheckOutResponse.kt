/*
 * Holds a list of ticket strings and an Error from one reply; either is null when its key is
 * missing.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class ConfirmCheckOutResponse(
    @JsonProperty("tickets") val tickets: List<String>? = null,
    @JsonProperty("error") val error: Error? = null
) : Serializable
