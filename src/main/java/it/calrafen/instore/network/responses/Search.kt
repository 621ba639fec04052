/*
 * Holds the paging counters of a search reply as nullable Ints, so callers must handle null for
 * any counter the server leaves out.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unrecognised keys are ignored during parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Search (
    @field:JsonProperty("page")
    val page: Int? = null,
    
    @field:JsonProperty("itemsPerPage")
    val itemsPerPage: Int? = null,
    
    @field:JsonProperty("numberOfPages")
    val numberOfPages: Int? = null,
    
    @field:JsonProperty("totalSize")
    val totalSize: Int? = null
) : Serializable
