/*
 * Wraps the parsed CustomerData under "customer" and an Error under "error", and either one may be
 * null.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Unknown keys in the payload are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CustomerDataResponse constructor(
        @JsonProperty("customer") val customer: CustomerData? = null,
        @JsonProperty("error") val error: Error? = null
) : Serializable
