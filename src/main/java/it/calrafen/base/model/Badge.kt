/*
 * A serializable pair of optional strings, message and template, filled by Jackson; absent keys
 * stay null and unknown keys are skipped.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true) data class Badge (
    @JsonProperty("message") val message: String? = null,
    @JsonProperty("template") val template: String? = null
) : Serializable
