/*
 * Reads a reply whose success key is a boolean, with an optional Error; GeneralResponse reads the
 * same key as text instead.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class GeneralBooleanResponse(
    @field:JsonProperty("success") val success: Boolean? = null,
    @field:JsonProperty("error") val error: Error? = null
) : Serializable
