/*
 * Same shape as GeneralBooleanResponse except that success is a String, for replies that send that
 * key as text.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class GeneralResponse(
    @field:JsonProperty("success") val success: String? = null,
    @field:JsonProperty("error") val error: Error? = null
) : Serializable
