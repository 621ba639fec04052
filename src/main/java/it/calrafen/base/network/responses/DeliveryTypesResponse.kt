/*
 * Maps a delivery-types reply into a list of cost-and-days entries or an Error, either left null
 * when its key is absent.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import it.calrafen.base.model.DeliveryCostAndDays
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class DeliveryTypesResponse(
    @field:JsonProperty("deliveryCostAndDays") val deliveryCostAndDays: ArrayList<DeliveryCostAndDays>? = null,
    @field:JsonProperty("error") val error: Error? = null
) : Serializable
