/*
 * Top-level search reply holding a SearchResult and the offered sort options. Unknown keys are
 * ignored and absent keys leave both fields null, so callers must null-check them.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import it.calrafen.base.model.SortOption
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchResponse(

        @field:JsonProperty("result")
        val result: SearchResult? = null,
        @field:JsonProperty("sortOptions")
        val sortOptions: ArrayList<SortOption> ? = null


) : Serializable
