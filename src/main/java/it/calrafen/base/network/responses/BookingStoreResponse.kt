/*
 * Parsed reply with a price, a store availability list and an error, each null if absent.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.StoreAvailability

import java.io.Serializable
import java.util.ArrayList

/**
 * Price is a nullable Int, so a missing value is null rather than zero; extra keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BookingStoreResponse(@JsonProperty("price") val price : Int? = null, @JsonProperty("storeAvailabilityList") val storeAvailabilityList: ArrayList<StoreAvailability>? = null,@JsonProperty("error") val error: Error? = null) : Serializable
