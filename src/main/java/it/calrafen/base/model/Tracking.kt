/*
 * Maps tracking data from JSON into a list of TrackingInfo entries, a separate lastTrackingInfo
 * and a multiDelivery flag.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * lastTrackingInfo is read from its own key and is not derived from the trackingInfos list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Tracking(
    @field:JsonProperty("trackingInfos") val trackingInfos: List<TrackingInfo>? = null,
    @field:JsonProperty("lastTrackingInfo") val lastTrackingInfo: TrackingInfo? = null,
    @field:JsonProperty("multiDelivery") val multiDelivery: Boolean? = null
) : Serializable
