/*
 * Maps a JSON reply carrying one order or an error onto nullable fields, and a missing key leaves
 * its field null.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import it.calrafen.base.model.Order
import java.io.Serializable

/**
 * Because every parameter has a null default, the class also gets a no-argument constructor on the
 * JVM.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderResponse(@field:JsonProperty("order") val order: Order? = null,
                         @field:JsonProperty("error") val error: Error? = null) : Serializable
