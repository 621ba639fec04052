/*
 * Carries a balance string and an error from one JSON reply.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Plain class, so equals compares identity.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class BalanceResponse (
    @JsonProperty("balance") val balance: String? = null,
    @JsonProperty("error") val error: Error? = null
): Serializable
