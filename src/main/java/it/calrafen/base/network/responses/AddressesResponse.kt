/*
 * Jackson maps a response body onto an address list and an error, both null when absent.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable
import java.util.ArrayList

/**
 * Unrecognised JSON keys are skipped, not rejected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AddressesResponse(@JsonProperty("addresses") val addresses : ArrayList<Address>? = null,
                             @JsonProperty("error") val error: Error? = null) : Serializable
