/*
 * Jackson-bound, Serializable result of adding a pickup point, carrying a delivery address or an
 * error.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown keys are ignored, and absent keys leave their fields null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AddPickupPointResponse(
    @field:JsonProperty("deliveryAddress")
    val deliveryAddress: Address? = null,

    @field:JsonProperty("error")
    val error: Error? = null
) : Serializable
