/*
 * Holds one event location as store id, address and city, each defaulting to null so a missing key
 * leaves it unset.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class EventPoint(
    @field:JsonProperty("storeId") val storeId: Int? = null,
    @field:JsonProperty("address") val address: String? = null,
    @field:JsonProperty("city") val city: String? = null
) : Serializable
