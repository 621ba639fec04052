/*
 * Jackson-mapped wrapper holding one event under the JSON key "event"; the field stays null when
 * the key is absent.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchEventPointResponse(

    @field:JsonProperty("event")
    val event: SearchEventsPoint? = null

) : Serializable
