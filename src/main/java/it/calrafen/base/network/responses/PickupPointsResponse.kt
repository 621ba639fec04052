/*
 * Maps a JSON reply listing pickup points, or an error, onto nullable fields, and an absent
 * "pickupPoints" key gives null rather than an empty list.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import it.calrafen.base.model.PickupPoint
import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization of this object succeeds at runtime only if the listed PickupPoint objects are
 * serializable too.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PickupPointsResponse(@field:JsonProperty("pickupPoints") val pickupPoints: ArrayList<PickupPoint>? = null,
                                @field:JsonProperty("error") val error: Error? = null) : Serializable
