/*
 * Holds one tab title parsed from JSON; title stays null when the key is missing.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class Tab(
    @JsonProperty("title")
    val title: String? = null
) : Serializable
