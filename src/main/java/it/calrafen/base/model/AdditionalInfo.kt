/*
 * Holds two optional boolean flags read by Jackson; a missing key leaves null, and unknown keys
 * are ignored.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true) data class AdditionalInfo (
    @JsonProperty("signedDedication") val signedDedication: Boolean? = null,
    @JsonProperty("libraccio") val libraccio: Boolean? = null
) : Serializable
