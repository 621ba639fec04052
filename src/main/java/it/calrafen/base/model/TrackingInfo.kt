/*
 * Maps one tracking entry from JSON into a tracking URL and a Long id.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown keys are ignored, and missing ones stay null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TrackingInfo(
    @field:JsonProperty("trackingUrl") val trackingUrl: String? = null,
    @field:JsonProperty("id") val id: Long? = null
) : Serializable
