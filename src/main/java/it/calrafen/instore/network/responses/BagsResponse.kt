/*
 * Carries a shoppingBags list and an error from one JSON reply.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Not a data class, so equals compares identity.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class BagsResponse (
    @JsonProperty("shoppingBags") val shoppingBags: List<Bag>? = null,
    @JsonProperty("error") val error: Error? = null
): Serializable
