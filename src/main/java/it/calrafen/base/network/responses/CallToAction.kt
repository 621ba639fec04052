/*
 * Parsed call-to-action with event id, action id and action type, each null when its key is
 * absent.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Unknown JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CallToAction(@JsonProperty("eventId") val eventId: Int? = null,
                        @JsonProperty("actionId") val actionId: Int? = null,
                        @JsonProperty("actionType") val actionType: String? = null) : Serializable
