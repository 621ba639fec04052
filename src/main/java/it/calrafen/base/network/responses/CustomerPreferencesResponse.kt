/*
 * Pairs a CustomerPreferences parsed from "customerPreferences" with an Error from "error", and
 * both default to null when the key is absent.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.CustomerPreferences

import java.io.Serializable

/**
 * Unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CustomerPreferencesResponse constructor(
  @JsonProperty("customerPreferences") val customerPreferences: CustomerPreferences? = null,
  @JsonProperty("error") val error: Error? = null
) : Serializable
