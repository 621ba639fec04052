/*
 * Wraps a parsed JSON list of events together with an optional error object.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * An absent events array stays null, not an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class EventsResponse(
        @JsonProperty(value = "events")
        val events: List<Event>? = null,
        @JsonProperty(value = "error")
        val error: Error? = null
): Serializable
