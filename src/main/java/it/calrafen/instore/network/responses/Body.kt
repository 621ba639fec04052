/*
 * Wraps just the error object of a reply body.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Other keys in the body are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Body (
    @JsonProperty("error") val error: Error? = null
): Serializable
