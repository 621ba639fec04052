/*
 * Maps one store's availability entry from JSON, with nested store and first pick-up time objects,
 * into a serializable value.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Jackson skips unknown JSON keys here, and any key absent from the input leaves its nullable
 * field at null; quantity is kept as text, not a number.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class StoreAvailability(
    @field:JsonProperty("store") val store: Store? = null,
    @field:JsonProperty("quantity") val quantity: String? = null,
    @field:JsonProperty("pickMeUp") val pickMeUp: Boolean? = null,
    @field:JsonProperty("firstPickUpTime") val firstPickUpTime: FirstPickupTime? = null,
    @field:JsonProperty("pickUpTime") val pickUpTime: String? = null
) : Serializable
