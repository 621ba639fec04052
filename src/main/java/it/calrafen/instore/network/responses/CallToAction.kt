/*
 * Holds numeric eventId and actionId and an actionType string from JSON.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Ids are nullable, so a missing key gives null, not 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CallToAction (
    @JsonProperty("eventId") val eventId: Int? = null,
    @JsonProperty("actionId") val actionId: Int? = null,
    @JsonProperty("actionType") val actionType: String? = null
): Serializable
