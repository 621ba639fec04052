/*
 * Carries a list of loyalty perks alongside an optional error; unknown JSON keys are skipped, and
 * a missing key leaves null.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.LoyaltyPerks

import java.io.Serializable
import java.util.ArrayList

@JsonIgnoreProperties(ignoreUnknown = true)
data class LoyaltyPerksResponse(
        @JsonProperty("perks")
        val perks: ArrayList<LoyaltyPerks>? = null,
        @JsonProperty("error")
        val error: Error? = null
): Serializable
