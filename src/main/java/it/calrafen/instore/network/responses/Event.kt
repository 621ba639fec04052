/*
 * Maps one event record from a JSON response into an immutable value that Jackson fills by the
 * JSON key named on each property, and that can be stored or passed on through Java serialization.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown keys are skipped instead of failing the parse, and every property defaults to null, so a
 * missing key yields null; coordinates and the date stay raw strings for callers to parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Event(
        @JsonProperty(value = "id")
        val id: String? = null,
        @JsonProperty(value = "storeTitle")
        val storeTitle: String? = null,
        @JsonProperty(value = "storeId")
        val storeId: String? = null,
        @JsonProperty(value = "storeAddress")
        val storeAddress: String? = null,
        @JsonProperty(value = "storePhone")
        val storePhone: String? = null,
        @JsonProperty(value = "latitude")
        val latitude: String? = null,
        @JsonProperty(value = "longitude")
        val longitude: String? = null,
        @JsonProperty(value = "type")
        val type: String? = null,
        @JsonProperty(value = "city")
        val city: String? = null,
        @JsonProperty(value = "date")
        val date: String? = null,
        @JsonProperty(value = "dateText")
        val dateText: String? = null,
        @JsonProperty(value = "titleEvent")
        val titleEvent: String? = null,
        @JsonProperty(value = "description")
        val description: String? = null,
        @JsonProperty(value = "image")
        val image: String? = null,
        @JsonProperty(value = "eanCode")
        val eanCode: String? = null
): Serializable
