/*
 * Carries only a nullable id read by Jackson; any other JSON fields are ignored, and the class is
 * Serializable.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class Event (
    @JsonProperty("id")
    val id: String? = null
): Serializable
