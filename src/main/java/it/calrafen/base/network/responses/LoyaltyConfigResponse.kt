/*
 * Holds a list of loyalty configurations or an error; either may be null, so callers should check
 * both before using the list.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.LoyaltyConfig

import java.io.Serializable
import java.util.ArrayList

@JsonIgnoreProperties(ignoreUnknown = true)
data class LoyaltyConfigResponse(
    @JsonProperty("loyaltyConfig")
    val loyaltyConfig: ArrayList<LoyaltyConfig>? = null,
    @JsonProperty("error")
    val error: Error? = null
) : Serializable
