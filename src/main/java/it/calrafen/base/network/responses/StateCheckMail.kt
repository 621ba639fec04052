/*
 * Holds a check result with a numeric code, a name and a success flag, all read from JSON.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Unknown keys are ignored. The name field binds to the key spelled Name, and any missing key
 * leaves its field null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class StateCheckMail(
        @JsonProperty("code") val code: Int? = null,
        @JsonProperty("Name") val name: String? = null,
        @JsonProperty("success") val success: Boolean? = null): Serializable
