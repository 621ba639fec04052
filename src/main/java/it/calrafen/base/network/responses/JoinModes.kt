/*
 * Maps one join mode entry, an id and name pair, ignoring extra JSON keys; either value is null
 * when absent.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class JoinModes(
        @JsonProperty("id")
        val id : String? = null,
        @JsonProperty("name")
        val name : String? = null): Serializable
