/*
 * Reply that carries only an optional Error; any other keys in the JSON are dropped because
 * unknown keys are ignored.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class ConfirmCreateWalletResponse(@JsonProperty("error") val error: Error? = null) : Serializable
