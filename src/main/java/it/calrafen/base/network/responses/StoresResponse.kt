/*
 * Carries the stores read from the JSON key store, together with an optional error object.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.Store

import java.io.Serializable

/**
 * Extra keys are ignored. A missing store or error key leaves that field null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class StoresResponse(
        @JsonProperty("store") val stores: ArrayList<Store>? = null,
        @JsonProperty("error") val error: Error? = null): Serializable
