/*
 * Jackson maps each JSON entry's "key" to weekDay and "value" to openTime. Because this is not a
 * data class, equality falls back to identity.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class OpeningHours(
    @field:JsonProperty("key")
    val weekDay : String? = null,
    @field:JsonProperty("value")
    val openTime: String? = null) : Serializable
