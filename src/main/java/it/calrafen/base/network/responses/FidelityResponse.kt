/*
 * Wraps a fidelity reply: the Fidelity model under the fidelity key, or an Error, both null when
 * absent from the JSON.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import it.calrafen.base.model.Fidelity
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class FidelityResponse(
    @field:JsonProperty("fidelity") val fidelity: Fidelity? = null,
    @field:JsonProperty("error") val error: Error? = null
) : Serializable
