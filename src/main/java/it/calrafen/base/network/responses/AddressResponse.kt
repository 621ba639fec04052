/*
 * Wraps the deserialized address together with an error object, both null by default, and skips
 * any other JSON keys.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class AddressResponse(
        @JsonProperty("address") val address: Address? = null,
        @JsonProperty("error") val error: Error? = null
) : Serializable
