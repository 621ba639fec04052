/*
 * Maps a JSON reply carrying the order preferences under "orderPreferences", or an "error" entry,
 * onto two nullable fields.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import it.calrafen.base.model.OrderPreferences
import java.io.Serializable

/**
 * Keys other than these two are ignored during parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PreferencesResponse(@field:JsonProperty("orderPreferences") val orderPreferences: OrderPreferences? = null,
                               @field:JsonProperty("error") val error: Error? = null) : Serializable
