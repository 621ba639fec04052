/*
 * Carries a parsed biography or error; each field defaults to null, so a missing JSON key leaves
 * it unset.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.Biography

import java.io.Serializable

/**
 * Extra keys in the JSON are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BiographyResponse(@JsonProperty("biography") val biography: Biography? = null,
                             @JsonProperty("error") val error: Error? = null): Serializable
