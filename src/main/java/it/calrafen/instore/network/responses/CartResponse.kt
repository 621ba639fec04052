/*
 * Top-level cart reply carrying a Cart and an Error; Jackson leaves either null when its key is
 * missing.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class CartResponse(
    @JsonProperty("cart") var cart: Cart? = null,
    @JsonProperty ("error") val error: Error? = null
    ) : Serializable
