/*
 * Holds a time of day split into hour, minute, second and nano parts, each kept as a nullable
 * String rather than a number.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Extra JSON keys are ignored, and any missing part stays null, so each part needs a null check
 * before use.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FirstPickupTime(@JsonProperty("hour") val hour: String? = null,
                           @JsonProperty("minute") val minute: String? = null,
                           @JsonProperty("second") val second: String? = null,
                           @JsonProperty("nano") val nano: String? = null) : Serializable
