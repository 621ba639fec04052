package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import it.calrafen.instore.dto.CalrafenEvent
import java.io.Serializable

/**
 * The JSON key "name" maps to storeTitle. lat and lng stay strings, so they must be parsed before
 * use as coordinates. Serializing a store with events requires CalrafenEvent to be
 * Serializable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Store(@JsonProperty("id") val id: String? = null,
                 @JsonProperty("region") val region: String? = null,
                 @JsonProperty("city") val city: String? = null,
                 @JsonProperty("type") val type: String? = null,
                 @JsonProperty("name") val storeTitle: String? = null,
                 @JsonProperty("address") val address: String? = null,
                 @JsonProperty("phone") val phone: String? = null,
                 @JsonProperty("fax") val fax: String? = null,
                 @JsonProperty("schedule") val schedule: String? = null,
                 @JsonProperty("lat") val lat: String? = null,
                 @JsonProperty("lng") val lng: String? = null,
                 @JsonProperty("link") val link: String? = null,
                 @JsonProperty("events") val events: List<CalrafenEvent>? = null) : Serializable
