/*
 * Pairs an id with an integer type code read from JSON; missing keys leave nulls and extra keys
 * are ignored.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderType(
    @field:JsonProperty("id")
    val id: Int? = null,
    @field:JsonProperty("type")
    val type: Int? = null
) : Serializable
