/*
 * Maps a JSON reply holding the "partialShippingFlag" setting or an error; the flag is a nullable
 * Boolean, so an absent key reads as null, not false.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class PartialShippingResponse(@field:JsonProperty("partialShippingFlag") val partialShippingFlag: Boolean? = null,
                                   @field:JsonProperty("error") val error: Error? = null) : Serializable
