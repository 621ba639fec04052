/*
 * Carries a receipts reply made of a list of carts and an error, either of which is null when the
 * JSON omits it.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class GetReceiptsResponse(
    @field:JsonProperty("carts") val carts: List<Cart>? = null,
    @field:JsonProperty("error") val error: Error? = null
) : Serializable
