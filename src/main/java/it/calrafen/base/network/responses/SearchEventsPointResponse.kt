/*
 * Jackson-mapped event-search result with a count and a list of SearchEventsPoint. Nothing ties
 * count to the list size.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchEventsPointResponse(

        @field:JsonProperty("count")
        val count: Int? = null,

        @field:JsonProperty("events")
        val events: ArrayList<SearchEventsPoint> ? = null

) : Serializable
