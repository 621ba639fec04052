/*
 * A key/value option read by Jackson, whose mutable selected flag defaults to false when the JSON
 * omits it and can be toggled afterwards.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class DeliveryType (
    @JsonProperty("value")
    val value: String? = null,

    @JsonProperty("key")
    val key: Int? = null,

    @JsonProperty("selected") var selected: Boolean = false
): Serializable
